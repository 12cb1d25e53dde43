package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.view.flight.inland.FlightChangePassengerActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Click handler for a passenger row that opens the change-passenger screen for that row.
 */
class PassengerViewHelper$1 implements View.OnClickListener {
	final int position;

	final PassengerViewHelper owner;

	PassengerViewHelper$1(PassengerViewHelper helper, int position) {
		this.owner = helper;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Repeat taps in quick succession are ignored so the screen is not opened twice.
		if (!ClickUtil.isFastDoubleClick()) {
			CtripActionLogUtil.logCode("c_change");

			// The row index is stored on the shared callback before navigating, so the result
			// applies to this row.
			owner.fragment.personCallback.currIndex = this.position;
			BusinessDialogHelper.goToActivity(ActivityRegistry.getInstance().getTarget(FlightChangePassengerActivity.class),
					owner.fragment.personCallback,
					null,
					owner.fragment,
					(CtripBaseActivityV2) owner.fragment.getActivity());
		}
	}
}
