/*
 * Provides typed fields for one menu entry: a card, top and bottom bars, a gray row, an icon, a
 * text label and two trailing images. A subclass supplies the views once through the protected
 * constructor. inflate uses the default binding component. inflateWithComponent inflates
 * R.layout.item_menu with no parent, so the caller gets a detached view with no parent layout
 * params applied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import it.groupintown.android.R;

public abstract class ItemMenuBinding extends ViewDataBinding {

    /**
     * bottomBar comes first and rootCard second, so this parameter order follows neither the slot
     * order nor the layout order, and a subclass's arguments must match it exactly.
     */
    protected ItemMenuBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final RelativeLayout bottomBar, final MaterialCardView rootCard,
            final LinearLayout grayRow, final ImageView menuIcon, final TextView menuText,
            final ImageView navigateNext, final ImageView openNewNext, final RelativeLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.rootCard = rootCard;
        this.grayRow = grayRow;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
        this.navigateNext = navigateNext;
        this.openNewNext = openNewNext;
        this.topBar = topBar;
    }

    @NonNull
    public final RelativeLayout bottomBar;

    /**
     * Unlike the screen bindings, this binding exposes the root view itself as a public field.
     */
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final LinearLayout grayRow;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView menuText;

    @NonNull
    public final ImageView navigateNext;

    @NonNull
    public final ImageView openNewNext;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public static ItemMenuBinding inflate(@NonNull final LayoutInflater inflater) {
        return ItemMenuBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuBinding inflateWithComponent(
            @NonNull final LayoutInflater inflater, final Object _component) {
        // The cast throws ClassCastException if the binding registered for R.layout.item_menu is
        // another type.
        return (ItemMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_menu, null, false, _component);
    }
}
