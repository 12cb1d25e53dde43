/*
 * Carries the parameters of a detail query for one hotel: hotel ID, nested filter settings,
 * pay-type and control bit maps, and room and type codes. Each field's @SerializeField gives its
 * wire index, type and whether it is required. The constructor sets the same realServiceCode that
 * HotelDetailSearchV2Response uses. clone() copies the bean and gives the copy its own clone of
 * the nested filter model.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelSearchSettingModel;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelDetailSearchV2Request extends CtripBusinessBean implements
		Cloneable {
	// Fileds
	// Service Protocol Version for Mobile
	@SerializeField(index = 0, length = 0, require = true, format = "",  type = SerializeType.Int4, serverType = "")
	public int serviceVersion = 0;

	// HotelID for query hotel detail information
	@SerializeField(index = 1, length = 0, require = true, format = "", type = SerializeType.Int10, serverType = "")
	public int hotelID = 0;
	
	/**
	 * Nested filter settings, sent with server type HotelSearchSetting; clone() checks this field
	 * for null before copying it.
	 */
	@SerializeField(index = 2, length = 0, require = true, format = "", type = SerializeType.NullableClass, serverType = "HotelSearchSetting")
	public HotelSearchSettingModel htlBasicFilterParamsModel = new HotelSearchSettingModel();
	
	/**
	 * Bit flags combined by sum: 1 asks for prepaid-only hotels, 2 for pay-at-hotel-only hotels
	 * and 4 for gift card support, while 0 means no restriction. For example, 1 + 4 = 5 asks for
	 * prepaid hotels that take gift cards.
	 */
	@SerializeField(index = 3, length = 0, require = true, format = "0 = 不限;;1 = 仅提供预付房型的酒店;;2 = 仅提供现付房型的酒店;;4 = 支持礼品卡;", type = SerializeType.Int4, serverType = "")
	public int payTypeBitMap = 0;
	/**
	 * Flags by sum: 2 allows fully booked hotels to be listed and 4 allows early-morning orders,
	 * so 6 sets both.
	 */
	@SerializeField(index = 4, length = 0, require = true, format = "2 = 可显示含满房酒店; ;4 = 可支持凌晨订单;", type = SerializeType.Int4, serverType = "")
	public int controlBitMap = 0;
	@SerializeField(index = 5, length = 0, require = true, format = "", type = SerializeType.Boolean, serverType = "")
	public boolean isNeedRoomInfo = false;
	@SerializeField(index = 6, length = 0, require = true, format = "房间数", type = SerializeType.Int4, serverType = "")
	public int roomQuantity = 0;
	/**
	 * Per the format, 1 is domestic, 2 overseas and 3 Taiwan hotels; the default 0 is not among
	 * the listed values.
	 */
	@SerializeField(index = 7, length = 0, require = true, format = "1 = 国内酒店;;2 = 海外酒店;;3 = 台湾酒店", type = SerializeType.Int4, serverType = "")
	public int hotelDataType = 0;
	@SerializeField(index = 8, length = 0, require = true, format = "0 = 普通酒店；;1 = 推荐酒店；", type = SerializeType.Int4, serverType = "")
	public int hotelSourceType = 0;
	@SerializeField(index = 9, length = 0, require = true, format = "0 = 普通酒店;;1 = 惠选酒店;;2 = 团购酒店;;3 = 推荐和感兴趣酒店;;4 = 特价普通酒店；", type = SerializeType.Int4, serverType = "")
	public int hotelPriceType = 0;

	// Constructors
	public HotelDetailSearchV2Request() {
		this.realServiceCode = "15100202";
	}
	@Override
	public HotelDetailSearchV2Request clone() {
		HotelDetailSearchV2Request myClone = null;
		try {
			myClone = (HotelDetailSearchV2Request) super.clone();
			if (htlBasicFilterParamsModel != null) {
				// Only the nested model needs its own copy, since the other fields are primitives.
				// When it is null the step is skipped and the copy keeps what super.clone() set.
				myClone.htlBasicFilterParamsModel=htlBasicFilterParamsModel.clone();
			}		

		} catch (Exception e) {
			// Exceptions are logged, not rethrown. If super.clone() fails, null is returned; if
			// the nested clone fails, the partly copied object is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
