package ctrip.base.logical.component.commonview.pay;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.base.logical.component.widget.CtripKeyboardEditText;

/**
 * Advances focus on "next" and keeps only one keyboard visible when the next field uses the custom
 * keyboard.
 */
class PayTypeFragment$35
  implements TextView.OnEditorActionListener
{
  final PayTypeFragment fragment;
  final EditText firstText;
  final EditText nextText;
  
  PayTypeFragment$35(PayTypeFragment paramPayTypeFragment, EditText paramEditText1, EditText paramEditText2)
  {
    this.fragment = paramPayTypeFragment;
    this.firstText = paramEditText1;
    this.nextText = paramEditText2;
  }
  
  @Override
  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    // IME action "next"
    if (paramInt == 5)
    {
      this.firstText.clearFocus();
      this.nextText.requestFocus();
      // The system keyboard is hidden so that the custom keyboard does not appear on top of it.
      if (((this.nextText instanceof CtripKeyboardEditText)) && (((CtripKeyboardEditText)this.nextText).usesCtripKeyboard()))
      {
        KeyboardHelper.hideKeyboard(this.firstText);
        ((CtripKeyboardEditText)this.nextText).dismissCtripKeyboard();
      }
    }
    // Always consumes the action, so the default IME handling never runs, even for actions other
    // than "next".
    return true;
  }
}
