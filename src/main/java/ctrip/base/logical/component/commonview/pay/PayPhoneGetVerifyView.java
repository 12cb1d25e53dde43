/*
 * Builds a horizontal row: a label, an 11-character phone field, an optional arrow, a divider, and
 * a box holding a hidden progress bar and the send-code button. The owner sets the button's click
 * listener, calls showLoading while a code is requested, then startCountdown on success or
 * resetSendButton otherwise. During the countdown, countdownTask is reposted on handler once a
 * second until secondsLeft reaches zero. phoneNo keeps the real number while the field shows a
 * masked or fixed one, and getPhoneNo chooses between them by the editable flag.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.foundation.util.StringUtil;

/**
 * 手机号一栏与「获取验证码」按钮：发送后倒计时 60 秒再可重发；不可编辑时只显示（打星的）号码
 */
public class PayPhoneGetVerifyView extends LinearLayout {

    /**
     * Seconds the send button stays disabled after a code is sent.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    private TextView labelView;
    private EditText phoneEdit;
    private ImageView arrowView;
    private View dividerView;
    private LinearLayout progressLayout;
    private TextView sendButton;
    private boolean editable = true;
    /** setPhoneNOWithStar 时保存的原号码 */
    private String phoneNo = "";
    private int secondsLeft;
    /**
     * The handler binds to the looper of the thread that creates the view, so countdownTask runs
     * there and can update the button.
     */
    private final Handler handler = new Handler();

    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The tick decrements first. The first run after startCountdown shows 59, and the
            // sixtieth run reaches 0 and resets the button instead of posting again.
            secondsLeft--;
            if (secondsLeft <= 0) {
                resetSendButton();
            } else {
                sendButton.setText(getContext().getString(R.string.pay_resend_verify_code, secondsLeft));
                handler.postDelayed(this, 1000);
            }
        }
    };

    public PayPhoneGetVerifyView(Context context) {
        this(context, null);
    }

    public PayPhoneGetVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        labelView = new TextView(context);
        labelView.setText(R.string.pay_phone_label);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        phoneEdit = new EditText(context);
        phoneEdit.setHint(R.string.pay_phone_hint);
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        // Caps input at 11 characters, the length whose middle four setPhoneNOWithStar masks.
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneEdit.setSingleLine(true);
        phoneEdit.setBackgroundDrawable(null);
        addView(phoneEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.icon_arrow);
        arrowView.setVisibility(GONE);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        dividerView = new View(context);
        dividerView.setBackgroundColor(0xffdddddd);
        addView(dividerView, new LayoutParams(1, LayoutParams.MATCH_PARENT));
        progressLayout = new LinearLayout(context);
        progressLayout.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        // The progress bar must stay child 0 of progressLayout, because showLoading and
        // hideLoading reach it by getChildAt(0).
        progressLayout.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sendButton = new TextView(context);
        sendButton.setGravity(Gravity.CENTER);
        sendButton.setText(R.string.pay_get_verify_code);
        progressLayout.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progressBar.setVisibility(GONE);
        addView(progressLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public EditText getmEditText() {
        return phoneEdit;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Focus is turned off along with the enabled state, so a read-only number cannot take
        // focus.
        phoneEdit.setEnabled(editable);
        phoneEdit.setFocusable(editable);
        phoneEdit.setFocusableInTouchMode(editable);
    }

    public void setHasArrow(boolean hasArrow) {
        arrowView.setVisibility(hasArrow ? VISIBLE : GONE);
    }

    public void setLabelWidth(int width) {
        labelView.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }

    public void setValueGravity(int gravity) {
        phoneEdit.setGravity(gravity);
    }

    public void setProgressLayoutVisibility(int visibility) {
        progressLayout.setVisibility(visibility);
    }

    public void setDividerVisibility(int visibility) {
        dividerView.setVisibility(visibility);
    }

    public void setSendButtonClickListener(OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }

    /**
     * 可编辑时为输入框中的号码，否则为设置的原号码
     */
    public String getPhoneNo() {
        // Reading the saved phoneNo when not editable keeps a masked display out of the returned
        // value.
        if (editable) {
            return phoneEdit.getText().toString().trim();
        }
        return phoneNo;
    }

    public void setPhoneNo(String phone) {
        phoneNo = phone == null ? "" : phone;
        phoneEdit.setText(phoneNo);
    }

    /**
     * 显示时隐去中间四位：13812345678 显示为 138****5678
     */
    public void setPhoneNOWithStar(String phone) {
        phoneNo = phone == null ? "" : phone;
        if (!StringUtil.emptyOrNull(phoneNo) && phoneNo.length() >= 11) {
            // Keeps the first three characters and everything from index 7 on, so an 11-digit
            // number shows its last four. Numbers shorter than 11 are shown unmasked.
            phoneEdit.setText(phoneNo.substring(0, 3) + "****" + phoneNo.substring(7));
        } else {
            phoneEdit.setText(phoneNo);
        }
    }

    public void showLoading() {
        // Disabling the button while loading blocks a second request. hideLoading does not
        // re-enable it; startCountdown and resetSendButton decide that.
        progressLayout.getChildAt(0).setVisibility(VISIBLE);
        sendButton.setEnabled(false);
    }

    public void hideLoading() {
        progressLayout.getChildAt(0).setVisibility(GONE);
    }

    /**
     * 验证码已发出：倒计时期间按钮不可用
     */
    public void startCountdown() {
        hideLoading();
        // Removing a pending tick first keeps two countdowns from running if this is called twice.
        handler.removeCallbacks(countdownTask);
        secondsLeft = COUNTDOWN_SECONDS;
        sendButton.setEnabled(false);
        sendButton.setText(getContext().getString(R.string.pay_resend_verify_code, secondsLeft));
        handler.postDelayed(countdownTask, 1000);
    }

    public void resetSendButton() {
        // Stopping the countdown first keeps a later tick from overwriting the restored button
        // text.
        handler.removeCallbacks(countdownTask);
        hideLoading();
        sendButton.setEnabled(true);
        sendButton.setText(R.string.pay_get_verify_code);
    }
}
