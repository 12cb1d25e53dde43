/*
 * Response bean reporting the result of a qualification add as an Int32 status and a message
 * string, plus flag and extension. Its realServiceCode matches
 * DistrictLocalMerchantsQualificationAddRequest.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictLocalMerchantsQualificationAddResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * resultStatus starts at 0, so a response that never receives this field reads as 0, the same
	 * value a server could send explicitly.
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int resultStatus = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String resultMessage = "";

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictLocalMerchantsQualificationAddResponse()
	{
		realServiceCode = "22012701";
	}

	@Override
	public DistrictLocalMerchantsQualificationAddResponse clone()
	{
		// Null comes back if super.clone throws. The exception is logged and not rethrown.
		DistrictLocalMerchantsQualificationAddResponse out = null;
		try {
			out = (DistrictLocalMerchantsQualificationAddResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
