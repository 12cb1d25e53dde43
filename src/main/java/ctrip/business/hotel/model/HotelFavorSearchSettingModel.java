/*
 * Carries the settings for this search: a city id and a paging offset, both required Int10 fields.
 * The bean has a fixed service code and a clone() that goes through super.clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelFavorSearchSettingModel extends CtripBusinessBean implements Cloneable {

	/**
	 * super() runs first, so this assignment wins over any code the base constructor stores.
	 */
	public HotelFavorSearchSettingModel() {
		super();
		this.realServiceCode = "15004701";
	}

	/** 城市id号 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cityID = 0;

	/** 游标 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int startOffset = 0;


	/**
	 * Both own fields are primitives, so the copy is independent once super.clone() succeeds. If
	 * it fails, the result is null.
	 */
	@Override
	public HotelFavorSearchSettingModel clone() {
		HotelFavorSearchSettingModel cloneBean = null;
		try {
			cloneBean = (HotelFavorSearchSettingModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}

}
