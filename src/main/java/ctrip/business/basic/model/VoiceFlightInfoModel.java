/*
 * Holds a flight search condition as ten string fields at indexes 0 to 9: trip type, departure and
 * arrival cities and airports, departure and return times, airline, a URL scheme and cabin class.
 * Only searchType is marked required; its format lists OW for a one-way ticket and RT for a round
 * trip. Both time fields take a start-to-end range written as yyyy.mm.dd HH:MM-yyyy.mm.dd HH:MM.
 * The subClass format lists economy, business and first class.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票搜索条件
 */
public class VoiceFlightInfoModel extends CtripBusinessBean implements
		Cloneable {

	// 搜索类型
	@SerializeField(format = "OW:单程机票;RT:往返机票", index = 0, require = true, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String searchType = "";

	// 出发城市
	@SerializeField(format = "城市名称", index = 1, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String departCity = "";

	// 到达城市
	@SerializeField(format = "城市名称", index = 2, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String arriveCity = "";

	// 出发机场
	@SerializeField(format = "机场名称", index = 3, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String departStation = "";

	// 到达机场
	@SerializeField(format = "机场名称", index = 4, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String arriveStation = "";

	// 出发时间
	@SerializeField(format = "yyyy.mm.dd HH:MM-yyyy.mm.dd HH:MM", index = 5, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String departTime = "";

	// 返程时间
	@SerializeField(format = "yyyy.mm.dd HH:MM-yyyy.mm.dd HH:MM", index = 6, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String returnTime = "";

	// 航空公司
	@SerializeField(format = "东方航空", index = 7, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String airline = "";
	// url_schema
	@SerializeField(format = "", index = 8, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String urlSchema = "";
	// 舱位类型
	@SerializeField(format = "经济舱;公务舱;头等舱", index = 9, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String subClass = "";

	/**
	 * All ten strings start empty, including the required searchType, so it stays empty until a
	 * caller assigns it. The constructor itself only sets the inherited service code.
	 */
	public VoiceFlightInfoModel() {
		super();
		realServiceCode = "30100301";
	}

	@Override
	public VoiceFlightInfoModel clone() {
		// The fields are all Strings, so the shallow copy from super.clone is complete. A caught
		// exception is logged, and null is returned instead of a copy.
		VoiceFlightInfoModel ret = null;
		try {
			ret = (VoiceFlightInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
}
