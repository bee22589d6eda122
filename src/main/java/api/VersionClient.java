/*
 * Builds one VersionApi implementation from the shared NetworkManager client at construction time
 * and passes each version check to it unchanged.
 */
package api;

import io.reactivex.Observable;

import network.NetworkManager;

public class VersionClient {
    private final VersionApi service;

    public VersionClient() {
        service = NetworkManager.getInstance().getClient().create(VersionApi.class);
    }

    public Observable checkVersion(String platform, int version) {
        return service.checkVersion(platform, version);
    }
}
