/*
 * Holds typed references to the login screen's views: three RelativeLayout form containers, five
 * MaterialButtons, two images, and text inputs with their TextInputLayouts. A subclass resolves
 * the views from the inflated layout and passes them to the protected constructor. That
 * constructor stores each one in a public final field, so callers read the views directly instead
 * of searching the hierarchy. inflate passes DataBindingUtil's default component to
 * inflateWithComponent. inflateWithComponent inflates R.layout.fragment_login_screen with no
 * parent and casts the returned binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.groupintown.android.R;

public abstract class FragmentLoginScreenBinding extends ViewDataBinding {

    /**
     * Each argument is stored in the field of the same name, so a subclass must pass the views in
     * exactly this parameter order. Five parameters are MaterialButton and several others share a
     * type, so a swapped pair would still compile but would bind the wrong view.
     */
    protected FragmentLoginScreenBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final MaterialButton changePasswordButton,
            final RelativeLayout changePasswordForm, final ImageView colosseumImage,
            final MaterialButton forgetPasswordButton, final MaterialButton loginButton,
            final RelativeLayout loginForm, final ImageView logo,
            final MaterialButton registerButton, final MaterialButton resetPasswordButton,
            final RelativeLayout resetPasswordForm,
            final TextInputEditText confirmPasswordInput,
            final TextInputLayout confirmPasswordLayout,
            final TextInputEditText newPasswordInput, final TextInputLayout newPasswordLayout,
            final TextInputEditText passwordInput, final TextInputLayout passwordLayout,
            final TextInputEditText usernameInput, final TextInputLayout usernameLayout,
            final TextInputLayout usernameLayoutRp, final TextInputEditText usernameRp) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass in this
        // package passes 0 because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.changePasswordButton = changePasswordButton;
        this.changePasswordForm = changePasswordForm;
        this.colosseumImage = colosseumImage;
        this.forgetPasswordButton = forgetPasswordButton;
        this.loginButton = loginButton;
        this.loginForm = loginForm;
        this.logo = logo;
        this.registerButton = registerButton;
        this.resetPasswordButton = resetPasswordButton;
        this.resetPasswordForm = resetPasswordForm;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordLayout = newPasswordLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.usernameInput = usernameInput;
        this.usernameLayout = usernameLayout;
        this.usernameLayoutRp = usernameLayoutRp;
        this.usernameRp = usernameRp;
    }

    @NonNull
    public final MaterialButton changePasswordButton;

    @NonNull
    public final RelativeLayout changePasswordForm;

    @NonNull
    public final ImageView colosseumImage;

    @NonNull
    public final MaterialButton forgetPasswordButton;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final RelativeLayout loginForm;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final MaterialButton registerButton;

    @NonNull
    public final MaterialButton resetPasswordButton;

    @NonNull
    public final RelativeLayout resetPasswordForm;

    @NonNull
    public final TextInputEditText confirmPasswordInput;

    @NonNull
    public final TextInputLayout confirmPasswordLayout;

    @NonNull
    public final TextInputEditText newPasswordInput;

    @NonNull
    public final TextInputLayout newPasswordLayout;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputEditText usernameInput;

    @NonNull
    public final TextInputLayout usernameLayout;

    /**
     * This pair is a second username field, separate from usernameInput and usernameLayout; the
     * subclass fills it from the text_username_layout_rp and text_username_rp ids.
     */
    @NonNull
    public final TextInputLayout usernameLayoutRp;

    @NonNull
    public final TextInputEditText usernameRp;

    /**
     * Inflates with no parent, so the returned root is detached, gets no layout params from a
     * parent, and must be added to a hierarchy by the caller.
     */
    @NonNull
    public static FragmentLoginScreenBinding inflate(@NonNull final LayoutInflater inflater) {
        return FragmentLoginScreenBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginScreenBinding inflateWithComponent(
            @NonNull final LayoutInflater inflater, final Object _component) {
        // The cast assumes the binding registered for R.layout.fragment_login_screen is this
        // class; if another type comes back, it throws ClassCastException.
        return (FragmentLoginScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_screen, null, false, _component);
    }
}
