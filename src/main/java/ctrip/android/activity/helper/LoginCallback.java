/*
 * Callback run once when a member login started through the login helper succeeds.
 */
package ctrip.android.activity.helper;

/**
 * Told when a member login that {@link LoginHelper#showLogin} opened has succeeded.
 */
public interface LoginCallback {
  void onLoginFinished();
}
