package ctrip.base.logical.component.commonview.pay;

import android.widget.EditText;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.base.logical.component.widget.FocusNextListener;

/**
 * Moves focus from the first field to the second and opens the system keyboard on it.
 */
class PayTypeFragment$33
  implements FocusNextListener
{
  final PayTypeFragment fragment;
  final EditText firstText;
  final EditText secondText;
  
  PayTypeFragment$33(PayTypeFragment paramPayTypeFragment, EditText paramEditText1, EditText paramEditText2)
  {
    this.fragment = paramPayTypeFragment;
    this.firstText = paramEditText1;
    this.secondText = paramEditText2;
  }
  
  @Override
  public void onFocusNext()
  {
    this.firstText.clearFocus();
    this.secondText.requestFocus();
    // Focus is requested first so that the keyboard attaches to the second field.
    KeyboardHelper.showKeyboard(this.secondText);
  }
}
