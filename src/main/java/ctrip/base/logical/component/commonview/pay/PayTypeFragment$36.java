/*
 * Listens for editor actions on the given EditText, hides the soft keyboard when the done action
 * arrives, and reports every action as handled.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;

class PayTypeFragment$36
  implements TextView.OnEditorActionListener
{
  final PayTypeFragment fragment;
  final EditText text;
  
  PayTypeFragment$36(PayTypeFragment paramPayTypeFragment, EditText paramEditText)
  {
    this.fragment = paramPayTypeFragment;
    this.text = paramEditText;
  }
  
  @Override
  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    // IME action "done"
    if (paramInt == 6) {
      KeyboardHelper.hideKeyboard(this.text);
    }
    // Returning true for all actions, not only done, consumes each of them so the default editor
    // handling does not run.
    return true;
  }
}
