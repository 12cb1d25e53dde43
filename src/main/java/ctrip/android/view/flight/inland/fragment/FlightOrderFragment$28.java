/*
 * Listener for the delay-insurance switch, mirroring the aviation one: logs the new state, stores
 * it on the delay model, redraws, saves both choices and notifies the fragment.
 */
package ctrip.android.view.flight.inland.fragment;

import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderFragment$28 implements CompoundButton.OnCheckedChangeListener {
	final FlightOrderFragment fragment;

	FlightOrderFragment$28(FlightOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		if (b) {
			CtripActionLogUtil.logCode("c_delayinsur_open");
		}
		else {
			CtripActionLogUtil.logCode("c_delayinsur_close");
		}

		fragment.delayInsurance.isSelectBuy = b;

		fragment.refreshDelayInsurance(false);

		// The aviation flag is read back here so that changing this switch never clears the
		// other's saved choice.
		fragment.saveInsuranceSelection(fragment.aviationInsurance != null ? fragment.aviationInsurance.isSelectBuy : false, fragment.delayInsurance != null ? fragment.delayInsurance.isSelectBuy : false);
		fragment.onDelayInsuranceChanged();

		fragment.afterUserAction();
	}
}
