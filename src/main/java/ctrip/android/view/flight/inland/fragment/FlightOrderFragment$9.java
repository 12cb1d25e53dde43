/*
 * Callback for the passenger card request. On success or failure alike, it rebuilds the widget
 * show list from the outbound and return card lists, then loads the passenger cards into the
 * fragment.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.android.activity.callback.ActionCallback;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.viewmodel.ResponseModel;

class FlightOrderFragment$9 extends ActionCallback {
	final FlightOrderFragment fragment;

	FlightOrderFragment$9(FlightOrderFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String modelName, ResponseModel responseModel, boolean status) {
		FlightCommUtil.getPersonWidgetShowList(fragment.cacheBean.airlinePassengerCardListGo, fragment.cacheBean.airlinePassengerCardListReturn);
		fragment.loadPassengerCards();
	}

	@Override
	public void onFail(String modelName, ResponseModel responseModel, boolean status) {
		// Failure takes the same path, so the cards load from whatever lists the cache already
		// holds.
		FlightCommUtil.getPersonWidgetShowList(fragment.cacheBean.airlinePassengerCardListGo, fragment.cacheBean.airlinePassengerCardListReturn);
		fragment.loadPassengerCards();
	}
}
