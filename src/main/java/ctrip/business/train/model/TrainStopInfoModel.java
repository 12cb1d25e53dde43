/*
 * Describes one stop on a train's route as a serializable bean with optional fields, a fixed
 * realServiceCode and a clone that returns null on failure. Arrival, departure and stop times are
 * kept as strings and are never parsed here.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 车次经停站信息
 */
public class TrainStopInfoModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 站序
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	public int stationSequence = 0;

	/**
	 * 站名
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String stationName = "";

	/**
	 * 到站时间（HHmm）
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String arriveTime = "";

	/**
	 * 发车时间（HHmm）
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String departTime = "";

	/**
	 * 停留时间
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String stopTimes = "";

	public TrainStopInfoModel() {
		// Every stop record gets this fixed realServiceCode, which differs from the station
		// model's code.
		this.realServiceCode = "25100202";
	}

	@Override
	public TrainStopInfoModel clone() {
		// As in the other train models, a failure inside super.clone() is logged and null is
		// returned, so check the result before using it.
		TrainStopInfoModel model = null;
		try {
			model = (TrainStopInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return model;
	}
}
