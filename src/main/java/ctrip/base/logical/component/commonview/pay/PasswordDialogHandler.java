/*
 * Handler that restores the password dialog's default hint. Message 0 comes from ClearErrorTask
 * after an error times out, and message 1 comes from PasswordLengthCallback when the password is
 * cleared. Any other code is ignored.
 */
package ctrip.base.logical.component.commonview.pay;

import android.os.Handler;
import android.os.Message;

class PasswordDialogHandler extends Handler {
	final PasswordDialog passwordDialog;

	PasswordDialogHandler(PasswordDialog passwordDialog) {
		super();
		this.passwordDialog = passwordDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// error hint timed out
			passwordDialog.resetHint();
			break;
		case 1:// password cleared, reset hint
			passwordDialog.resetHint();
			break;
		}
		super.handleMessage(msg);
	}
}
