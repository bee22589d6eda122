package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import it.belrolix.base.feature.menu.MenuFragment;
import it.belrolix.base.feature.slider.SliderFragment;
import it.belrolix.base.feature.webview.WebViewFragment;
import it.belrolix.base.network.services.account.model.TabElement;
import it.groupintown.android.R;

/**
 * Opens the app's screens in the activity's fragment container, each under its tag.
 */
public class FragmentOpener {

    private final FragmentActivity activity;

    public FragmentOpener(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the web page screen on the url.
     */
    public void open(boolean addToBackStack, String url, String tag, String title) {
        show(addToBackStack, WebViewFragment.newInstance(url, title), tag);
    }

    /**
     * Opens the menu of the element's sub-items; saveIconMenu leaves out the back button.
     */
    public void openMenu(boolean addToBackStack, TabElement menu, String tag, boolean saveIconMenu) {
        show(addToBackStack, MenuFragment.newInstance(menu, saveIconMenu), tag);
    }

    /**
     * Opens the slider of the element's sub-items.
     */
    public void openSlider(boolean addToBackStack, TabElement tab, String tag) {
        show(addToBackStack, SliderFragment.newInstance(tab), tag);
    }

    /**
     * Replaces whatever is in the container. The tag names both the fragment and its back-stack
     * entry.
     */
    private void show(boolean addToBackStack, Fragment fragment, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, tag);
        // Without a back-stack entry, back cannot return to the replaced screen.
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Allowing state loss keeps a late open from throwing after onSaveInstanceState, but the
        // change may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }
}
