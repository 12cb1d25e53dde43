/*
 * Holds the reply for adding a merchant resource: a resource id, an Int32 result status, a result
 * message, and flag and extension, at SerializeField indexes 0 to 4. The constructor sets the same
 * realServiceCode as DistrictMerchantsAddRequest. clone copies the bean through super.clone()
 * alone, since every field is an int or a String.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMerchantsAddResponse extends CtripBusinessBean implements Cloneable
{
	public DistrictMerchantsAddResponse()
	{
		realServiceCode = "22011001";
	}
	
	
    @SerializeField(
            index = 0,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int resourceId = 0;
    
    /**
     * resultStatus uses length 4, while resourceId above it uses 10, the digit count of the
     * largest Int32.
     */
    @SerializeField(
            index = 1,
            length = 4,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int resultStatus = 0;
    
    @SerializeField(
            index = 2,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String resultMessage = "";
    
    @SerializeField(
            index = 3,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int flag = 0;
    
    @SerializeField(
            index = 4,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictMerchantsAddResponse clone()
	{
		DistrictMerchantsAddResponse o = null;
		try
		{
			o = (DistrictMerchantsAddResponse) super.clone();
		}
		catch(Exception e)
		{
			// Logs the exception. The method then returns null because o was never assigned.
			ExceptionLogger.logException("Exception", e);
		}
		
		return o;
	}
	
}
