/*
 * Carries basic airport data: id, name, three-letter code, and the district it belongs to, tagged
 * for serialization at indexes 0 to 4.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class AirportInfoItemModel extends CtripBusinessBean implements Cloneable {
	public AirportInfoItemModel() {
		// Assigns the inherited realServiceCode; AirportItemModel uses a different string.
		realServiceCode = "22011801";
	}

		/**
	 * 机场Id
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int airportId = 0;
	/**
	 * 机场名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String airportName = "";
	/**
	 * 机场三字码
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String threeCode = "";
	/**
	 * 机场所在区ID
	 */
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	/**
	 * 机场所在区名
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";


	@Override
	public AirportInfoItemModel clone() {
		// Starting from null means any failure below yields null.
		AirportInfoItemModel cloneObj = null;
		try {
			// Fields are int or String only, so the result of super.clone is returned unchanged;
			// an exception is logged and null is returned.
			cloneObj = (AirportInfoItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}	
	
}
