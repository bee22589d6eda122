/*
 * Builds a Retrofit client with the JSONP converter over a mock web server. It checks that the
 * client reads JSON wrapped in a callback and rejects a body without one. Each test queues one
 * response and calls checkVersion once.
 */
package it.belrolix.base.network.jsonp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import api.VersionApi;

import com.google.gson.Gson;

import it.belrolix.base.network.services.gmarz83.model.Esito;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class JsonpConverterFactoryTest {

    private final MockWebServer server = new MockWebServer();
    private VersionApi api;

    @Before
    public void setUp() throws Exception {
        server.start();
        api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(new JsonpConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(VersionApi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void readsTheJsonInsideTheCallback() throws Exception {
        server.enqueue(new MockResponse().setBody("callback({\"esito\":2})"));
        Esito esito = api.checkVersion("android", 23).blockingFirst();
        // The value 2 inside callback( ) comes back as the esito field, read as a long.
        assertEquals(2L, esito.getEsito());
        // The request path shows how the two arguments map onto the query.
        assertEquals("/assets/checkver.php?piattaforma=android&ver=23", server.takeRequest().getPath());
    }

    @Test
    public void failsOnABodyWithoutParenthesis() {
        server.enqueue(new MockResponse().setBody("{\"esito\":2}"));
        // With no parenthesis there is nothing to unwrap, and the failure surfaces from
        // blockingFirst as a RuntimeException.
        assertThrows(RuntimeException.class, () -> api.checkVersion("android", 23).blockingFirst());
    }
}
