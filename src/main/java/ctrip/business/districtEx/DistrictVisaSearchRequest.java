/*
 * Request bean for service code "22000801" with one required value, districtId, plus an optional
 * flag and extension. The constructor sets the code, and clone copies through the superclass.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictVisaSearchRequest extends CtripBusinessBean implements Cloneable {
	
	/**
	 * This is the only field marked require = true, and it stays 0 until a caller assigns it.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public DistrictVisaSearchRequest() {
		super();
		realServiceCode = "22000801";
	}

	@Override
	public DistrictVisaSearchRequest clone() {
		DistrictVisaSearchRequest bean = null;
		try {
			// A failing superclass clone is logged, and the method then returns null.
			bean = (DistrictVisaSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
