/*
 * Holds three required int ids for a hotel on a detail tag: hotel, brand and master hotel. They
 * are serialized at indices 0 to 2.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店基本信息
 */
public class DetailTagHotelBasicInfoModel extends CtripBusinessBean implements Cloneable{
		
	/**
	 * 酒店ID
	 */
	@SerializeField(index = 0, type = SerializeType.Int10, require = true, length = 0, serverType = "", format = "")
	public int hotelID = 0;
	/**
	 * 品牌ID
	 */
	@SerializeField(index = 1, type = SerializeType.Int10, require = true, length = 0, serverType = "", format = "")
	public int brandID = 0;
	/**
	 * 母酒店ID
	 */
	@SerializeField(index = 2, type = SerializeType.Int10, require = true, length = 0, serverType = "", format = "")
	public int masterHotelID = 0;

	/**
	 * Uses the same realServiceCode as DetailTagExtendServiceBasicInfoModel.
	 */
	public DetailTagHotelBasicInfoModel() {
		this.realServiceCode = "15005003";
	}

	/**
	 * All three fields are ints, so super.clone's copy is complete for them. On failure the error
	 * is logged and null is returned.
	 */
	@Override
	public DetailTagHotelBasicInfoModel clone() {
		DetailTagHotelBasicInfoModel out = null;
		try {
			out = (DetailTagHotelBasicInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
