/*
 * Request bean with the same two serialized fields as DistrictJumpTrainTicketAnalyseResponse, an
 * Int32 flag and a String extension. It also sets the same realServiceCode value, so the request
 * and response share one code.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictJumpTrainTicketAnalyseRequest extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictJumpTrainTicketAnalyseRequest()
	{
		realServiceCode = "22008301";
	}

	@Override
	public DistrictJumpTrainTicketAnalyseRequest clone()
	{
		// Stays null when super.clone throws, and that null is what the caller receives. The
		// exception is logged here and not propagated.
		DistrictJumpTrainTicketAnalyseRequest out = null;
		try {
			out = (DistrictJumpTrainTicketAnalyseRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
