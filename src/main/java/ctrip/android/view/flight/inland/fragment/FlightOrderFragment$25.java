/*
 * Click handler that logs the voucher-notice action code, tells the owning fragment a user action
 * happened, then has it open the coupon-usage H5 page.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.android.view.h5.url.H5FlightTicketsURL;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderFragment$25 implements View.OnClickListener {
	final FlightOrderFragment fragment;

	FlightOrderFragment$25(FlightOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		CtripActionLogUtil.logCode("c_voucher_notice");

		fragment.afterUserAction();

		fragment.openH5Page(H5FlightTicketsURL.eH5FlightTicketsURLType.H5FlightTicketsURLType_Coupon_Usage);
	}
}
