/*
 * Flat record of one flight: airline code and name, flight number, planned city codes and actual
 * airport codes with their names, departure and arrival times, journey time, aircraft type, a
 * shared marker with carrier code and carrier flight number, and a flag. Each field is annotated
 * for the serializer with a consecutive index from 0 to 19. Every SerializeType.Default field also
 * carries a fixed length, such as 3 for city and airport codes, 2 for airline and carrier codes, 8
 * for flight numbers and 14 for the two DateTime values. Each Dynamic name field has length 0. The
 * departure and arrival times are held as Strings, not date objects.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @brief 航班相关参数
 */
public class FlightModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Sets the fixed realServiceCode string. All other fields keep their declared defaults (0,
	 * false or an empty string) until filled.
	 */
	public FlightModel(){
		realServiceCode = "11000101" ;
	}
	
	/**
	 * @brief 航班Id
	 */
	@SerializeField(format="", index = 0, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
	public int no = 0;
	
	/**
	 * @brief 航空公司代码
	 */
	@SerializeField(format="", index = 1, length = 2, require = false, serverType = "String", type = SerializeType.Default)
	public String airlineCode = "";
	
	/**
	 * @brief 航空公司名称
	 */
	@SerializeField(format="", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String airLineName = "";

	/**
	 * @brief 航班号
	 */
	@SerializeField(format="", index = 3, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String flightNo = "";

	/**
	 * @brief 航班计划起飞机场三字码
	 */
	@SerializeField(format="", index = 4, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String dCity = "";
	
	/**
	 * @brief 航班计划起飞机场名称
	 */
	@SerializeField(format="", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String dCityName = "";

	/**
	 * @brief 航班计划到达机场三字码
	 */
	@SerializeField(format="", index = 6, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String aCity = "";

	/**
	 * @brief 航班计划到达机场名称
	 */
	@SerializeField(format="", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String aCityName = "";
	
	/**
	 * @brief 起飞机场三字码
	 */
	@SerializeField(format="", index = 8, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String dport = "";

	/**
	 * @brief 起飞机场名字
	 */
	@SerializeField(format="", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String dPortName = "";

	/**
	 * @brief 到达机场三字码
	 */
	@SerializeField(format="", index = 10, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String aport = "";

	/**
	 * @brief 到达机场名字
	 */
	@SerializeField(format="", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String aPortName = "";

	/**
	 * @brief 起飞时间
	 */
	@SerializeField(format="", index = 12, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String departDate = "";

	/**
	 * @brief 到达时间
	 */
	@SerializeField(format="", index = 13, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String arrivalDate = "";

	/**
	 * @brief 航程时间
	 */
	@SerializeField(format="", index = 14, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journeyTime = 0;

	/**
	 * @brief 机型
	 */
	@SerializeField(format="", index = 15, length = 5, require = false, serverType = "String", type = SerializeType.Default)
	public String craftType = "";

	/**
	 * @brief 是否共享
	 */
	@SerializeField(format="", index = 16, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isShared = false;

	/**
	 * @brief 承运人二字码
	 */
	@SerializeField(format="", index = 17, length = 2, require = false, serverType = "String", type = SerializeType.Default)
	public String carrier = "";

	/**
	 * @brief 承运人航班号
	 */
	@SerializeField(format="", index = 18, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String carrierFlightNo = "";

	/**
	 * @brief 标志（0：无基础舱）
	 */
	@SerializeField(format="", index = 19, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	/**
	 * All twenty fields declared here are primitives or immutable Strings, so the copy from
	 * super.clone needs no per-field cloning. Changing a field on the copy leaves the original
	 * untouched.
	 */
	@Override
	public FlightModel clone() {
		FlightModel newModel = null;
		try {
			newModel = (FlightModel) super.clone();
		} catch (Exception Ex) {
			// The failure is logged, not rethrown. newModel stays null, and null is returned.
			ExceptionLogger.logException("Exception", Ex);
		}
		return newModel;
	}
}
