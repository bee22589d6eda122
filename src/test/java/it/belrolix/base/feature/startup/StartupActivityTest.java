/*
 * Starts the startup screen against the test backend and checks its response to each version-check
 * answer. An up-to-date answer opens the main screen and loads the tab configuration. An esito of
 * 1 or 2 shows a forced or optional update dialog. A failing check shows a retry dialog. Tests set
 * backend.esito or backend.failing before or between steps, then wait for either a started
 * activity or a showing dialog.
 */
package it.belrolix.base.feature.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import it.belrolix.base.AppInitializer;
import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.network.services.account.model.TabElement;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Rule
    public final Backend backend = new Backend();
    private StartupActivity activity;

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(StartupActivity.class, intent).setup().get();
    }

    private Intent awaitStarted() {
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private AlertDialog awaitDialog() {
        // The dialog must be both present and showing, because a dismissed dialog can remain the
        // latest one.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void anUpToDateVersionOpensTheMainScreenWithTheReferrer() {
        start(new Intent().putExtra("riferimento_url", "http://127.0.0.1:18080/promo"));
        Intent main = awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The referrer extra is expected to be passed on to the main screen as PUSH_PARAM_URL.
        assertEquals("http://127.0.0.1:18080/promo", main.getStringExtra("PUSH_PARAM_URL"));
        // The query shows the platform and the version 23 that the app sent for the check.
        assertTrue(backend.paths.contains("/assets/checkver.php?piattaforma=android&ver=23"));
        List<TabElement> tabs = AppInitializer.controller.getNavItems();
        // The tabs come from the configuration answer, Backend.TABS, which has four elements.
        assertEquals(4, tabs.size());
        assertEquals("Menu", tabs.get(1).getTitolo());
        assertEquals("Orari", tabs.get(1).getSotto_voci().get(0).getTitolo());
    }

    @Test
    public void aVersionBelowTheMinimumForcesTheUpdate() {
        backend.esito = 1;
        start(new Intent());
        AlertDialog dialog = awaitDialog();
        assertEquals("This version is no longer supported: please update the app.", message(dialog));
        // With the negative button hidden, the update cannot be skipped.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void anOptionalUpdateCanBeSkipped() {
        backend.esito = 2;
        start(new Intent());
        AlertDialog dialog = awaitDialog();
        assertEquals("A new version of the app is available.", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedCheckOffersARetryThatLoadsAgain() {
        backend.esito = 6;
        start(new Intent());
        AlertDialog dialog = awaitDialog();
        assertEquals("The app could not reach its server.", message(dialog));
        // The answer becomes 0, but the server now returns status 500, so this retry fails again.
        backend.esito = 0;
        backend.failing = true;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for a different dialog object stops the old dialog from satisfying awaitDialog.
        Backend.await(() -> ShadowDialog.getLatestDialog() != dialog);
        AlertDialog second = awaitDialog();
        // Two check requests prove that the retry sent a fresh request.
        assertEquals(2, backend.paths.stream().filter(path -> path.startsWith("/assets/checkver.php")).count());
        backend.failing = false;
        // With the server answering normally again, this retry opens the main screen.
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
