package it.belrolix.base;

import android.content.Context;

import callback.ControllerCallback;
import control.Controller;
import control.Notifier;
import control.Service;
import core.AppCore;
import datasource.DataSource;
import network.NetworkManager;
import settings.Settings;

public abstract class AppInitializer {

    private static Service[] services;

    public static Notifier notifier;

    public static Controller controller;


    private static ControllerCallback callback = new ControllerCallback() {
    };

    private static AppCore appCore;

    /**
     * Sets up the data source, the settings, the controller and the notifier
     *
     * @param context the application context
     */
    public static void init(Context context) {

        // init datasource
        DataSource ds = DataSource.getInstance();
        // The data source is initialised first, before anything else is built from the context.
        ds.init(context);

        // load the settings
        Settings settings = new Settings(context);

        // lets the network layer ask whether the controller is ready
        NetworkManager.Config.get(context).getOptions().setReadyCheck(() -> isReady());

        appCore = new AppCore(settings);
        // The current controller is passed in, which is null on the first init. This must come
        // before the notifier, which takes the controller.
        controller = new Controller(appCore, settings, controller, callback);

        notifier = new Notifier(appCore, settings, controller);

        // collect the controller and the notifier as services
        services = new Service[]{controller, notifier};

    }

    private static boolean isReady() {
        return controller.isActive();
    }

    /**
     * registers an observer with the controller, if the controller has been created
     *
     * @param l the observer to add
     */
    static void attachListener(Controller.Observer l) {

        // If init has not run, the observer is dropped silently rather than queued.
        if (controller != null)
            controller.addObserver(l);
    }


}
