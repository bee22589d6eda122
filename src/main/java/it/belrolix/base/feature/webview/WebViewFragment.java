/*
 * Shows a web page from its arguments' URL under their title, with JavaScript on and the
 * activity's progress view shown from each page's start until it finishes. Before loading, any
 * push token stored through PushTokenManager is set as a cookie for that URL, so the first request
 * already carries it.
 */
package it.belrolix.base.feature.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.databinding.FragmentWebviewBinding;

import common.BaseActivity;

/**
 * The web page screen: loads its link with its title above, the progress view shown while the
 * page loads.
 */
public class WebViewFragment extends Fragment {

    public static WebViewFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWebviewBinding binding = FragmentWebviewBinding.inflate(inflater);
        // The host must be a BaseActivity for the cast to hold; the captured activity drives the
        // progress view from the client's callbacks.
        BaseActivity activity = (BaseActivity) requireActivity();
        binding.title.setText(requireArguments().getString("title"));
        binding.backButton.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps links that are followed inside this WebView rather than
        // handing them to a browser.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                activity.showProgress(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                activity.showProgress(false);
            }
        });
        String url = requireArguments().getString("url");
        // The token comes from DataSource, so DataSource.init must have run before this screen
        // opens.
        String token = PushTokenManager.Companion.getInstance().getToken();
        // Without a stored token no cookie is set, and the page loads as it is.
        if (token != null) {
            // the site reads the push token from this cookie
            CookieManager.getInstance().setCookie(url, "push_token=" + token);
        }
        // Loading after the cookie is set lets the first request carry the token.
        binding.webView.loadUrl(url);
        return binding.getRoot();
    }
}
