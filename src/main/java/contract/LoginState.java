/*
 * The two login outcomes handed to StartupView.onLoginState.
 */
package contract;

public enum LoginState {
    LOGGED_IN,
    LOGGED_OUT
}
