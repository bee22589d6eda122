/*
 * Concrete menu screen binding. mapBindings fills a five-slot array, guided by a static id-to-slot
 * table, and the private constructor passes the slots to the parent. With no variables or observed
 * fields, invalidateAll, executeBindings and hasPendingBindings only set, clear and test one dirty
 * bit under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.groupintown.android.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Ids use slots 1 to 4 and slot 0 holds the root, which is why the array below has 5
        // entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.coordinator, 1);
        viewsWithIds.put(R.id.appbarlayout, 2);
        viewsWithIds.put(R.id.back_button, 3);
        viewsWithIds.put(R.id.shop_list, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentMenuBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View _root) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 5, includedLayouts, viewsWithIds));
    }
    private FragmentMenuBindingImpl(final DataBindingComponent bindingComponent,
            final View _root, final Object[] bindings) {
        // Slot order differs from parameter order: appbarlayout is slot 2 but the first argument,
        // and coordinator is slot 1 but the third argument.
        super(bindingComponent, _root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root RelativeLayout is kept only privately; its tag is cleared before setRootTag
        // attaches this binding to the root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, including the field's initial -1.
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
            // Only resets the flag, since the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
