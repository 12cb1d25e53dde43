/*
 * Response paired with DistrictJumpVacationAnalyseRequest through the same realServiceCode,
 * holding only a flag and an extension. clone adds no deep copying because neither field holds a
 * mutable object.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictJumpVacationAnalyseResponse extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictJumpVacationAnalyseResponse()
	{
		realServiceCode = "22008601";
	}

	@Override
	public DistrictJumpVacationAnalyseResponse clone()
	{
		// If super.clone throws, this stays null and is returned as such once ExceptionLogger has
		// recorded the exception.
		DistrictJumpVacationAnalyseResponse out = null;
		try {
			out = (DistrictJumpVacationAnalyseResponse) super.clone();

		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}

}
