/*
 * Builds a vertical form in code: a row with the phone field and the send button, then the code
 * field below it. Button clicks and typing in the code field go to listeners set by the page,
 * which calls startCountDown once a code has been asked for. The inner CountDownTimer shares the
 * counting flag and the button with the outer view. That lets setEditEnable and the timer
 * callbacks agree on whether the button may be pressed.
 */
package ctrip.android.view.flight.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import ctrip.android.view.R;
import ctrip.foundation.util.DensityUtil;

/**
 * The SMS check form of the booking: the phone number, the code sent to it and the button that
 * asks for the code, which then counts down before it can ask again.
 */
public class FlightOrderVerifyLayout extends LinearLayout {

    private final EditText phoneEdit;
    private final EditText codeEdit;
    private final Button sendButton;
    private VerifyCountDownTimer countDownTimer;
    /**
     * True from the first tick until the timer finishes or the form is reset; while it is true,
     * setEditEnable keeps the send button off.
     */
    private boolean counting;

    public FlightOrderVerifyLayout(Context context) {
        this(context, null);
    }

    public FlightOrderVerifyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = DensityUtil.dipToPixel(10);
        setPadding(padding, padding, padding, padding);
        LinearLayout phoneLine = new LinearLayout(context);
        phoneLine.setOrientation(HORIZONTAL);
        phoneEdit = new EditText(context);
        phoneEdit.setHint("手机号码");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEdit.setSingleLine(true);
        sendButton = new Button(context);
        sendButton.setId(R.id.flight_verify_send_btn);
        sendButton.setText("  获取验证码  ");
        sendButton.setTextColor(Color.parseColor("#1491c5"));
        // Zero width with weight 1 lets the phone field take all the room the button leaves.
        phoneLine.addView(phoneEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        phoneLine.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(phoneLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        codeEdit = new EditText(context);
        codeEdit.setHint("短信验证码");
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEdit.setSingleLine(true);
        addView(codeEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSendButtonClickListener(OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }

    public void setVerifyCodeEditTextWatcher(TextWatcher watcher) {
        codeEdit.addTextChangedListener(watcher);
    }

    public String getVerifyPhoneNum() {
        // Both getters trim surrounding spaces from the field text.
        return phoneEdit.getText().toString().trim();
    }

    public String getVerifyCode() {
        return codeEdit.getText().toString().trim();
    }

    public void setPhoneNum(String phoneNum) {
        phoneEdit.setText(phoneNum);
    }

    /**
     * Locks or unlocks the two fields; the send button stays locked while it counts down.
     */
    public void setEditEnable(boolean enabled) {
        phoneEdit.setEnabled(enabled);
        codeEdit.setEnabled(enabled);
        sendButton.setEnabled(enabled && !counting);
    }

    /**
     * The send button is locked for 60 seconds and shows the seconds left.
     */
    public void startCountDown() {
        // Cancelling the earlier timer first means only one count-down ever drives the button;
        // calling again restarts a full 60 seconds.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60 000 ms in all, with one tick per second.
        countDownTimer = new VerifyCountDownTimer(60000L, 1000L);
        countDownTimer.start();
    }

    /**
     * Stops the count-down and clears the code, so the form starts clean when shown again.
     */
    public void resetVerifyState() {
        if (countDownTimer != null) {
            // The timer reference is dropped too, so a later startCountDown begins from nothing.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        counting = false;
        codeEdit.setText("");
        // All three controls are switched back on, even after an earlier setEditEnable(false).
        phoneEdit.setEnabled(true);
        codeEdit.setEnabled(true);
        sendButton.setEnabled(true);
        sendButton.setText("  获取验证码  ");
        sendButton.setTextColor(Color.parseColor("#1491c5"));
    }

    private class VerifyCountDownTimer extends CountDownTimer {

        VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long restTime) {
            // counting becomes true here at the first tick, not at start().
            counting = true;
            // Whole seconds left, rounded down: 59 980 ms left shows "59s".
            sendButton.setText("  " + restTime / 1000 + "s后可重发  ");
            sendButton.setTextColor(Color.parseColor("#cccccc"));
            sendButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // The button is freed and relabelled for a resend, back in the normal colour.
            counting = false;
            sendButton.setEnabled(true);
            sendButton.setText("  重发验证码  ");
            sendButton.setTextColor(Color.parseColor("#1491c5"));
        }
    }
}
