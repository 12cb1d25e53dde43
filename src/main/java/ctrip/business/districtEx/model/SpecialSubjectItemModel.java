/*
 * Holds a special subject entry with an id, title, subtitle, cover image URL and link URL, and
 * copies itself with super.clone() alone.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SpecialSubjectItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(serverType = "Int32", length = 10, index = 0, type = SerializeType.Default, require = false, format = "")
	public int subjectId = 0;
	/**
	 * The four string fields are Dynamic with length 0 and no format, and default to empty strings
	 * rather than null.
	 */
	@SerializeField(serverType = "String", length = 0, index = 1, type = SerializeType.Dynamic, require = false, format = "")
	public String title = "";
	@SerializeField(serverType = "String", length = 0, index = 2, type = SerializeType.Dynamic, require = false, format = "")
	public String subtitle = "";
	@SerializeField(serverType = "String", length = 0, index = 3, type = SerializeType.Dynamic, require = false, format = "")
	public String coverImageUrl = "";
	@SerializeField(serverType = "String", length = 0, index = 4, type = SerializeType.Dynamic, require = false, format = "")
	public String linkUrl = "";

	public SpecialSubjectItemModel() {
		// Uses the same service code as SessionSuggestItemModel.
		realServiceCode = "22003201";
	}

	/**
	 * With only an int and Strings, super.clone() is the whole copy; any exception is logged and
	 * null is returned.
	 */
	@Override
	public SpecialSubjectItemModel clone() {
		SpecialSubjectItemModel result = null;
		try {
			result = (SpecialSubjectItemModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}
		return result;
	}
}
