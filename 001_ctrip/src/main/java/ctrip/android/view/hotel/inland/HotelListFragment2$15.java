package ctrip.android.view.hotel.inland;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.model.HotelFilterConditionModel;

class HotelListFragment2$15 implements View.OnClickListener {
	final HotelListFragment2 outer;

	HotelListFragment2$15(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void onClick(View v) {
		CtripActionLogUtil.logCode("c_delete_condition");
		Object object = v.getTag();
		// Only views tagged with a HotelFilterConditionModel are condition chips.
		if(((object == null) || !(object instanceof HotelFilterConditionModel))) {
			return;
		}

		this.outer.cacheBean.filterModel.reduceSelectCondition(this.outer.cacheBean.filterModel.getAllFilterCondition(), ((HotelFilterConditionModel)object));
		// The reduced filter is shared with the inquiry cache bean, so the next request uses it.
		this.outer.inquireCacheBean.filterModel = this.outer.cacheBean.filterModel;
		this.outer.loadType = 268435468;
		this.outer.sendRequest();
	}
}
