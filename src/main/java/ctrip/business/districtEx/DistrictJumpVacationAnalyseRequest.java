/*
 * Request bean carrying only a flag and an extension string, tagged at indexes 0 and 1. The
 * constructor assigns the same realServiceCode that DistrictJumpVacationAnalyseResponse uses.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictJumpVacationAnalyseRequest extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictJumpVacationAnalyseRequest()
	{
		realServiceCode = "22008601";
	}

	@Override
	public DistrictJumpVacationAnalyseRequest clone()
	{
		// Returned as null if super.clone throws. The exception is logged and swallowed, so
		// callers that dereference the copy should check for null.
		DistrictJumpVacationAnalyseRequest out = null;
		try {
			out = (DistrictJumpVacationAnalyseRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}

}
