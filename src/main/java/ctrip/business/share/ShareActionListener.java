/*
 * Callback run when the share panel's more button is chosen.
 */
package ctrip.business.share;

/**
 * Told that the user chose the panel's "more" button (the system share chooser).
 */
public interface ShareActionListener {
	public void onAction();
}
