/*
 * Callbacks of the startup screen: retry, login state, update.
 */
package contract;

public interface StartupView {
    void showRetryDialog();

    void onLoginState(boolean fromSecureStorage, LoginState state);

    void showUpdateDialog(boolean force);
}
