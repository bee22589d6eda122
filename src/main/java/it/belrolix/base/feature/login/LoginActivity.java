/*
 * Hosts the login screen: on creation it shows LoginFragment in the container and, when the
 * launching intent's "diplayError" extra is true, calls showError. Every fragment shown is pushed
 * onto the back stack, so back presses pop fragments until only the first remains, then close the
 * activity.
 */
package it.belrolix.base.feature.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import it.groupintown.android.R;

import common.BaseActivity;

import ui.LoginFragment;

public class LoginActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // With one entry left, popping would leave the container empty, so the activity finishes
        // instead.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        progress = findViewById(R.id.progress);
        showFragment(LoginFragment.Companion.newInstance());
        Intent intent = getIntent();
        if (intent.getBooleanExtra("diplayError", false)) {
            showError();
        }
    }

    public void showFragment(Fragment fragment) {
        String tag = fragment.getClass().getName();
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(tag)
                    .replace(R.id.container, fragment, tag)
                    .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
