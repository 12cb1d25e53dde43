/*
 * Holds a short activity summary: an id, title, district, type and state codes, and several notice
 * counters. Every field is serialized at indices 0 through 9 with no list fields, so clone() needs
 * only super.clone().
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SimpleActivityItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(serverType = "Int32", length = 10, index = 0, type = SerializeType.Default, require = false, format = "")
	public int id = 0;
	/**
	 * All four counters are Int32 of length 10, and none has a lower bound or sum checked here;
	 * noticeCount is not derived from the other three in this class.
	 */
	@SerializeField(serverType = "Int32", length = 10, index = 1, type = SerializeType.Default, require = false, format = "")
	public int noticeCount = 0;
	@SerializeField(serverType = "String", length = 0, index = 2, type = SerializeType.Dynamic, require = false, format = "")
	public String title = "";
	@SerializeField(serverType = "Int32", length = 10, index = 3, type = SerializeType.Default, require = false, format = "")
	public int districtId = 0;
	@SerializeField(serverType = "String", length = 0, index = 4, type = SerializeType.Dynamic, require = false, format = "")
	public String districtName = "";
	/**
	 * Type and state are Int32 with length 4 rather than 10. This class only stores their codes
	 * and gives them no meaning.
	 */
	@SerializeField(serverType = "Int32", length = 4, index = 5, type = SerializeType.Default, require = false, format = "")
	public int type = 0;
	@SerializeField(serverType = "Int32", length = 4, index = 6, type = SerializeType.Default, require = false, format = "")
	public int state = 0;
	@SerializeField(serverType = "Int32", length = 10, index = 7, type = SerializeType.Default, require = false, format = "")
	public int joinNoticeCount = 0;
	@SerializeField(serverType = "Int32", length = 10, index = 8, type = SerializeType.Default, require = false, format = "")
	public int commentNoticeCount = 0;
	@SerializeField(serverType = "Int32", length = 10, index = 9, type = SerializeType.Default, require = false, format = "")
	public int messageNoticeCount = 0;

	/**
	 * Sets this class's fixed service code for each instance.
	 */
	public SimpleActivityItemModel() {
		realServiceCode = "22002601";
	}

	/**
	 * Any exception from super.clone() is logged, and null is returned in place of a copy.
	 */
	@Override
	public SimpleActivityItemModel clone() {
		SimpleActivityItemModel result = null;
		try {
			result = (SimpleActivityItemModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}
		return result;
	}
}
