package core;

import api.AccountClient;
import api.VersionClient;

import settings.Settings;

/**
 * Holds the clients of the backend's services for the controller and the notifier.
 */
public class AppCore {

    /**
     * Both clients are built along with the core, so NetworkManager.Config must be set up before
     * an AppCore exists.
     */
    private final VersionClient versionClient = new VersionClient();
    private final AccountClient accountClient = new AccountClient();

    public AppCore(Settings settings) {
    }

    public VersionClient getVersionClient() {
        return versionClient;
    }

    public AccountClient getAccountClient() {
        return accountClient;
    }
}
