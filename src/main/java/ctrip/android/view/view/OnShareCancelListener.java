/*
 * A single-method interface, so a lambda can serve as the cancel listener.
 */
package ctrip.android.view.view;

/**
 * Told that the share picker was closed without picking a channel.
 */
public interface OnShareCancelListener {
    void onCancel();
}
