/*
 * Holds the result of a sign-up call in four annotated public fields, a boolean result, a message,
 * a flag and an extension string, whose SerializeField indexes run 0 to 3 in declaration order.
 * The constructor fixes realServiceCode and clone copies the bean.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictActivitySignUpResponse extends CtripBusinessBean implements Cloneable {

	// Response
	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean",
			type = SerializeType.Default)
	public boolean result = false;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String resultMessage = "";

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictActivitySignUpResponse() {
		// Set in the constructor, so every instance built with new carries this code from the
		// start.
		realServiceCode = "22002401";
	}

	@Override
	public DistrictActivitySignUpResponse clone() {
		DistrictActivitySignUpResponse retValue = null;
		try {
			retValue = (DistrictActivitySignUpResponse) super.clone();
		} catch (Exception e) {
			// Any exception from super.clone is logged and the method returns null, so callers
			// must check the result before using it.
			ExceptionLogger.logException("Exception", e);
		}
		return retValue;
	}

}
