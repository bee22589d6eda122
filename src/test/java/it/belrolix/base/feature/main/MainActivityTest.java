/*
 * Drives the main screen under Robolectric with the test backend. It checks that the bottom
 * navigation gets one tab per configured element, that each tab type opens its own fragment, and
 * that push extras in the starting intent open a page or a dialog. setUp loads the configuration
 * through the app controller before the activity starts. The helpers select a tab, wait until the
 * container's fragment has a view, and describe a web page as its title plus the WebView's last
 * loaded URL, so one string can check a whole screen.
 */
package it.belrolix.base.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import it.belrolix.base.AppInitializer;
import it.belrolix.base.feature.menu.MenuFragment;
import it.belrolix.base.feature.slider.SliderFragment;
import it.belrolix.base.feature.webview.WebViewFragment;
import it.groupintown.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final Backend backend = new Backend();
    private MainActivity activity;

    @Before
    public void setUp() {
        // Blocks until the configuration answer arrives, so the activity starts with its tabs
        // already known.
        AppInitializer.controller.loadConfigs().blockingFirst();
    }

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Fragments are tagged "tab" plus their index, so the first one existing means the initial
        // tab has opened.
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("tab0") != null);
    }

    private Fragment select(int tab) {
        // Menu item ids equal tab indexes here, so selecting 1 is then awaited under the tag
        // "tab1".
        activity.getNavView().setSelectedItemId(tab);
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("tab" + tab) != null);
        return shown();
    }

    private Fragment shown() {
        // Waits for the view as well as the fragment, because a newly added fragment has no view
        // until the looper runs.
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String page(Fragment fragment) {
        assertTrue(fragment instanceof WebViewFragment);
        View view = fragment.requireView();
        // For example, the Home tab gives "Home - Home @ " followed by the backend URL and
        // "/home".
        return ((TextView) view.findViewById(R.id.title)).getText() + " @ "
                + shadowOf((WebView) view.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void showsOneTabPerElementAndOpensTheFirst() {
        start(new Intent());
        Menu menu = activity.getNavView().getMenu();
        // The four tabs match the four elements in Backend.TABS.
        assertEquals(4, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle());
        assertEquals("Altro", menu.getItem(3).getTitle());
        // Icons load asynchronously, so the test waits for the third one before checking the
        // others.
        Backend.await(() -> menu.getItem(2).getIcon() != null);
        assertNotNull(menu.getItem(0).getIcon());
        // the fourth icon fails to load: only that tab stays without one
        assertNull(menu.getItem(3).getIcon());
        assertEquals("Home - Home @ " + Backend.URL + "/home", page(shown()));
    }

    @Test
    public void eachTabOpensTheScreenOfItsType() {
        start(new Intent());
        assertTrue(select(1) instanceof MenuFragment);
        Fragment slider = select(2);
        assertTrue(slider instanceof SliderFragment);
        // The two pages match the two sotto_voci of the Foto element.
        assertEquals(2, ((ViewPager2) slider.requireView().findViewById(R.id.view_pager)).getAdapter().getItemCount());
        // A tipo 7 element also opens a web page, here with an empty title.
        assertEquals(" @ " + Backend.URL + "/altro", page(select(3)));
    }

    @Test
    public void aMenuRowOpensItsSubItem() {
        start(new Intent());
        RecyclerView rows = select(1).requireView().findViewById(R.id.shop_list);
        Backend.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The first row shows the first sotto_voci entry of the Menu element.
        assertEquals("Orari", ((TextView) row.findViewById(R.id.menu_text)).getText());
        row.performClick();
        Backend.await(() -> shown() instanceof WebViewFragment);
        assertEquals("Menu - Orari @ " + Backend.URL + "/orari", page(shown()));
    }

    @Test
    public void aPushUrlAloneOpensAtOnce() {
        start(new Intent().putExtra("PUSH_PARAM_URL", Backend.URL + "/push"));
        // the page opened before the first tab, which opens once the icons are in
        activity.onBackPressed();
        assertEquals(" @ " + Backend.URL + "/push", page(shown()));
        // After use, the push URL extra is expected to be cleared from the intent.
        assertNull(activity.getIntent().getStringExtra("PUSH_PARAM_URL"));
    }

    @Test
    public void aPushBodyShowsTheMessageAndItsActionOpensTheUrl() {
        start(new Intent().putExtra("PUSH_PARAM_URL", Backend.URL + "/push")
                .putExtra("PUSH_PARAM_TITLE", "News").putExtra("PUSH_PARAM_BODY", "Read this"));
        // With a body present, the dialog is already up after setup, with no wait needed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Read this", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The push page opens only after the positive button is tapped, so the wait is on the URL
        // ending.
        Backend.await(() -> page(shown()).endsWith("/push"));
        assertEquals("News @ " + Backend.URL + "/push", page(shown()));
        assertNull(activity.getIntent().getStringExtra("PUSH_PARAM_BODY"));
    }

    @Test
    public void aPushBodyWithoutUrlOnlyShowsTheMessage() {
        start(new Intent().putExtra("PUSH_PARAM_TITLE", "News").putExtra("PUSH_PARAM_BODY", "Just this"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Just this", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Without a URL the negative button is hidden, and the first tab opens as usual.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals("Home - Home @ " + Backend.URL + "/home", page(shown()));
    }
}
