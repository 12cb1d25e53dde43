/*
 * Bridges length events from the password block view to PasswordDialog. A full password gives the
 * commit button the enabled background and the active text style, and an incomplete one restores
 * the disabled look. Clearing posts message 1 so the handler resets the hint.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;

import ctrip.android.unicom.R;

class PasswordLengthCallback implements PasswordLengthListener {
	final PasswordDialog dialog;
	final Context context;
	PasswordLengthCallback(PasswordDialog dialog,Context context) {
		this.dialog = dialog;
		this.context = context;
	}
	@Override
	public void onPasswordFilled() {
		dialog.applyBackground(dialog.commitButton,dialog.enabledBackground);
		dialog.commitButton.setTextAppearance(context, R.style.text_14_099fde);
	}

	@Override
	public void onPasswordIncomplete() {
		dialog.applyBackground(dialog.commitButton,dialog.disabledBackground);
		dialog.commitButton.setTextAppearance(context, R.style.text_14_999999);
	}
	@Override
	public void onPasswordCleared() {
		// The reset goes through the dialog's handler rather than calling resetHint directly, so
		// the hint changes on the handler's looper thread.
		dialog.handler.sendEmptyMessage(1);
	}

}
