/*
 * Holds the search settings for fetching one hotel's daily rooms. It has a hotel id, a data type
 * whose annotation lists 1 for domestic and 2 for overseas, and a city id. The constructor sets
 * the service code, and clone() copies the bean via super.clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * 获得酒店每日房型信息的搜索设置
 * 
 *
 */
public class HotelIdSearchSettingModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The code is set after super(), so it overrides any value from the base.
	 */
	public HotelIdSearchSettingModel() {
		super();
		this.realServiceCode = "15100102";
	}

	/** 酒店ID */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int hotelId = 0;

	/** 1:国内酒店  2：海外酒店;*/
	@SerializeField(format = "1 = 国内酒店;;2 = 海外酒店;", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int hotelDataType = 0;

	/** 城市id号:*/
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cityID = 0;


	/**
	 * All three own fields are primitives, so the copy is independent. Null is returned after
	 * logging if super.clone() throws.
	 */
	@Override
	public HotelIdSearchSettingModel clone() {
		HotelIdSearchSettingModel cloneBean = null;
		try {
			cloneBean = (HotelIdSearchSettingModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}

}
