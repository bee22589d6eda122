/*
 * Holds typed references to the web view screen's app bar, back button, coordinator, title
 * TextView and WebView, which a subclass sets once through the protected constructor. inflate
 * passes the default binding component to inflateWithComponent. inflateWithComponent inflates
 * R.layout.fragment_webview with no parent and casts the returned binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import it.groupintown.android.R;

public abstract class FragmentWebviewBinding extends ViewDataBinding {

    /**
     * Parameters are stored in declaration order, so a subclass must pass the views in this exact
     * sequence.
     */
    protected FragmentWebviewBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final AppBarLayout appBar,
            final ImageButton backButton, final CoordinatorLayout coordinator,
            final TextView title, final WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.coordinator = coordinator;
        this.title = title;
        this.webView = webView;
    }

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull final LayoutInflater inflater) {
        return FragmentWebviewBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebviewBinding inflateWithComponent(
            @NonNull final LayoutInflater inflater, final Object _component) {
        // The cast throws ClassCastException if the binding registered for the layout is not this
        // type, and the root is returned detached from any parent.
        return (FragmentWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, null, false, _component);
    }
}
