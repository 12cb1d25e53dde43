/*
 * Listener for the aviation-insurance switch: logs open or close, stores the choice on the
 * fragment's insurance model, redraws that section, saves both insurance choices, then notifies
 * the fragment.
 */
package ctrip.android.view.flight.inland.fragment;

import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderFragment$27 implements CompoundButton.OnCheckedChangeListener {
	final FlightOrderFragment fragment;

	FlightOrderFragment$27(FlightOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		if (b) {
			CtripActionLogUtil.logCode("c_aviationinsur_open");
		}
		else {
			CtripActionLogUtil.logCode("c_aviationinsur_close");
		}

		fragment.aviationInsurance.isSelectBuy = b;

		fragment.refreshAviationInsurance(false);

		// Both flags are saved together, and a missing insurance model counts as not selected.
		fragment.saveInsuranceSelection(fragment.aviationInsurance != null ? fragment.aviationInsurance.isSelectBuy : false, fragment.delayInsurance != null ? fragment.delayInsurance.isSelectBuy : false);

		fragment.onAviationInsuranceChanged();

		fragment.afterUserAction();
	}
}
