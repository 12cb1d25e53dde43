/*
 * Response bean with two serialized fields, an Int32 flag at index 0 and a variable-length String
 * extension at index 1. The constructor sets the inherited realServiceCode, and clone returns a
 * copy already cast to this type.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictJumpSightTicketAnalyseResponse extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictJumpSightTicketAnalyseResponse()
	{
		realServiceCode = "22008501";
	}

	@Override
	public DistrictJumpSightTicketAnalyseResponse clone()
	{
		// Remains null if super.clone throws, so callers then get null back. The exception is
		// passed to ExceptionLogger and not rethrown.
		DistrictJumpSightTicketAnalyseResponse out = null;
		try {
			out = (DistrictJumpSightTicketAnalyseResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
