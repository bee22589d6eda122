/*
 * The login screen switches between three forms: login, reset and change password. Each send
 * checks the required fields, then runs the controller's call off the main thread, showing the
 * progress view until an answer comes. After a reset, the reset username is kept for the change
 * password that follows. A good login opens MainActivity and finishes the login activity.
 */
package ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentLoginScreenBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import common.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.belrolix.base.AppInitializer
import it.belrolix.base.feature.login.LoginActivity
import it.belrolix.base.feature.main.MainActivity
import it.belrolix.base.feature.webview.WebViewFragment
import it.belrolix.base.network.services.account.model.Login
import it.groupintown.android.R
import settings.Settings
import subscription.DisposableHolder

/**
 * The login screen, with its reset and change password forms.
 */
class LoginFragment : Fragment() {

    /**
     * Set in onCreateView, so no handler may run before the view exists.
     */
    private lateinit var binding: FragmentLoginScreenBinding
    /**
     * Cleared in onDestroyView, dropping calls still running so that their callbacks never touch a
     * destroyed view; the holder stays usable for a new view.
     */
    private val disposables = DisposableHolder()
    /**
     * Set only by a good reset; a change sent without one passes null, which Retrofit leaves out
     * of the query.
     */
    private var resetUsername: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginScreenBinding.inflate(inflater)
        binding.loginButton.setOnClickListener { login() }
        binding.forgetPasswordButton.setOnClickListener { showForm(binding.resetPasswordForm) }
        binding.resetPasswordButton.setOnClickListener { resetPassword() }
        binding.changePasswordButton.setOnClickListener { changePassword() }
        binding.registerButton.setOnClickListener {
            // Appending the page name relies on the server URL ending with a slash.
            val page = Settings(requireContext()).serverUrl + "registrazione.php"
            (requireActivity() as LoginActivity).showFragment(WebViewFragment.newInstance(page, getString(R.string.register)))
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    private fun login() {
        // Both fields are checked before the return, so an empty username and an empty password
        // show their errors together.
        val username = required(binding.usernameLayout, binding.usernameInput)
        val password = required(binding.passwordLayout, binding.passwordInput)
        if (username == null || password == null) return
        send(AppInitializer.controller.login(username, password)) {
            // Starting MainActivity and then finishing this activity keeps the back button from
            // returning to the login.
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }
    }

    private fun resetPassword() {
        // An empty username shows its error and stops here.
        val username = required(binding.usernameLayoutRp, binding.usernameRp) ?: return
        send(AppInitializer.controller.resetPassword(username)) {
            // Kept for the change password form, whose own request carries no username field.
            resetUsername = username
            showForm(binding.changePasswordForm)
        }
    }

    private fun changePassword() {
        val password = required(binding.newPasswordLayout, binding.newPasswordInput)
        val confirm = binding.confirmPasswordInput.text?.toString().orEmpty()
        // Set before the return, so a mismatch shows at once; for example "abc" against "abd"
        // marks the confirm field, and with both fields empty, both show errors.
        binding.confirmPasswordLayout.error = if (confirm.isEmpty() || confirm != password) getString(R.string.passwords_differ) else null
        if (password == null || confirm != password) return
        send(AppInitializer.controller.changePassword(resetUsername, password)) {
            showForm(binding.loginForm)
        }
    }

    /**
     * The field's text, or null with an error on its layout when it is empty.
     */
    private fun required(layout: TextInputLayout, input: TextInputEditText): String? {
        // A null text is taken as empty, so it counts as missing.
        val text = input.text?.toString().orEmpty()
        layout.error = if (text.isEmpty()) getString(R.string.required) else null
        return text.ifEmpty { null }
    }

    private fun showForm(form: View) {
        // Only the given form stays visible; the other two are hidden.
        for (each in listOf(binding.loginForm, binding.resetPasswordForm, binding.changePasswordForm)) {
            each.visibility = if (each === form) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sends the call with the progress view shown; an answer other than esito 0, or a failure,
     * shows the error.
     */
    private fun send(call: Observable<Login>, onDone: () -> Unit) {
        val activity = requireActivity() as BaseActivity
        // The progress view shows until the answer, and showError also hides it on a failure.
        activity.showProgress(true)
        // The call runs on the IO scheduler and its answer comes back on the main thread, where
        // the views may be touched.
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // esito is a long, hence the 0L; any other value, such as 1, counts as refused.
            if (it.esito == 0L) {
                activity.showProgress(false)
                onDone()
            } else {
                activity.showError()
            }
        }, { activity.showError() }))
    }

    companion object {
        fun newInstance(): LoginFragment = LoginFragment()
    }
}
