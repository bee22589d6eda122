/*
 * Concrete web view screen binding. mapBindings uses a static id-to-slot table to fill a six-slot
 * array from the inflated hierarchy, and the private constructor passes slots 1 to 5 to the
 * parent's fields. The root RelativeLayout in slot 0 stays private. No variables are bound, so
 * rebinding only sets and clears one dirty bit guarded by this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.groupintown.android.R;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slot 0 is the root and the five ids take slots 1 to 5, matching the array size 6 below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.coordinator, 1);
        viewsWithIds.put(R.id.appbarlayout, 2);
        viewsWithIds.put(R.id.back_button, 3);
        // This slot is keyed by the id constant from androidx.loader.R, so mapBindings fills slot
        // 4 only with a view whose id equals that value.
        viewsWithIds.put(androidx.loader.R.id.title, 4);
        viewsWithIds.put(R.id.webview, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentWebviewBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View _root) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 6, includedLayouts, viewsWithIds));
    }
    private FragmentWebviewBindingImpl(final DataBindingComponent bindingComponent,
            final View _root, final Object[] bindings) {
        // For example, slot 4 becomes title and slot 5 becomes webView; each cast throws
        // ClassCastException if the view in that slot has another type.
        super(bindingComponent, _root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[5]
            );
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value, including the initial -1, counts as pending in
                // hasPendingBindings.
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
            // Only resets the flag, because the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
