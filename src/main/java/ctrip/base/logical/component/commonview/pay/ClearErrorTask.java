/*
 * Timer task that, when fired, sends empty message 0 to the dialog's handler, so the error hint is
 * restored on that handler's thread rather than the timer thread.
 */
package ctrip.base.logical.component.commonview.pay;

import java.util.TimerTask;

class ClearErrorTask extends TimerTask {
	final PasswordDialog passwordDialog;

	ClearErrorTask(PasswordDialog passwordDialog) {
		super();
		this.passwordDialog = passwordDialog;
	}

	@Override
	public void run() {
		passwordDialog.handler.sendEmptyMessage(0);
	}

}
