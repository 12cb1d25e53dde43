/*
 * Request bean for service code 22009601 that sends a content string in slot 0, with flag and
 * extension after it. clone() is just super.clone(), because the three fields are a String, an int
 * and a String.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAskTagSearchRequest extends CtripBusinessBean implements Cloneable{
	public DistrictAskTagSearchRequest(){
		super();
		super.realServiceCode="22009601";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String content = "";

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictAskTagSearchRequest clone() {
		DistrictAskTagSearchRequest newObj = null;
		try {
			newObj = (DistrictAskTagSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null when super.clone() threw, after the exception was logged.
		return newObj;
	}
}
