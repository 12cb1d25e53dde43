/*
 * Groups cities under one category for a city search, a category id and name plus a list of city
 * models, and clones itself with a separately produced city list.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelSearchCityModel extends CtripBusinessBean implements Cloneable {

	public HotelSearchCityModel() {
		// Uses a different realServiceCode from the room models, shared with the keyword models.
		this.realServiceCode = "17000701";
	}
	
	/**
	 * Serialized as Int10, unlike the Int32 Default integers of the room models.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int categoryId = 0; 

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String categoryName = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "HotelCity", type = SerializeType.List)
	public ArrayList<HotelCityModel> cityList = new ArrayList<HotelCityModel>();
	
	/**
	 * After the super.clone() copy, cityList is replaced with the list returned by
	 * BeanListCloner.cloneBeans so the clone does not keep the original list reference; if
	 * super.clone() throws, null is returned.
	 */
	@Override
	public HotelSearchCityModel clone() {
		HotelSearchCityModel ret = null;
		try {
			ret = (HotelSearchCityModel)super.clone();
			ret.cityList = BeanListCloner.cloneBeans(cityList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
	
}
