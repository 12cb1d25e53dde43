/*
 * Request bean for service code "22000101" that carries a required districtId, an optional flag
 * and an extension string. It has the same fields as the visa request and differs only in its
 * code.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictWeatherGetRequest extends CtripBusinessBean implements Cloneable {
	
	/**
	 * Marked require = true, and it starts at 0 until a caller assigns a district.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public DistrictWeatherGetRequest() {
		super();
		realServiceCode = "22000101";
	}

	@Override
	public DistrictWeatherGetRequest clone() {
		DistrictWeatherGetRequest bean = null;
		try {
			// Returns null after logging if the superclass clone throws.
			bean = (DistrictWeatherGetRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
