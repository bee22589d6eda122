/*
 * Carries the numeric version-check result that StartupPresenter maps to update dialogs, an error
 * or proceeding.
 */
package it.belrolix.base.network.services.gmarz83.model;

import java.io.Serializable;

public class Esito implements Serializable {
    private long esito;

    public Esito() {
    }

    public long getEsito() {
        return esito;
    }

    public void setEsito(long esito) {
        this.esito = esito;
    }
}
