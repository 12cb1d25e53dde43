/*
 * Callback run when the share panel is cancelled.
 */
package ctrip.business.share;

/**
 * Told that the user closed the share panel without picking a share type.
 */
public interface CancelListener {
	public void onCancel();
}
