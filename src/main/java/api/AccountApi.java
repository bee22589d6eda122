/*
 * Declares the backend's account endpoints as Retrofit GET calls, each answering with an RxJava
 * Observable; AccountClient builds the implementation, and the username and password travel as URL
 * query parameters.
 */
package api;

import io.reactivex.Observable;

import it.belrolix.base.network.services.account.model.Login;
import it.belrolix.base.network.services.account.model.TabElement;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AccountApi {

    /**
     * The leading slash makes Retrofit resolve each path from the server's root, dropping any path
     * that the base URL carries.
     */
    @GET("/assets/configurazione.php")
    Observable<List<TabElement>> loadConfigs();

    @GET("/assets/login.php")
    Observable<Login> login(@Query("username") String username, @Query("password") String password);

    @GET("/assets/resetpassword.php")
    Observable<Login> resetPassword(@Query("username") String username);

    @GET("/assets/cambiopassword.php")
    Observable<Login> changePassword(@Query("username") String username, @Query("password") String password);
}
