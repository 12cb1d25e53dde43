/*
 * Holds the outcome of posting a comment (a success flag, a message and a nickname) as annotated
 * fields, and copies itself through clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 发表点评
 * 
 */
public class DistrictSightCommentAddResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * Every field here is marked require = false; the initializers give false, an empty string or
	 * zero as starting values.
	 */
	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean result = false;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String resultMessage = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String nickname = "";
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictSightCommentAddResponse() {
		// Uses the same service code as DistrictSightCommentAddRequest.
		realServiceCode = "22001701";
	}

	@Override
	public DistrictSightCommentAddResponse clone() {
		DistrictSightCommentAddResponse newObj = null;
		try {
			// All fields are primitives or Strings, so no field needs deeper copying after
			// super.clone.
			newObj = (DistrictSightCommentAddResponse) super.clone();
		} catch (Exception e) {
			// On failure the exception is only logged, and the method returns null.
			ExceptionLogger.logException("Exception", e);

		}
		return newObj;
	}

}
