/*
 * Response bean for service code 22009701, the same code as the question-posting request. Slots 0
 * to 5 carry the new askId, a Boolean result, a linkUrl, a resultMessage, flag and extension.
 * Every field is an int, a boolean or a String, so clone() relies on super.clone() alone and
 * copies no field by hand.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAskAddResponse extends CtripBusinessBean implements Cloneable{
	public DistrictAskAddResponse(){
		super();
		super.realServiceCode="22009701";
	}

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int askId = 0;

	/**
	 * The Boolean has length 1 and defaults to false, so a bean that was never filled reports
	 * false.
	 */
	@SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean result = false;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String linkUrl = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String resultMessage = "";

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictAskAddResponse clone() {
		DistrictAskAddResponse newObj = null;
		try {
			newObj = (DistrictAskAddResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null is returned when super.clone() throws. The exception is logged, not rethrown.
		return newObj;
	}
}
