/*
 * Concrete menu-item binding. mapBindings fills an eight-slot array where slot 0 is the root card
 * and slots 1 to 7 hold views found by id. The private constructor passes those slots to the
 * parent in its parameter order. With no variables or observed fields, rebinding only sets and
 * clears one dirty bit guarded by this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.groupintown.android.R;

public class ItemMenuBindingImpl extends ItemMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.topBar, 1);
        // The key is the BottomBar id exactly as written; a view carrying a differently cased id
        // would not be found for slot 2.
        viewsWithIds.put(R.id.BottomBar, 2);
        viewsWithIds.put(R.id.menu_icon, 3);
        viewsWithIds.put(R.id.menu_text, 4);
        viewsWithIds.put(R.id.navigate_next, 5);
        viewsWithIds.put(R.id.open_new_next, 6);
        viewsWithIds.put(R.id.gray_row, 7);
    }

    public ItemMenuBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View _root) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 8, includedLayouts, viewsWithIds));
    }
    private ItemMenuBindingImpl(final DataBindingComponent bindingComponent,
            final View _root, final Object[] bindings) {
        // Slot 0 is cast to MaterialCardView and becomes rootCard, so the layout's root must be a
        // card. Slot 2 becomes bottomBar and slot 1 becomes topBar.
        super(bindingComponent, _root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // No separate private root field is needed because rootCard is the root; its tag is
        // cleared before setRootTag attaches the binding.
        this.rootCard.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with one bit; hasPendingBindings treats either value as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag finishes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
