package common;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import it.groupintown.android.R;

import navigation.FragmentOpener;
import navigation.Router;

/**
 * The app's activities' base: the progress view, errors, and the navigation to its screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shown while something loads; each activity sets it from its layout.
     */
    protected View progress;

    private FragmentOpener navigator;

    /**
     * Field initialisers run in the constructor, before onCreate. getNavigator builds the opener
     * here around this activity.
     */
    protected Router router = new Router(getNavigator());

    /**
     * Created once and then shared by the router and every later caller.
     */
    public FragmentOpener getNavigator() {
        if (navigator == null) {
            navigator = new FragmentOpener(this);
        }
        return navigator;
    }

    /**
     * Makes the window full screen, for the splash; call before setContentView.
     */
    protected void setupWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showProgress(boolean show) {
        // An activity that never sets a progress view leaves it null, and these calls then do
        // nothing.
        if (progress != null) {
            progress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showError() {
        showProgress(false);
        Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
    }

    /**
     * Runs at the end of onCreate: nothing loads yet, so the progress view is hidden.
     */
    protected void afterCreate() {
        showProgress(false);
    }

    /**
     * Runs at the end of onResume: a keyboard left open by the screen before is closed.
     */
    protected void afterResume() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from.
        if (focus != null) {
            InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
