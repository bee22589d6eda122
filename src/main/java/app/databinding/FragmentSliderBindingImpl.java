/*
 * Concrete slider binding. mapBindings fills a three-slot array with the root at slot 0 and the
 * two id-mapped views in slots 1 and 2, and the private constructor hands those views to the
 * parent. The binding cycle is one dirty bit: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it, all under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.groupintown.android.R;

public class FragmentSliderBindingImpl extends FragmentSliderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_pager, 1);
        // The view with id dots lands in slot 2 and becomes the tabs field, so the field name and
        // the layout id differ.
        viewsWithIds.put(R.id.dots, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentSliderBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View _root) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 3, includedLayouts, viewsWithIds));
    }
    private FragmentSliderBindingImpl(final DataBindingComponent bindingComponent,
            final View _root, final Object[] bindings) {
        // The parent expects tabs first and then viewPager, which reverses slot order: slot 2 is
        // passed first and slot 1 second.
        super(bindingComponent, _root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with one bit; either value makes hasPendingBindings
                // return true.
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
            // There are no expressions to evaluate, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
