package ctrip.android.view.hotel.inland;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.location.LocationUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelListFragment2$17 implements View.OnClickListener {
	final HotelListFragment2 outer;

	HotelListFragment2$17(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void onClick(View view) {
		CtripActionLogUtil.logCode("c_relocate");
		this.outer.checkKeywordValid("HO11011", "HO21009");
		// With location services off, a single-button dialog is shown and the bar is marked as
		// failed instead of locating.
		if(LocationUtil.isLocationEnabled(CtripBaseApplication.getInstance())) {
			this.outer.startLocating();
		}
		else {
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
			builder.setDialogTitle(this.outer.getString(2131561537)).setDialogContext(this.outer.getString(2131561538)).setSingleText(this.outer.getString(2131563959));
			CtripDialogExchangeModel dialogModel = builder.creat();
			// The fragment receives the dialog callbacks.
			DialogHelper2.showDialog(this.outer.getFragmentManager(), dialogModel, this.outer, ((CtripBaseActivityV2)this.outer.getActivity()));
			this.outer.locationBar.onLocateFailed();
		}
	}
}
