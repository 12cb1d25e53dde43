/*
 * Holds the fields sent when posting a comment on a sight, set up by the constructor with a fixed
 * service code, and copies itself through clone.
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
public class DistrictSightCommentAddRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * sightId, score and comment (indices 0 to 2) are marked require = true; flag and extension
	 * are optional.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int sightId = 0;
	@SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int score = 0;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String comment = "";
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictSightCommentAddRequest() {
		// Sets the inherited realServiceCode to the same value that
		// DistrictSightCommentAddResponse uses.
		realServiceCode = "22001701";
	}

	@Override
	public DistrictSightCommentAddRequest clone() {
		DistrictSightCommentAddRequest newObj = null;
		try {
			// Every field is an int or an immutable String, so nothing beyond super.clone is done.
			newObj = (DistrictSightCommentAddRequest) super.clone();
		} catch (Exception e) {
			// The exception is logged, not rethrown, and null is returned, so callers must check
			// for null.
			ExceptionLogger.logException("Exception", e);

		}
		return newObj;
	}

}
