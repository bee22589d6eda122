/*
 * Builds one shared Retrofit client on first use, for the server URL that Config read from
 * Settings, with a JSONP converter over Gson and RxJava 2 call adapters. Every request first
 * passes an interceptor that consults the ready check set in Config's options, so the check can be
 * set or changed after the client exists. Config.get must run before the first getClient, since
 * getClient reads Config's static instance directly.
 */
package network;

import android.content.Context;

import com.google.gson.Gson;

import it.belrolix.base.network.jsonp.JsonpConverterFactory;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import settings.Settings;

/**
 * Builds the Retrofit client for the server address in the settings; every call first asks the
 * configured ready check.
 */
public class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    private Retrofit client;

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so two threads asking at once still share one client.
     */
    public synchronized Retrofit getClient() {
        if (client == null) {
            // A null Config instance, before Config.get has run, fails here with a
            // NullPointerException.
            Options options = Config.instance.options;
            OkHttpClient http = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // The check is read again on every request; a null check lets the call
                        // through.
                        if (options.readyCheck != null && !options.readyCheck.isReady()) {
                            // Thrown as an IOException, this fails the call and reaches the
                            // subscriber as the Observable's error.
                            throw new IOException("the app is not ready for network calls");
                        }
                        return chain.proceed(chain.request());
                    })
                    .build();
            // Retrofit requires a base URL ending with a slash; Settings gives the server address
            // that way.
            client = new Retrofit.Builder()
                    .baseUrl(Config.instance.serverUrl)
                    .client(http)
                    .addConverterFactory(new JsonpConverterFactory(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return client;
    }

    public interface ReadyCheck {
        boolean isReady();
    }

    public static class Options {
        private volatile ReadyCheck readyCheck;

        public void setReadyCheck(ReadyCheck readyCheck) {
            this.readyCheck = readyCheck;
        }
    }

    public static class Config {
        /**
         * Created once; later calls to get, with any context, return this first instance.
         */
        private static Config instance;

        private final String serverUrl;
        private final Options options = new Options();

        private Config(String serverUrl) {
            this.serverUrl = serverUrl;
        }

        public static synchronized Config get(Context context) {
            if (instance == null) {
                instance = new Config(new Settings(context).getServerUrl());
            }
            return instance;
        }

        public Options getOptions() {
            return options;
        }
    }
}
