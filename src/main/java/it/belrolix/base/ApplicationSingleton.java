/*
 * Application subclass that, when the process starts, creates the AppComponent, runs
 * AppInitializer and then registers itself as a Controller observer. Through that interface it
 * exposes a mutable enabled flag and session token.
 */
package it.belrolix.base;

import android.app.Application;

import component.AppComponent;
import control.Controller;

public class ApplicationSingleton extends Application implements Controller.Observer {
    private String sessionToken = null;
    private Boolean enabled = Boolean.TRUE;
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        this.enabled = Boolean.TRUE;
        this.component = new AppComponent();
        AppInitializer.init(this);
        // Must follow init, because attachListener does nothing while AppInitializer.controller is
        // still null.
        AppInitializer.attachListener(this);
    }

    public AppComponent getComponent() {
        return component;
    }

    @Override
    public Boolean getEnabled() {
        return enabled;
    }

    @Override
    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
