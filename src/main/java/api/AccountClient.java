/*
 * Passes each account call straight through to a Retrofit-built AccountApi, so Controller reaches
 * the backend through AppCore without touching Retrofit.
 */
package api;

import io.reactivex.Observable;

import it.belrolix.base.network.services.account.model.Login;
import it.belrolix.base.network.services.account.model.TabElement;

import java.util.List;

import network.NetworkManager;

public class AccountClient {
    private final AccountApi service;

    public AccountClient() {
        // Creating the service makes NetworkManager build its shared client, which reads Config's
        // static instance, so Config.get must have run before the first AccountClient is made.
        service = NetworkManager.getInstance().getClient().create(AccountApi.class);
    }

    public Observable<List<TabElement>> loadConfigs() {
        return service.loadConfigs();
    }

    public Observable<Login> login(String username, String password) {
        return service.login(username, password);
    }

    public Observable<Login> resetPassword(String username) {
        return service.resetPassword(username);
    }

    public Observable<Login> changePassword(String username, String password) {
        return service.changePassword(username, password);
    }
}
