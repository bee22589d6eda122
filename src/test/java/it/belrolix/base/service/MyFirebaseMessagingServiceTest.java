/*
 * Feeds remote messages to the messaging service and checks the intent it starts for the main
 * screen. It then starts that screen from the intent to see the message dialog. It also checks
 * that a new push token ends up as a cookie for the backend's pages. setUp loads the configuration
 * first so the main screen can open its first tab.
 */
package it.belrolix.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;

import it.belrolix.base.AppInitializer;
import it.belrolix.base.feature.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Rule
    public final Backend backend = new Backend();
    /**
     * Created in a field initialiser, so each test gets a freshly created service.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    @Before
    public void setUp() {
        AppInitializer.controller.loadConfigs().blockingFirst();
    }

    private Intent receive(Bundle message) {
        // Every message carries the referrer URL, which is expected back as PUSH_PARAM_URL.
        message.putString("riferimento_url", Backend.URL + "/news");
        service.onMessageReceived(new RemoteMessage(message));
        Intent intent = shadowOf(service).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Backend.URL + "/news", intent.getStringExtra("PUSH_PARAM_URL"));
        // The new-task flag is needed because the activity is started from a service rather than
        // an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }

    private static MainActivity startMain(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("tab0") != null);
        return activity;
    }

    @Test
    public void aNotificationBringsUpTheMainScreenWithItsDialog() {
        Bundle message = new Bundle();
        // With these notification keys set, the title and body are expected as PUSH_PARAM_TITLE
        // and PUSH_PARAM_BODY.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "News");
        message.putString("gcm.n.body", "Read this");
        Intent intent = receive(message);
        assertEquals("News", intent.getStringExtra("PUSH_PARAM_TITLE"));
        assertEquals("Read this", intent.getStringExtra("PUSH_PARAM_BODY"));
        startMain(intent);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Read this", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aDataMessageHandsOnTheUrlOnly() {
        // An empty bundle carries only the URL, so no title or body extra is added.
        Intent intent = receive(new Bundle());
        assertFalse(intent.hasExtra("PUSH_PARAM_TITLE"));
        assertFalse(intent.hasExtra("PUSH_PARAM_BODY"));
    }

    @Test
    public void aNewTokenReachesTheNextPagesCookie() {
        service.onNewToken("token-42");
        startMain(new Intent());
        // The cookie is expected once the main screen has opened its first tab, whose page is the
        // home URL.
        assertEquals("push_token=token-42", CookieManager.getInstance().getCookie(Backend.URL + "/home"));
    }
}
