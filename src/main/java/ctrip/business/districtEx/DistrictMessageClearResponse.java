/*
 * Holds the reply for the same service code as DistrictMessageClearRequest: a boolean result, a
 * result message, and flag and extension, at indexes 0 to 3. Unlike the merchant replies, it
 * reports the outcome as a boolean rather than an Int32 status. clone relies on super.clone()
 * alone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMessageClearResponse extends CtripBusinessBean implements Cloneable
{
	public DistrictMessageClearResponse()
	{
		realServiceCode = "22003101";
	}
	
	
    /**
     * Declared with kind Default and length 1, whereas inChina in DistrictMainSearchRequest uses
     * kind Boolean with length 0. The annotation settings differ even though both fields are
     * boolean.
     */
    @SerializeField(
            index = 0,
            length = 1,
            format = "",
            require = false,
            serverType = "Boolean",
            type = SerializeType.Default)
	public boolean result = false;
    
    @SerializeField(
            index = 1,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String resultMessage = "";
    
    @SerializeField(
            index = 2,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int flag = 0;
    
    @SerializeField(
            index = 3,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictMessageClearResponse clone()
	{
		DistrictMessageClearResponse o = null;
		try
		{
			o = (DistrictMessageClearResponse) super.clone();
		}
		catch(Exception e)
		{
			// The exception is logged, and null is returned because o was never assigned.
			ExceptionLogger.logException("Exception", e);
		}
		
		return o;
	}
}
