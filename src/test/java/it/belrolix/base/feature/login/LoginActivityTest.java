/*
 * Runs the login screen under Robolectric against the local test backend and checks each flow it
 * offers: field validation, a good login, a rejected password, the reset-then-change path, the
 * error extra and back navigation. Each test starts the activity, fills and taps views through the
 * small helpers, then uses Backend.await to run the main looper until the server's answer shows in
 * the UI. The backend rule records request paths and holds the password map, so tests can check
 * both the screen and what reached the server.
 */
package it.belrolix.base.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import it.belrolix.base.ApplicationSingleton;
import it.belrolix.base.feature.main.MainActivity;
import it.groupintown.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final Backend backend = new Backend();
    private LoginActivity activity;

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The login button being present signals that setup has finished, and the other helpers
        // rely on that.
        Backend.await(() -> activity.findViewById(R.id.login_button) != null);
    }

    private void type(int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private void tap(int button) {
        activity.findViewById(button).performClick();
    }

    /**
     * The reset flow swaps visible forms within the same activity, so visibility tells which step
     * is showing.
     */
    private boolean shown(int form) {
        return activity.findViewById(form).getVisibility() == View.VISIBLE;
    }

    private void login(String username, String password) {
        type(R.id.text_username, username);
        type(R.id.text_password, password);
        tap(R.id.login_button);
    }

    private String token() {
        // The session token is kept on the application object and is null until a login succeeds.
        return ((ApplicationSingleton) RuntimeEnvironment.getApplication()).getSessionToken();
    }

    @Test
    public void anEmptyFieldShowsItsErrorAndSendsNothing() {
        start(new Intent());
        // Only the empty password gets an error, and the empty paths list proves that no request
        // was sent.
        login("mario", "");
        assertNull(((TextInputLayout) activity.findViewById(R.id.text_username_layout)).getError());
        assertEquals("Required", ((TextInputLayout) activity.findViewById(R.id.text_password_layout)).getError());
        assertTrue(backend.paths.isEmpty());
    }

    @Test
    public void aRightLoginKeepsTheTokenAndOpensTheMainScreen() {
        start(new Intent());
        login("mario", "secret");
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The backend answers a good login with "token-" plus the username, and the app stores
        // exactly that.
        assertEquals("token-mario", token());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheError() {
        start(new Intent());
        login("mario", "wrong");
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(token());
    }

    @Test
    public void aResetAndChangeSetTheNewPassword() {
        start(new Intent());
        tap(R.id.forget_pwd_button);
        assertTrue(shown(R.id.reset_password_form));
        type(R.id.text_username_rp, "mario");
        tap(R.id.reset_password_button);
        // The change form appears only after the backend has answered the reset request for a
        // known user.
        Backend.await(() -> shown(R.id.change_password_form));
        type(R.id.text_new_password, "nuova");
        type(R.id.text_confirm_password, "other");
        tap(R.id.change_password_button);
        // The mismatch is rejected on the screen itself, before any change request is made.
        assertEquals("The passwords differ", ((TextInputLayout) activity.findViewById(R.id.text_confirm_password_layout)).getError());
        type(R.id.text_confirm_password, "nuova");
        tap(R.id.change_password_button);
        Backend.await(() -> shown(R.id.login_form));
        // The backend accepts the new password only because a reset for the same user came first.
        assertEquals("nuova", backend.passwords.get("mario"));
        login("mario", "nuova");
        Backend.await(() -> token() != null);
    }

    @Test
    public void startedWithDisplayErrorShowsTheError() {
        start(new Intent().putExtra("diplayError", true));
        // The toast is checked right after setup with no wait, so it must already be shown during
        // startup.
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithOnlyTheLoginScreenFinishes() {
        start(new Intent());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
