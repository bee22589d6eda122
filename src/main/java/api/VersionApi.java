package api;

import io.reactivex.Observable;

import it.belrolix.base.network.services.gmarz83.model.Esito;

import w7.f_2;
import w7.t_2;

public interface VersionApi {

    /**
     * The platform and version go out under the names piattaforma and ver.
     */
    @f_2("/assets/checkver.php")
    Observable<Esito> checkVersion(@t_2("piattaforma") String platform, @t_2("ver") int version);
}
