/*
 * Response to the statistics query: an optional list of HotelStatInformationModel entries held in
 * cityList. clone() reassigns that list from BeanListCloner.cloneBeans after super.clone().
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelStatInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelFavoriteStatSearchResponse extends CtripBusinessBean implements
		Cloneable {
	// Fileds
	@SerializeField(index = 0, length = 0, require = false, format = "", type = SerializeType.List, serverType = "HotelStatInformation")
	public ArrayList<HotelStatInformationModel> cityList = new ArrayList<HotelStatInformationModel>();

	// Constructors
	public HotelFavoriteStatSearchResponse() {
		this.realServiceCode = "15004601";
	}

	@Override
	public HotelFavoriteStatSearchResponse clone() {
		HotelFavoriteStatSearchResponse myClone = null;
		try {
			myClone = (HotelFavoriteStatSearchResponse) super.clone();
			myClone.cityList =BeanListCloner.cloneBeans(cityList);
		} catch (Exception e) {
			// If super.clone() throws, null is returned. If the list copy throws, the copy keeps
			// the list that super.clone() gave it.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
