/*
 * Runs the cooldown on the resend button of a CopyOfGetPasswordBackFragment: each tick disables
 * the button and shows the seconds left, and the finish re-enables it with its resend label, with
 * the fragment's counting flag true in between.
 */
package ctrip.base.logical.component.commonview.login;

import android.graphics.Color;
import android.os.CountDownTimer;

class GetPasswordCountDownTimer extends CountDownTimer {
	
	final CopyOfGetPasswordBackFragment fragment;

	public GetPasswordCountDownTimer(CopyOfGetPasswordBackFragment fragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
	}

	@Override
	public void onFinish() {
		fragment.counting = false;
		this.fragment.resendButton.setEnabled(true);
		this.fragment.resendButton.setText("  重发验证码  ");
		this.fragment.resendButton.setTextColor(Color.parseColor("#1491c5"));

	}

	@Override
	public void onTick(long restTime) {
		fragment.counting = true;
		// Integer division truncates, so 4999 ms left shows as 4s.
		this.fragment.resendButton.setText("  " + restTime / 1000 + "s后可重发  ");
		this.fragment.resendButton.setTextColor(Color.parseColor("#cccccc"));
		this.fragment.resendButton.setEnabled(false);

	}

}
