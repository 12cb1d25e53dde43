/*
 * Vertical content view for the change-phone dialog: a title, an 11-character phone field, and a
 * row of cancel and confirm buttons of equal width. It creates no window itself; the owner places
 * it in one and registers the two callbacks. The buttons read the callback fields at click time,
 * so callbacks may be set or replaced after construction. The confirm callback receives the
 * trimmed field text with no format check.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;

/**
 * 修改银行预留手机号的对话框内容：输入新号码，确定或取消
 */
public class UpdatePhoneDialog extends LinearLayout {

    /**
     * Called on confirm with the trimmed field text, which may be empty.
     */
    public interface OnUpdatePhoneClickListener {
        void onClick(String phone);
    }

    public interface OnUpdatePhoneCancelListener {
        void onClick();
    }

    private final EditText phoneEdit;
    private OnUpdatePhoneClickListener okClickListener;
    private OnUpdatePhoneCancelListener cancelClickListener;

    public UpdatePhoneDialog(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        TextView titleView = new TextView(context);
        titleView.setText(R.string.pay_update_phone_title);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        phoneEdit = new EditText(context);
        phoneEdit.setHint(R.string.pay_phone_hint);
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneEdit.setSingleLine(true);
        addView(phoneEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setId(R.id.left_btn);
        cancelButton.setText(R.string.cancel);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cancel callback set, the button does nothing.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                }
            }
        });
        buttons.addView(cancelButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        Button okButton = new Button(context);
        okButton.setText(R.string.ok);
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okClickListener != null) {
                    // The number is trimmed but not validated. With no callback set, the click is
                    // ignored.
                    okClickListener.onClick(phoneEdit.getText().toString().trim());
                }
            }
        });
        buttons.addView(okButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getmEditText() {
        return phoneEdit;
    }

    public void setOnOkClickListener(OnUpdatePhoneClickListener listener) {
        this.okClickListener = listener;
    }

    public void setOnCancelClickListener(OnUpdatePhoneCancelListener listener) {
        this.cancelClickListener = listener;
    }
}
