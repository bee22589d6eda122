/*
 * Runs under Robolectric to check that the generated bindings work with the merged mapper. One
 * test inflates each layout through DataBindingUtil, checks that it gets its own binding class and
 * that every public field in it, one per view with an id, is set. The other expects the mapper to
 * reject a root whose tag names a different layout from the one requested.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import it.belrolix.base.DataBinderMapperImpl;
import it.groupintown.android.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * The theme wrapper lets AppCompat and Material views inflate, since they refuse a context
     * without their theme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachLayoutBindsEveryView() throws Exception {
        check(R.layout.fragment_login_screen, FragmentLoginScreenBinding.class);
        check(R.layout.fragment_menu, FragmentMenuBinding.class);
        check(R.layout.fragment_slider, FragmentSliderBinding.class);
        check(R.layout.fragment_webview, FragmentWebviewBinding.class);
        check(R.layout.item_menu, ItemMenuBinding.class);
        check(R.layout.item_slider, ItemSliderBinding.class);
    }

    private void check(int layout, Class<?> bindingClass) throws Exception {
        // The null parent, without attaching, gives the root as it stands; DataBindingUtil finds
        // the binding through the merged mapper.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
        assertTrue(bindingClass.isInstance(binding));
        // getDeclaredFields lists only this class's own fields, so inherited members are not
        // checked.
        for (Field field : bindingClass.getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers())) {
                // The message names the class and field, for example
                // FragmentMenuBinding.backButton, so a failure points to the view left unbound.
                assertNotNull(bindingClass.getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void aRootTaggedForAnotherLayoutThrows() {
        View view = inflater.inflate(R.layout.fragment_menu, null);
        // Tagging the menu root as the item layout's root makes the tag and the requested layout
        // disagree.
        view.setTag("layout/item_menu_0");
        // The component is null, which is allowed because DataBindingComponent has no members.
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.fragment_menu));
    }
}
