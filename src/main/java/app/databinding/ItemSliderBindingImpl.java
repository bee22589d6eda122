/*
 * Concrete slider item binding whose layout root is also its only bound view. mapBindings fills a
 * one-slot array with the root, and the private constructor passes it to the parent as
 * sliderImage. invalidateAll sets one dirty bit and requests a rebind, and executeBindings clears
 * that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSliderBindingImpl extends ItemSliderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // No id table is needed because the only view kept is the root, which lands in slot 0.
        viewsWithIds = null;
    }

    public ItemSliderBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View _root) {
        // Size 1 holds just the root slot.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 1, includedLayouts, viewsWithIds));
    }
    private ItemSliderBindingImpl(final DataBindingComponent bindingComponent,
            final View _root, final Object[] bindings) {
        // The layout's root must be an ImageView, or this cast throws ClassCastException.
        super(bindingComponent, _root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.sliderImage.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // There is nothing to evaluate, so only the flag is reset and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
