/*
 * Holds one station record as a serializable bean with seven optional fields, which carry index
 * positions 0 to 6 in declaration order. The class comment ties database column names to field
 * names, so renaming a field also renames its column. The constructor fixes realServiceCode, and
 * clone copies the bean through the superclass.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 火车站信息（同步后存入火车站数据库，列名与字段名一致）
 */
public class TrainStationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 车站ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
	public int stationID = 0;

	/**
	 * 车站名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String stationName = "";

	/**
	 * 全拼
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String pinYin = "";

	/**
	 * 拼音首字母
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String pinYinHead = "";

	/**
	 * 所在城市ID
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
	public int ctripCityID = 0;

	/**
	 * 所在城市名称
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String cityName = "";

	/**
	 * 电报码
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String teleCode = "";

	public TrainStationModel() {
		// Every instance gets this same code, and no field value affects it.
		this.realServiceCode = "25101301";
	}

	@Override
	public TrainStationModel clone() {
		// Stays null if super.clone() throws, so a failed copy is logged and reaches the caller as
		// null rather than as an exception.
		TrainStationModel model = null;
		try {
			model = (TrainStationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return model;
	}
}
