/*
 * Sends the app's version number, with the platform string "android", to the version client and
 * returns the backend's Esito. It counts as active only while its controller does, so replacing
 * the controller also retires this notifier.
 */
package control;

import core.AppCore;

import io.reactivex.Observable;

import it.belrolix.base.network.services.gmarz83.model.Esito;

import settings.Settings;

/**
 * Checks the app's version with the backend.
 */
public class Notifier implements Service {

    private final AppCore core;
    private final Controller controller;

    public Notifier(AppCore core, Settings settings, Controller controller) {
        this.core = core;
        this.controller = controller;
    }

    @SuppressWarnings("unchecked")
    public Observable<Esito> checkVersion(int version) {
        return core.getVersionClient().checkVersion("android", version);
    }

    @Override
    public boolean isActive() {
        return controller.isActive();
    }
}
