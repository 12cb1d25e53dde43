package ctrip.base.logical.component.commonview.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ctrip.foundation.util.StringUtil;

/**
 * Caps the input at maxLength as measured by StringUtil.getLength, which may differ from
 * String.length().
 */
class PayTypeFragment$14 implements TextWatcher {
    final PayTypeFragment fragment;
    final EditText editText;
    final int maxLength;

    PayTypeFragment$14(PayTypeFragment payTypeFragment, EditText editText, int maxLength) {
        this.fragment = payTypeFragment;
        this.editText = editText;
        this.maxLength = maxLength;
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        try {
            int selectionStart = this.editText.getSelectionStart();
            int selectionEnd = this.editText.getSelectionEnd();
            // On overflow, removes the character just before the cursor, taking the most recent
            // keystroke back out.
            if (StringUtil.getLength(editable.toString()) > this.maxLength) {
                // A selection start of 0 gives a start index of -1 and throws, so the catch below
                // swallows the failure.
                editable.delete(selectionStart - 1, selectionEnd);
                // setTextKeepState keeps the cursor position after the text is replaced.
                this.editText.setTextKeepState(editable);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int s, int n, int n2) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int n, int n2, int n3) {
    }
}
