package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * The tests' web backend, listening where the app's server_url setting points.
 */
public class Backend extends Dispatcher implements TestRule {

    public static final String URL = "http://127.0.0.1:18080";
    /**
     * Four elements, of tipo 1, 2, 3 and 7. The last one's icon points at a path the dispatcher
     * answers with 404, so exactly that icon fails.
     */
    public static final String TABS = "[{\"titolo\":\"Home\",\"tipo\":1,\"link\":\"" + URL + "/home\",\"icona\":\"" + URL + "/icon.png\"},"
            + "{\"titolo\":\"Menu\",\"tipo\":2,\"icona\":\"" + URL + "/icon.png\",\"sotto_voci\":["
            + "{\"titolo\":\"Orari\",\"tipo\":1,\"link\":\"" + URL + "/orari\",\"icona\":\"" + URL + "/icon.png\"}]},"
            + "{\"titolo\":\"Foto\",\"tipo\":3,\"icona\":\"" + URL + "/icon.png\",\"sotto_voci\":["
            + "{\"titolo\":\"Uno\",\"tipo\":1,\"link\":\"" + URL + "/uno\",\"icona\":\"" + URL + "/icon.png\"},"
            + "{\"titolo\":\"Due\",\"tipo\":1,\"link\":\"" + URL + "/due\",\"icona\":\"" + URL + "/icon.png\"}]},"
            + "{\"titolo\":\"Altro\",\"tipo\":7,\"link\":\"" + URL + "/altro\",\"icona\":\"" + URL + "/missing.png\"}]";

    /**
     * Volatile because tests write these on the test thread while the server thread reads them.
     */
    public volatile int esito;
    public volatile boolean failing;
    /**
     * Copy-on-write, so tests can iterate it while the server thread appends.
     */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final Map<String, String> passwords = new HashMap<>(Map.of("mario", "secret"));
    /**
     * Records per user whether the last reset named a known user. A change succeeds only if that
     * entry is true, and the change consumes it.
     */
    private final Map<String, Boolean> reset = new HashMap<>();
    private final MockWebServer server = new MockWebServer();

    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                server.setDispatcher(Backend.this);
                // Fixed address and port, so URL and the app's server address must agree.
                server.start(InetAddress.getByName("127.0.0.1"), 18080);
                try {
                    test.evaluate();
                } finally {
                    // Shutting down in finally frees the port even when the test fails, so the
                    // next test can bind it again.
                    server.shutdown();
                }
            }
        };
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        paths.add(request.getPath());
        HttpUrl url = request.getRequestUrl();
        String user = url.queryParameter("username");
        switch (url.encodedPath()) {
            case "/assets/checkver.php":
                // With failing set, the check answers status 500 whatever esito holds.
                return failing ? new MockResponse().setResponseCode(500) : jsonp("{\"esito\":" + esito + "}");
            case "/assets/configurazione.php":
                return jsonp(TABS);
            case "/icon.png":
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png()));
            case "/assets/login.php":
                // An unknown user has no stored password, so the comparison is false and the
                // answer is esito 1.
                boolean right = url.queryParameter("password").equals(passwords.get(user));
                return jsonp(right ? "{\"esito\":0,\"token\":\"token-" + user + "\"}" : "{\"esito\":1}");
            case "/assets/resetpassword.php":
                reset.put(user, passwords.containsKey(user));
                return jsonp("{\"esito\":" + (passwords.containsKey(user) ? 0 : 1) + "}");
            case "/assets/cambiopassword.php":
                // remove reads and clears the entry together, so one reset allows one change.
                // Comparing with Boolean.TRUE also treats a missing entry as no reset.
                if (reset.remove(user) == Boolean.TRUE) {
                    passwords.put(user, url.queryParameter("password"));
                    return jsonp("{\"esito\":0}");
                }
                return jsonp("{\"esito\":1}");
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static MockResponse jsonp(String json) {
        // For example, {"esito":0} becomes callback({"esito":0}), the form the JSONP converter
        // unwraps.
        return new MockResponse().setBody("callback(" + json + ")");
    }

    private static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Encodes a fresh 8-by-8 blank RGB image for each icon request.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advancing the paused main looper runs posted and delayed work. The real 20 ms sleep
            // gives the server and network threads time to answer before the condition is checked
            // again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
