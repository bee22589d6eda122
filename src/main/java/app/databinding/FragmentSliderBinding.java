/*
 * Gives typed access to the slider layout's TabLayout and ViewPager2 through two public final
 * fields, which a subclass sets in the protected constructor. inflate passes the default binding
 * component to inflateWithComponent. inflateWithComponent inflates R.layout.fragment_slider with
 * no parent and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.groupintown.android.R;

public abstract class FragmentSliderBinding extends ViewDataBinding {

    /**
     * tabs comes before viewPager in the parameter list, so a subclass's arguments must follow
     * that order.
     */
    protected FragmentSliderBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final TabLayout tabs, final ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public static FragmentSliderBinding inflate(@NonNull final LayoutInflater inflater) {
        return FragmentSliderBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSliderBinding inflateWithComponent(
            @NonNull final LayoutInflater inflater, final Object _component) {
        // The root comes back detached, and the cast throws ClassCastException if the binding
        // registered for the layout is another type.
        return (FragmentSliderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_slider, null, false, _component);
    }
}
