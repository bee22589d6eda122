/*
 * Wraps the single ImageView of a slider item layout. inflate and inflateWithComponent take a
 * parent and an attachToRoot flag and pass both to inflateInternal with R.layout.item_slider, so
 * the parent's layout params apply to the inflated view. inflate uses the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.groupintown.android.R;

public abstract class ItemSliderBinding extends ViewDataBinding {

    protected ItemSliderBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ImageView sliderImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sliderImage = sliderImage;
    }

    @NonNull
    public final ImageView sliderImage;

    /**
     * With attachToRoot false, the view gets root's layout params but is not added to it; with
     * true, it is added to root immediately.
     */
    @NonNull
    public static ItemSliderBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return ItemSliderBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSliderBinding inflateWithComponent(
            @NonNull final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, final Object _component) {
        // The cast throws ClassCastException if the binding registered for R.layout.item_slider is
        // another type.
        return (ItemSliderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_slider, root, attachToRoot, _component);
    }
}
