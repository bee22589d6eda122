/*
 * Concrete login screen binding. A static table assigns each id-bearing view a slot in an array.
 * The public constructor has mapBindings fill that array from the inflated hierarchy, and the
 * private constructor hands the slots to the parent's fields. The layout declares no variables, so
 * the binding cycle only sets, clears and tests one dirty bit: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports it. mDirtyFlags is the only
 * mutable state and is always touched under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.groupintown.android.R;

public class FragmentLoginScreenBindingImpl extends FragmentLoginScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slot 0 is reserved for the root view, so the mapped ids run from 1 to 20.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.colosseo, 1);
        viewsWithIds.put(R.id.login_form, 2);
        viewsWithIds.put(R.id.logo, 3);
        viewsWithIds.put(R.id.text_username_layout, 4);
        viewsWithIds.put(R.id.text_username, 5);
        viewsWithIds.put(R.id.text_password_layout, 6);
        viewsWithIds.put(R.id.text_password, 7);
        viewsWithIds.put(R.id.login_button, 8);
        viewsWithIds.put(R.id.register_button, 9);
        viewsWithIds.put(R.id.forget_pwd_button, 10);
        viewsWithIds.put(R.id.reset_password_form, 11);
        viewsWithIds.put(R.id.text_username_layout_rp, 12);
        viewsWithIds.put(R.id.text_username_rp, 13);
        viewsWithIds.put(R.id.reset_password_button, 14);
        viewsWithIds.put(R.id.change_password_form, 15);
        viewsWithIds.put(R.id.text_new_password_layout, 16);
        viewsWithIds.put(R.id.text_new_password, 17);
        viewsWithIds.put(R.id.text_confirm_password_layout, 18);
        viewsWithIds.put(R.id.text_confirm_password, 19);
        viewsWithIds.put(R.id.change_password_button, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLoginScreenBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View _root) {
        // The array size 21 is the root slot plus the highest mapped slot, 20; a smaller size
        // would not hold every index that the table and the casts below use.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 21, includedLayouts, viewsWithIds));
    }
    private FragmentLoginScreenBindingImpl(final DataBindingComponent bindingComponent,
            final View _root, final Object[] bindings) {
        // Each cast moves one slot into the parent's parameter at the same position. For example,
        // slot 20 (change_password_button) becomes changePasswordButton and slot 1 (colosseo)
        // becomes colosseumImage. A cast throws ClassCastException if the layout's view at that id
        // has a different type.
        super(bindingComponent, _root, 0
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            );
        // The root ConstraintLayout is not in the id table and is reachable only through this
        // private field. Its tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Sets the dirty bit so that the first rebind pass calls executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's initial -1 with a single bit; hasPendingBindings treats any
                // non-zero value as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so any id is accepted and reported as set, and nothing
            // is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change notification ever
        // triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step because there are no expressions to
            // evaluate; hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
