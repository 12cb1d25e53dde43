/*
 * Represents one train-station record used for incremental search-condition synchronization. It
 * holds city and station ids, Chinese, English and Japanese names, the pinyin initial, version and
 * update type, default and weight flags, coordinates, popularity and a data id. All fourteen
 * fields are optional and numbered 0 to 13 in declaration order. latitude and longitude are
 * Strings although their serverType is Double, so any numeric use needs parsing, and an empty
 * string means no value. hotFlag is a Decimal kept as a String with format #0.00000000000, which
 * as a DecimalFormat pattern gives at least one integer digit and eleven decimals, e.g. 0.5
 * becomes 0.50000000000.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 增量更新搜索条件-火车站数据同步
 */
public class OtherTrainStationDataSynchronizeModel extends
		CtripBusinessBean implements Cloneable {

	public OtherTrainStationDataSynchronizeModel() {
		super();
		// Assigned after super() so the base constructor cannot leave its own value in
		// realServiceCode.
		this.realServiceCode = "95001501";
	}

	/**
	 * 城市code
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int cityId = 0;

	/**
	 * 火车站ID
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int stationId = 0;

	/**
	 * 火车站中文名
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false,
			serverType = "String", type = SerializeType.Dynamic)
	public String stationName = "";

	/**
	 * 火车站英文名
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false,
			serverType = "String", type = SerializeType.Dynamic)
	public String stationNameEN = "";

	/**
	 * 火车站日文名
	 */
	@SerializeField(format = "", index = 4, length = 16, require = false,
			serverType = "String", type = SerializeType.Default)
	public String stationNameJP = "";

	/**
	 * 拼音首字母（字符串型）
	 */
	@SerializeField(format = "", index = 5, length = 1, require = false,
			serverType = "String", type = SerializeType.Default)
	public String firstLetter = "";

	/**
	 * 本地版本号
	 */
	@SerializeField(format = "", index = 6, length = 4, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int dataVersion = 0;

	/**
	 * 数据更新查询类型
	 */
	@SerializeField(format = "", index = 7, length = 4, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int operateType = 0;

	/**
	 * 标识默认标志
	 */
	@SerializeField(format = "", index = 8, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	/**
	 * 站点权重
	 */
	@SerializeField(format = "", index = 9, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int weightFlag = 0;

	/**
	 * 地理坐标纬度值
	 */
	@SerializeField(format = "", index = 10, length = 16, require = false,
			serverType = "Double", type = SerializeType.Default)
	public String latitude = "";

	/**
	 * 地理坐标经度值
	 */
	@SerializeField(format = "", index = 11, length = 16, require = false,
			serverType = "Double", type = SerializeType.Default)
	public String longitude = "";

	/**
	 * 热门度
	 */
	@SerializeField(format = "#0.00000000000", index = 12, length = 18, require = false,
			serverType = "Decimal", type = SerializeType.Decimal)
	public String hotFlag = "";

	/**
	 * 数据ID
	 */
	@SerializeField(format = "", index = 13, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int trainStationDataId = 0;

	/**
	 * super.clone() suffices since all fields are ints or immutable Strings, and no list or nested
	 * bean needs separate copying.
	 */
	@Override
	public OtherTrainStationDataSynchronizeModel clone() {
		OtherTrainStationDataSynchronizeModel cloneModel = null;

		try {
		 cloneModel = (OtherTrainStationDataSynchronizeModel)super.clone();
		} catch (Exception e) {
			// Only logged: cloneModel stays null and the method returns null instead of
			// propagating the failure.
			ExceptionLogger.logException("Exception", e);
		}

		return cloneModel;
	}
}
