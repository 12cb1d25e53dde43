/*
 * Pairs a numeric query type with a string value as one serialized query parameter, and copies
 * itself through clone.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class QueryParamItemModel extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int queryType = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String queryValue = "";


	public QueryParamItemModel() {
		super.realServiceCode = "21000501";
	}
	@Override
	public QueryParamItemModel clone() {
		QueryParamItemModel cloneObj = null;
		try {
			// Both fields are an int and an immutable String, so nothing is re-copied after
			// super.clone(). If it throws, the exception is logged and null is returned.
			cloneObj = (QueryParamItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
}
