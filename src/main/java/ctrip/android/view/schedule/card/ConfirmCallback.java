/*
 * Callback that DialogManager runs only when the user taps the delete option.
 */
package ctrip.android.view.schedule.card;

public interface ConfirmCallback {
	public void onConfirm();
}
