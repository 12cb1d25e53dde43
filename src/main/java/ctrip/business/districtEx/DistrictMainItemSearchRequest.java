/*
 * Request bean for a main item search, sending a query type and a query value, both marked require
 * = true, followed by the optional flag and extension. Its realServiceCode matches
 * DistrictMainItemSearchResponse.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMainItemSearchRequest extends CtripBusinessBean implements Cloneable
{
	/**
	 * queryType and queryValue are the only required fields. Both default to 0, so a caller that
	 * leaves them unset still sends 0.
	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int queryType = 0;

	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int queryValue = 0;

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictMainItemSearchRequest()
	{
		realServiceCode = "22003301";
	}

	@Override
	public DistrictMainItemSearchRequest clone()
	{
		// Returned as null if super.clone throws. All four fields are ints or Strings, so nothing
		// further is copied.
		DistrictMainItemSearchRequest out = null;
		try {
			out = (DistrictMainItemSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
