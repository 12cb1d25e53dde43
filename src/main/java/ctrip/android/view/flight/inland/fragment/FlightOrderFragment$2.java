/*
 * Logs a voucher click code each time the checkbox changes state, in either direction, then marks
 * the order fragment as having a pending action.
 */
package ctrip.android.view.flight.inland.fragment;

import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderFragment$2
  implements CompoundButton.OnCheckedChangeListener
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$2(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    CtripActionLogUtil.logCode("c_voucher");
    this.fragment.setPendingAction();
  }
}
