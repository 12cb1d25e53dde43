/*
 * A focusable row of equal-width cells that acts as its own text editor. Digits arrive from
 * hardware keys through onKeyDown, or from the soft keyboard through the InputConnection, and both
 * paths go through appendDigit and deleteDigit. Those two and resetPassword are the only writers
 * of the password buffer. Each redraws every cell with refresh and then tells the length listener
 * when the buffer becomes full, stops being full or becomes empty.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;

/**
 * 支付密码的输入格：每位一格，输入的数字显示为圆点；收满、不满或清空时通知 PasswordLengthListener
 */
public class PasswordBlockView extends LinearLayout {

    private final PasswordDialog dialog;
    private final int passwordLen;
    private final TextView[] blocks;
    private final StringBuilder password = new StringBuilder();
    private PasswordLengthListener lengthListener;

    public PasswordBlockView(PasswordDialog dialog, Context context, int passwordLen) {
        super(context);
        this.dialog = dialog;
        this.passwordLen = passwordLen;
        setOrientation(HORIZONTAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // passwordLen fixes the cell count for the view's lifetime. With a length of 0 there are
        // no cells, and isPasswordComplete is true on an empty buffer.
        blocks = new TextView[passwordLen];
        for (int i = 0; i < passwordLen; i++) {
            TextView block = new TextView(context);
            block.setGravity(Gravity.CENTER);
            block.setBackgroundColor(i % 2 == 0 ? 0xfff5f5f5 : 0xffeeeeee);
            blocks[i] = block;
            // Width 0 with weight 1 splits the row evenly among the cells.
            addView(block, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        }
        // Tapping the row takes focus first, so the keyboard that is shown binds to this view's
        // input connection.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocus();
                KeyboardHelper.showSoftInput(PasswordBlockView.this);
            }
        });
    }

    public void setPasswordLengthCallback(PasswordLengthListener listener) {
        this.lengthListener = listener;
    }

    public String getPassword() {
        return password.toString();
    }

    public boolean isPasswordComplete() {
        return password.length() == passwordLen;
    }

    /**
     * Always fires both incomplete and cleared, even when the buffer was already empty.
     * deleteDigit, by contrast, reports only actual changes of state.
     */
    public void resetPassword() {
        password.setLength(0);
        refresh();
        if (lengthListener != null) {
            lengthListener.onPasswordIncomplete();
            lengthListener.onPasswordCleared();
        }
    }

    /**
     * 输入一位数字
     */
    public void appendDigit(char digit) {
        // Digits past passwordLen and any non-digit are dropped silently. Committing "a1"
        // therefore adds only '1'.
        if (password.length() >= passwordLen || digit < '0' || digit > '9') {
            return;
        }
        password.append(digit);
        refresh();
        if (lengthListener != null && isPasswordComplete()) {
            lengthListener.onPasswordFilled();
        }
    }

    /**
     * 删除最后一位
     */
    public void deleteDigit() {
        if (password.length() == 0) {
            return;
        }
        // Captured before deleting so that incomplete fires only on the step from full to not
        // full. With passwordLen 6, deleting from 6 digits fires it and deleting from 5 does not.
        boolean wasComplete = isPasswordComplete();
        password.deleteCharAt(password.length() - 1);
        refresh();
        if (lengthListener != null) {
            if (wasComplete) {
                lengthListener.onPasswordIncomplete();
            }
            if (password.length() == 0) {
                lengthListener.onPasswordCleared();
            }
        }
    }

    private void refresh() {
        for (int i = 0; i < passwordLen; i++) {
            // Cells before the buffer length show the mask character, and the rest are blank.
            blocks[i].setText(i < password.length() ? "\u25cf" : "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The key codes for 0 to 9 are consecutive, so the offset from KEYCODE_0 gives the
            // digit: KEYCODE_5 becomes '5'.
            appendDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteDigit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Returning true lets the input method treat this view as an editor and call
        // onCreateInputConnection.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a numeric keyboard with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // The false argument marks this as not a full editor. Committed text is fed straight into
        // appendDigit instead of being kept as editable text.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) {
                    appendDigit(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Any delete request removes exactly one digit, whatever beforeLength and
                // afterLength ask for.
                deleteDigit();
                return true;
            }
        };
    }
}
