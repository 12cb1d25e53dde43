/*
 * Handles a successful international city sync response by writing the returned city list into the
 * international flight city table and storing its size as globalFlightCityCount in the
 * LoadCacheBean singleton.
 */
package ctrip.sender.system;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.other.OtherIntlCityDataSynchronizeResponse;
import ctrip.business.other.model.OtherIntlCityDataSynchronizeModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.system.LoadCacheBean;

import java.util.ArrayList;

class LoadSender$24 extends SenderCallBack {
	
	final LoadSender sender;

	LoadSender$24(LoadSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		ArrayList<OtherIntlCityDataSynchronizeModel> list = ((OtherIntlCityDataSynchronizeResponse) task.getResponseEntityArr()[index].getResponseBean()).intlCityDataSyncList;
		// A null list skips both the table update and the count, leaving the old count; an empty
		// list is still written and sets the count to 0.
		if (list != null) {
			FlightDBUtils.updateTableIntlFlightCity(list);
			LoadCacheBean loadCacheBean = LoadCacheBean.getInstance();
			loadCacheBean.globalFlightCityCount = list.size();
		}
		return true;
	}
}
