/*
 * Carries an existing smart trip card together with its new departure and arrival date strings,
 * all fixed at construction; getSmartTripId reads the ID from the old model, so that model must
 * not be null.
 */
package ctrip.viewcache.myctrip;

import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.tourcache.TourActivityCache;

/**
 * 用于智能行程更新，缓存需要更新的智能行程
 * */
public class UpdateSmartTripCacheBean extends TourActivityCache {

	private TravelOrderInformationModel oldModel;
	private String newDepartDate;
	private String newArriveDate;

	public UpdateSmartTripCacheBean(TravelOrderInformationModel oldModel,
			String newDepartDate, String newArriveDate) {
		this.oldModel = oldModel;
		this.newDepartDate = newDepartDate;
		this.newArriveDate = newArriveDate;
	}

	public long getSmartTripId() {
		return oldModel.smartTripID;
	}

	public String getArriveDate() {
		return newArriveDate;
	}

	public String getDepartDate() {
		return newDepartDate;
	}

	public TravelOrderInformationModel getOldModel() {
		return oldModel;
	}

}
