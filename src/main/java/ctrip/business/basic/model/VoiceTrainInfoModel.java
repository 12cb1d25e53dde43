/*
 * Holds a train ticket search condition as eight optional strings at indexes 0 to 7: train type,
 * departure and arrival cities and stations, a departure date range, seat class and h5Url. The
 * seatType format lists first class, second class, hard seat, soft seat, hard sleeper and soft
 * sleeper. The h5Url format text describes a URL scheme for the native train-ticket page.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 火车票搜索条件
 */
public class VoiceTrainInfoModel extends CtripBusinessBean implements
		Cloneable {

	// 车次类型
	@SerializeField(format = "", index = 0, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String trainType = "";

	// 出发城市
	@SerializeField(format = "", index = 1, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String departCity = "";

	// 到达城市
	@SerializeField(format = "", index = 2, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String arriveCity = "";

	// 出发车站
	@SerializeField(format = "", index = 3, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String departStation = "";

	// 到达车站
	@SerializeField(format = "", index = 4, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String arriveStation = "";

	// 出发日期
	@SerializeField(format = "yyyy.mm.dd HH:MM-yyyy.mm.dd HH:MM", index = 5, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String departDate = "";

	// 座位等级
	@SerializeField(format = "一等座;二等座;硬座;软座;硬卧;软卧", index = 6, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String seatType = "";

	// 针对火车票NATIVE 跳转使用
	@SerializeField(format = "火车票NATIVE url Schema 跳转", index = 7, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String h5Url = "";

	/**
	 * Every field starts empty and none is marked required; the constructor only sets the
	 * inherited service code.
	 */
	public VoiceTrainInfoModel() {
		super();
		realServiceCode = "30100301";
	}

	@Override
	public VoiceTrainInfoModel clone() {
		// With only String fields, super.clone yields a full copy. An exception is logged and null
		// is returned, so callers must allow for null.
		VoiceTrainInfoModel ret = null;
		try {
			ret = (VoiceTrainInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
}
