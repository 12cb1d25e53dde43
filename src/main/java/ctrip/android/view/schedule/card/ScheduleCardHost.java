/*
 * Links cards to their screen by supplying the fragment, session id, dialog tag and card view that
 * the card helpers need, and by receiving selection and state callbacks. The hooks do nothing by
 * default, getExtraView returns null and isBusy returns false.
 */
package ctrip.android.view.schedule.card;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import ctrip.android.view.schedule.DialogProvider;
import ctrip.android.view.schedule.fragment.OpenInterceptable;
import ctrip.business.basic.model.TravelOrderInformationModel;

public abstract class ScheduleCardHost {
	public OpenInterceptable getExtraView() {
		return null;
	}

	public abstract void handleAction(String jsonConfig, String[] keys, TravelOrderInformationModel order);

	public abstract DialogProvider getCardView();

	public abstract String getDialogTag();
	
	public abstract String getSessionId();

	public abstract Fragment getFragment();

	public abstract boolean isAvailable();
	
	public void onIndexChanged(int index){
		
	}
	
	/**
	 * BaseScheduleCard calls this when the user confirms deletion of an order.
	 */
	public void onSelected(TravelOrderInformationModel model){};

	public void onUpdated(TravelOrderInformationModel order) {

	}
	
	public void onSizeChanged(int oldValue, int newValue){
		
	}

	public void onShow() {
	}
	public void onHide() {
	}

	public void onRestore(Bundle savedInstanceState) {
	}

	/**
	 * When true, cards skip the tap mask and consume long presses without a dialog.
	 */
	public boolean isBusy() {
		return false;
	}

}
