/*
 * Request bean for a nearby sight search keyed by a district id, plus flag and extension. Its
 * field layout matches the restaurant request, but it sets a different service code.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictNearSightSearchRequest extends CtripBusinessBean
		implements Cloneable {
	/**
	 * Marked require = true, and it stays 0 until the caller sets it.
	 */
	@SerializeField(type = SerializeType.Default, require = true, format = "", serverType = "Int32", index = 0, length = 10)
	public int districtId = 0;
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 1, length = 10)
	public int flag = 0;
	@SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 2, length = 0)
	public String extension = "";

	public DistrictNearSightSearchRequest() {
		this.realServiceCode = "22000301";
	}

	/**
	 * Logs any exception from super.clone() and returns null in that case.
	 */
	@Override
	public DistrictNearSightSearchRequest clone() {
		DistrictNearSightSearchRequest result = null;
		try {
			result = (DistrictNearSightSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}

}
