/*
 * Holds a hotel search condition: nineteen string filters at indexes 0 to 18, a nested
 * VoiceCoordinateModel at index 19 typed NullableClass, and a URL scheme at index 20. The string
 * filters cover hotel type, nearby and foreign flags, distance, city, check-in and check-out
 * dates, stay length, star, price, landmark, zone, location, brand, name, train station, metro
 * line and metro stop, and limit codes. Numeric filters such as star (1 to 5) and dayCount are
 * also strings. The limit format lists codes 1 to 5 for prepay, pay at hotel, gift card, wifi and
 * parking. Among the Voice models, only this one must deep-copy a nested object in clone.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店搜索条件
 */
public class VoiceHotelInfoModel extends CtripBusinessBean implements
		Cloneable {

	// 酒店类型
	@SerializeField(format = "1：普通酒店;2：惠选酒店;3：特价酒店;4：团购酒店", index = 0, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String hotelType = "";

	// 是否附近酒店
	@SerializeField(format = "True:在用户位置的附近;False:不在用户位置的附近", index = 1, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String isAroundMe = "";

	// 是否国际酒店
	@SerializeField(format = "True:在用户位置的附近;False:不在用户位置的附近", index = 2, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String isForeign = "";

	// 距离
	@SerializeField(format = "Max", index = 3, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String arroundDistance = "";

	// 城市名称
	@SerializeField(format = "城市名称", index = 4, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String cityName = "";

	// 入住时间
	@SerializeField(format = "yyyy.mm.dd", index = 5, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String checkIndDate = "";

	// 退房时间
	@SerializeField(format = "yyyy.mm.dd", index = 6, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String checkOutDate = "";

	// 入住天数
	@SerializeField(format = "数字", index = 7, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String dayCount = "";

	// 星级
	@SerializeField(format = "1:一星级;2:二星级;3:三星级;4:四星级;5:五星级", index = 8, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String star = "";

	// 价格
	@SerializeField(format = "", index = 9, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String price = "";

	// 地标名称
	@SerializeField(format = "", index = 10, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String landMark = "";

	// 热门商圈
	@SerializeField(format = "", index = 11, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String zone = "";

	// 地理位置
	@SerializeField(format = "", index = 12, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String location = "";

	// 酒店品牌
	@SerializeField(format = "", index = 13, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String hotelBrand = "";

	// 酒店名称
	@SerializeField(format = "", index = 14, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String hotelName = "";

	// 火车站
	@SerializeField(format = "", index = 15, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String trainStation = "";

	// 地铁路线
	@SerializeField(format = "", index = 16, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String trainLine = "";

	// 地铁站
	@SerializeField(format = "", index = 17, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String stationName = "";

	// 限制条件
	@SerializeField(format = "1:需要预付;2:到店支付;3:支持礼品卡;4:有wifi;5:有停车场", index = 18, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String limit = "";

	// 坐标
	@SerializeField(format = "", index = 19, require = false, length = 0, type = SerializeType.NullableClass, serverType = "VoiceCoordinate")
	public VoiceCoordinateModel coordinateModel = new VoiceCoordinateModel();
	// url_schema
	@SerializeField(format = "", index = 20, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String urlSchema = "";

	/**
	 * Every string starts empty and coordinateModel starts as a fresh VoiceCoordinateModel, so a
	 * new instance has a non-null coordinate. That nested constructor sets the same service code
	 * as this one.
	 */
	public VoiceHotelInfoModel() {
		super();
		realServiceCode = "30100301";
	}

	@Override
	public VoiceHotelInfoModel clone() {
		// ret stays null if super.clone throws; the exception is logged, not rethrown.
		VoiceHotelInfoModel ret = null;
		try {
			// After this shallow copy, ret.coordinateModel is the same object as
			// this.coordinateModel. The following lines give the copy its own instance so that
			// edits to one coordinate do not show in the other.
			ret = (VoiceHotelInfoModel) super.clone();
			// The field is public and can be null. When it is null, the copy simply keeps null. If
			// the nested clone itself fails, it returns null, so the copy can end with a null
			// coordinate even when the original had one.
			if (coordinateModel != null) {
				ret.coordinateModel = coordinateModel.clone();
			}
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
}
