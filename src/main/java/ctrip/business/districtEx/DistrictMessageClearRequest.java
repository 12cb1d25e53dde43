/*
 * Carries activityId, flag and extension at indexes 0 to 2, under the same realServiceCode that
 * DistrictMessageClearResponse sets. clone is a plain super.clone() that logs and returns null on
 * failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMessageClearRequest extends CtripBusinessBean implements Cloneable
{
	public DistrictMessageClearRequest()
	{
		realServiceCode = "22003101";
	}
	
	
    /**
     * This is the only field in this class marked require = true. It defaults to 0 until a caller
     * assigns it.
     */
    @SerializeField(
            index = 0,
            length = 10,
            format = "",
            require = true,
            serverType = "Int32",
            type = SerializeType.Default)
	public int activityId = 0;
	
    @SerializeField(
            index = 1,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int flag = 0;
    
    @SerializeField(
            index = 2,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String extension = "";

	
	@Override
	public DistrictMessageClearRequest clone()
	{
		DistrictMessageClearRequest o = null;
		try
		{
			o = (DistrictMessageClearRequest) super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		
		return o;
	}
}
