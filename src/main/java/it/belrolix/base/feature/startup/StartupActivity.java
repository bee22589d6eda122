/*
 * Runs the startup screen: each onResume asks StartupPresenter to load, and onPause disposes that
 * work. The presenter reports back through the StartupView methods, which show a retry or update
 * dialog or route to LoginActivity or MainActivity. Routing disposes the presenter, shows the
 * splash view, fades and finishes, so this screen is not left behind. A "riferimento_url" extra
 * from the launch or a later intent is kept and forwarded to MainActivity as "PUSH_PARAM_URL".
 */
package it.belrolix.base.feature.startup;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import contract.LoginState;
import contract.StartupView;

import it.groupintown.android.R;
import it.belrolix.base.feature.login.LoginActivity;
import it.belrolix.base.feature.main.MainActivity;

import common.BaseActivity;

import util.DialogUtils;

public class StartupActivity extends BaseActivity implements StartupView {

    private String referrerUrl;
    private StartupPresenter presenter;
    private SplashHolder splashHolder;

    private void readReferrer(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("riferimento_url")) {
            // The extra is cleared from the activity's current intent, while its value is kept in
            // referrerUrl for openMain.
            getIntent().removeExtra("riferimento_url");
            referrerUrl = extras.getString("riferimento_url");
        }
    }

    /**
     * Back is ignored while startup runs.
     */
    @Override
    public void onBackPressed() {
        // locking back button
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        init();
    }

    private void onUpdateClicked(DialogInterface dialog, int which) {
        openStore();
    }

    private void onExitClicked(DialogInterface dialog, int which) {
        openMain();
    }

    private void openStore() {
        final String appPackageName = getPackageName();
        try {
            // If no app handles the market scheme, the same package is opened as a web URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void openLogin(boolean wrongCredentials) {
        presenter.dispose();
        Intent intent = new Intent(this, LoginActivity.class);
        // LoginActivity shows its error when this is true.
        intent.putExtra("diplayError", wrongCredentials);
        startActivity(intent);
        splashHolder.getView().setVisibility(View.VISIBLE);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    private void openMain() {
        presenter.dispose();
        Intent intent = new Intent(this, MainActivity.class);
        if (referrerUrl != null) {
            intent.putExtra("PUSH_PARAM_URL", referrerUrl);
        }
        startActivity(intent);
        splashHolder.getView().setVisibility(View.VISIBLE);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    private void init() {
        presenter.startLoading();
    }

    @Override
    public void showRetryDialog() {
        // Retry calls init, which restarts the whole load.
        DialogUtils.showRetryDialog(this, this::onRetryClicked);
    }

    @Override
    public void onLoginState(boolean fromSecureStorage, LoginState state) {
        switch (state) {
            case LOGGED_OUT:
                // fromSecureStorage becomes the login screen's error flag.
                openLogin(fromSecureStorage);
                break;
            case LOGGED_IN:
                openMain();
                break;
        }
    }

    @Override
    public void showUpdateDialog(boolean force) {
        // Update opens the store, and the other button continues to MainActivity.
        DialogUtils.showUpdateDialog(this, force, this::onUpdateClicked, this::onExitClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        readReferrer(getIntent());
        setContentView(R.layout.activity_start);
        presenter = new StartupPresenter(this);
        splashHolder = new SplashHolder(findViewById(R.id.fragment_splash_screen));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readReferrer(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops pending loading so no callback routes away while paused; onResume starts it again.
        presenter.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }
}
