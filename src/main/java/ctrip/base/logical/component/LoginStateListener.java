/*
 * One-method callback; the caller registers it and gets only a boolean, with no reason passed
 * along when the login fails.
 */
package ctrip.base.logical.component;

/**
 * Hears the end of the auto login at start, through {@link AppConfigUtil#addLoginStateListener}:
 * loginStatus is true when the user is now logged in.
 */
public interface LoginStateListener {

    void onLoginStateChanged(boolean loginStatus);
}
