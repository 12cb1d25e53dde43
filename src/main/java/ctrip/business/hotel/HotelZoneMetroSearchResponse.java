/*
 * Response bean for the zone and metro search, created with service code 15005201 like its
 * request. Its one serialized field is an optional list of zone and metro models, and clone
 * reassigns that list with BeanListCloner.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelZoneMetroInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelZoneMetroSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * Index 0. It starts as an empty list, so a bean that was never filled shows no entries rather
	 * than null.
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.List, serverType = "HotelZoneMetroInformation", index = 0)  
	public ArrayList<HotelZoneMetroInformationModel> hotelZoneMetroInforList = new ArrayList<HotelZoneMetroInformationModel>();

	public HotelZoneMetroSearchResponse() {
		super();
		this.realServiceCode = "15005201";
	}

	@Override
	public HotelZoneMetroSearchResponse clone() {
		HotelZoneMetroSearchResponse retBean = null;
		try {
			retBean = (HotelZoneMetroSearchResponse) super.clone();
			// Without this step the copy would keep the list object that super.clone left in it.
			retBean.hotelZoneMetroInforList = BeanListCloner.cloneBeans(this.hotelZoneMetroInforList);
		} catch (Exception e) {
			// Logged; null comes back if super.clone itself failed.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}
}
