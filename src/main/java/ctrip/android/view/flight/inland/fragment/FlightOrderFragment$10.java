/*
 * Makes done and next actions in an order-form field hide the soft keyboard and consume the event.
 * Any other action returns false and gets the editor's default handling.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;

class FlightOrderFragment$10
  implements TextView.OnEditorActionListener
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$10(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
  {
    // 6 = IME_ACTION_DONE, 5 = IME_ACTION_NEXT
    if ((actionId == 6) || (actionId == 5))
    {
      KeyboardHelper.hideKeyboardOfFragment(this.fragment);
      // Returning true skips the TextView's own action handling, so focus does not move on to
      // another field after the keyboard hides.
      return true;
    }
    return false;
  }
}
