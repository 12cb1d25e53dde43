/*
 * Handles one response of a flight city sync task whose bean may carry either domestic
 * airport-city data or international city data. senderSuccess looks at the runtime class of the
 * bean at the given index and, for the recognized type, writes its list into the matching flight
 * city table and stores the list size in LoadCacheBean.
 */
package ctrip.sender.system;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.other.OtherAirportCityDataSynchronizeResponse;
import ctrip.business.other.OtherIntlCityDataSynchronizeResponse;
import ctrip.business.other.model.OtherAirportCityDataSynchronizeModel;
import ctrip.business.other.model.OtherIntlCityDataSynchronizeModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.system.LoadCacheBean;

import java.util.ArrayList;

class LoadSender$26 extends SenderCallBack {
	
	final LoadSender sender;

	LoadSender$26(LoadSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask senderTask, int index) {
		ResponseEntity entity = senderTask.getResponseEntityArr()[index];
		ArrayList<OtherIntlCityDataSynchronizeModel> intlCityList;
		// Exact class comparison means a subclass of either response type matches neither branch,
		// and the call still returns true.
		if (entity.getResponseBean().getClass() == OtherAirportCityDataSynchronizeResponse.class) {
			ArrayList<OtherAirportCityDataSynchronizeModel> list = ((OtherAirportCityDataSynchronizeResponse) entity.getResponseBean()).airportCityDataSyncList;
			// A null list leaves both the table and the cached count untouched.
			if (list != null) {
				FlightDBUtils.updateTableFlightCity(list);
				LoadCacheBean.getInstance().flightCityCount = list.size();
			}
		}
		if (entity.getResponseBean().getClass() == OtherIntlCityDataSynchronizeResponse.class) {
			intlCityList = ((OtherIntlCityDataSynchronizeResponse) entity.getResponseBean()).intlCityDataSyncList;
			if (intlCityList != null) {
				FlightDBUtils.updateTableIntlFlightCity(intlCityList);
				LoadCacheBean.getInstance().globalFlightCityCount = intlCityList.size();
			}
		}
		return true;
	}
}
