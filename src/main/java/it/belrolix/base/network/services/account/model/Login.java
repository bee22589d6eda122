package it.belrolix.base.network.services.account.model;

import java.io.Serializable;

/**
 * The backend's answer to a login, reset or change password call: esito 0 when done, and for a
 * login the session token.
 */
public class Login implements Serializable {
    /**
     * 0 means done. The login screen treats any other value as an error.
     */
    private long esito;
    private String token;

    public long getEsito() {
        return esito;
    }

    public String getToken() {
        return token;
    }
}
