/*
 * Request bean with four serializable values: numbers default to 0 and the text to an empty
 * string. The constructor tags it with service code "22011301", and clone makes a copy through the
 * superclass.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictUserAgreementSearchRequest extends CtripBusinessBean implements Cloneable {
	
	/**
	 * Indices run 0 to 3 in declaration order, and no field is marked require, so each may keep
	 * its default.
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int type = 0;

	@SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int resourceType = 0;

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public DistrictUserAgreementSearchRequest() {
		super();
		realServiceCode = "22011301";
	}

	@Override
	public DistrictUserAgreementSearchRequest clone() {
		DistrictUserAgreementSearchRequest bean = null;
		// If the superclass clone throws, the exception is logged and null is returned instead of
		// a copy.
		try {
			bean = (DistrictUserAgreementSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
