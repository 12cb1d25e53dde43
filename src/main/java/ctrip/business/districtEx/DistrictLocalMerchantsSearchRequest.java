/*
 * Request bean carrying only a flag and an extension string, with no merchant or district
 * criteria. Its realServiceCode is shared with DistrictLocalMerchantsSearchResponse.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictLocalMerchantsSearchRequest extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictLocalMerchantsSearchRequest()
	{
		realServiceCode = "22011601";
	}

	@Override
	public DistrictLocalMerchantsSearchRequest clone()
	{
		// Stays null, and is returned as null, when super.clone throws. The exception is recorded
		// through ExceptionLogger.
		DistrictLocalMerchantsSearchRequest out = null;
		try {
			out = (DistrictLocalMerchantsSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}

}
