/*
 * Callback receiving the share type picked on the panel.
 */
package ctrip.business.share;

/**
 * Told which share type the user picked on the share panel.
 */
public interface ShareTypeListener {
	public void onShareTypeSelected(CTShare.CTShareType shareType);
}
