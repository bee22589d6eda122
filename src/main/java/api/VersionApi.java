/*
 * Retrofit GET to /assets/checkver.php, sending platform and version as query parameters and
 * emitting the parsed Esito.
 */
package api;

import io.reactivex.Observable;

import it.belrolix.base.network.services.gmarz83.model.Esito;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VersionApi {

    @GET("/assets/checkver.php")
    Observable<Esito> checkVersion(@Query("piattaforma") String platform, @Query("ver") int version);
}
