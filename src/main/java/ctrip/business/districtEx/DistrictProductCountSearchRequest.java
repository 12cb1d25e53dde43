/*
 * Request bean that sends a source id and type, a departure district id, a flag and an extension
 * string, tagged with serialization indexes 0 to 4. The constructor zeroes the numbers, empties
 * the string and sets realServiceCode to the same code DistrictProductCountSearchResponse uses.
 * clone is a plain shallow copy, which leaves nothing shared that could change, because every
 * field is a primitive or a String.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictProductCountSearchRequest extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(index = 0, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int sourceId;

	@SerializeField(index = 1, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int sourceType;

	@SerializeField(index = 2, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int departDistrictId;

	@SerializeField(index = 3, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int flag;

	@SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String extension;

	/**
	 * If super.clone throws, the exception is logged and null is returned, so callers should check
	 * the result.
	 */
	@Override
	public DistrictProductCountSearchRequest clone() {
		DistrictProductCountSearchRequest clone = null;
		try {
			clone = (DistrictProductCountSearchRequest) super.clone();

		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}

	public DistrictProductCountSearchRequest() {

		realServiceCode = "22010201";
		sourceId = 0;
		sourceType = 0;
		departDistrictId = 0;
		flag = 0;
		extension = "";

	}
}
