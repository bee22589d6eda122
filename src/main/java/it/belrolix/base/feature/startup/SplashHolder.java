/*
 * Holds the splash view that StartupActivity makes visible before navigating away.
 */
package it.belrolix.base.feature.startup;

import android.view.View;

class SplashHolder {

    private final View view;

    SplashHolder(View view) {
        this.view = view;
    }

    View getView() {
        return view;
    }
}
