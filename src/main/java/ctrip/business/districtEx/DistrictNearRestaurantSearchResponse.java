/*
 * Response bean for the nearby restaurant search, under the request's service code. It holds a
 * list of restaurant item models at index 0, then flag and extension, and has no total count
 * field.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.NearRestaurantItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictNearRestaurantSearchResponse extends CtripBusinessBean
		implements Cloneable {
	/**
	 * Initialized to an empty list rather than null.
	 */
	@SerializeField(type = SerializeType.List, require = false, format = "", serverType = "NearRestaurantItem", index = 0, length = 0)
	public ArrayList<NearRestaurantItemModel> restaurantItemList = new ArrayList<NearRestaurantItemModel>();
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 1, length = 10)
	public int flag = 0;
	@SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 2, length = 0)
	public String extension = "";

	public DistrictNearRestaurantSearchResponse() {
		this.realServiceCode = "22000401";
	}

	@Override
	public DistrictNearRestaurantSearchResponse clone() {
		DistrictNearRestaurantSearchResponse result = null;
		try {
			result = (DistrictNearRestaurantSearchResponse) super.clone();
			// Gives the clone the list returned by BeanListCloner.cloneBeans. If that call throws,
			// the exception is logged and result is returned with the list reference super.clone()
			// copied.
			result.restaurantItemList = BeanListCloner
					.cloneBeans(this.restaurantItemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}

}
