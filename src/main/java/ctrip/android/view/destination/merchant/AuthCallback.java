/*
 * Receives the outcome of a merchant claim verification query.
 */
package ctrip.android.view.destination.merchant;

public interface AuthCallback {

    void onResult(boolean verified);
}
