/*
 * Holds a tag as an id and a name, serialized at indices 0 and 1, and copies itself with
 * super.clone() alone.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SecondTagItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(serverType = "Int32", length = 10, index = 0, type = SerializeType.Default, require = false, format = "")
	public int tagId = 0;
	@SerializeField(serverType = "String", length = 0, index = 1, type = SerializeType.Dynamic, require = false, format = "")
	public String tagName = "";

	public SecondTagItemModel() {
		realServiceCode = "22011201";
	}

	/**
	 * With no list fields to re-clone, super.clone() is the whole copy; any exception is logged
	 * and null is returned.
	 */
	@Override
	public SecondTagItemModel clone() {
		SecondTagItemModel result = null;
		try {
			result = (SecondTagItemModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}
		return result;
	}
}
