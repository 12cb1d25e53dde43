/*
 * Response bean that shares service code "22011301" with the request above and holds text content,
 * a flag and an extension string. clone copies it through the superclass and returns null, after
 * logging, if that fails.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictUserAgreementSearchResponse extends CtripBusinessBean implements Cloneable {
	
	/**
	 * content and extension are Dynamic strings with length 0, while flag is a fixed Int32 with
	 * length 10.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String content = "";

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public DistrictUserAgreementSearchResponse() {
		super();
		realServiceCode = "22011301";
	}

	@Override
	public DistrictUserAgreementSearchResponse clone() {
		DistrictUserAgreementSearchResponse bean = null;
		try {
			bean = (DistrictUserAgreementSearchResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
