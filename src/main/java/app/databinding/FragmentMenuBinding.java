/*
 * Exposes the menu screen's app bar, back button, coordinator and RecyclerView as public final
 * fields, which a subclass sets once through the protected constructor. inflate supplies the
 * default binding component to inflateWithComponent. inflateWithComponent inflates
 * R.layout.fragment_menu with no parent and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import it.groupintown.android.R;

public abstract class FragmentMenuBinding extends ViewDataBinding {

    /**
     * Arguments are stored in parameter order, so a subclass must pass the four views in exactly
     * this sequence.
     */
    protected FragmentMenuBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final AppBarLayout appBar,
            final ImageButton backButton, final CoordinatorLayout coordinator,
            final RecyclerView shopList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.coordinator = coordinator;
        this.shopList = shopList;
    }

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView shopList;

    /**
     * Because there is no parent, the returned root is detached and the caller must add it to a
     * hierarchy.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull final LayoutInflater inflater) {
        return FragmentMenuBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMenuBinding inflateWithComponent(
            @NonNull final LayoutInflater inflater, final Object _component) {
        return (FragmentMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu, null, false, _component);
    }
}
