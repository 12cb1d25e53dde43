/*
 * Response counterpart of DistrictJumpTrainTicketAnalyseRequest, with identical fields, indexes
 * and realServiceCode. Both fields are int or String, so clone does nothing beyond the copy that
 * super.clone returns.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictJumpTrainTicketAnalyseResponse extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictJumpTrainTicketAnalyseResponse()
	{
		realServiceCode = "22008301";
	}

	@Override
	public DistrictJumpTrainTicketAnalyseResponse clone()
	{
		// A failure inside super.clone leaves this null, and the method returns null after logging
		// the exception through ExceptionLogger.
		DistrictJumpTrainTicketAnalyseResponse out = null;
		try {
			out = (DistrictJumpTrainTicketAnalyseResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}

}
