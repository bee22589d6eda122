/*
 * Opens the launcher activity and waits until it either starts another activity or shows a dialog.
 * If a dialog appears, it prints the message. Otherwise it starts the next screen and walks its
 * bottom tabs, running the looper idle after each selection so the container holds the chosen
 * fragment before it is printed.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import it.groupintown.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

/**
 * The host's part for the README's start command (not part of the test run): launches the app
 * from its launcher activity against the backend on this machine and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The starting activity is read from the package manager, so it follows the manifest
        // rather than a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Whichever outcome comes first ends the wait, and a dialog ends the whole run.
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            print(splash.getClass().getSimpleName() + " shows a dialog: "
                    + ((TextView) dialog.findViewById(android.R.id.message)).getText());
            return;
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started intent is replayed on a new activity, because Robolectric does not launch it
        // by itself.
        FragmentActivity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(FragmentActivity.class), next).setup().get();
        print("screen reached: " + screen.getClass().getSimpleName());
        BottomNavigationView tabs = screen.findViewById(R.id.nav_view);
        Menu menu = tabs.getMenu();
        Backend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("tab0") != null);
        for (int i = 0; i < menu.size(); i++) {
            // Item ids are taken to equal indexes, as in the main screen's tests.
            tabs.setSelectedItemId(i);
            // Runs pending main-looper work so the tab's fragment transaction has completed before
            // the container is read.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
            print("tab " + menu.getItem(i).getTitle() + (menu.getItem(i).getIcon() != null ? " (with icon)" : "")
                    + " opens " + shown.getClass().getSimpleName());
        }
    }

    private static void print(String line) {
        System.out.println("[app] " + line);
    }
}
