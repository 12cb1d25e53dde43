/*
 * Click handler that opens login through LoginHelper, using a login model built with argument 1,
 * from the fragment's current activity.
 */
package ctrip.android.view.hotel.inland;

import android.view.View;

import ctrip.android.activity.helper.LoginHelper;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;

class HotelListFragment2$1 implements View.OnClickListener {
	final HotelListFragment2 outer;

	HotelListFragment2$1(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void onClick(View view) {
		LoginHelper.goLogin(new CtripLoginModel.LoginModelBuilder(1).creat(), this.outer.getActivity());
	}
}
