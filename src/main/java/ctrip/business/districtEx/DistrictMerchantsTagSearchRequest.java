/*
 * Holds an Int32 resourceType of length 4 plus flag and extension, at indexes 0 to 2. The
 * constructor fixes realServiceCode to the value DistrictMerchantsTagSearchResponse also sets.
 * clone is a plain super.clone() that logs and returns null on failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMerchantsTagSearchRequest extends CtripBusinessBean implements Cloneable
{
	public DistrictMerchantsTagSearchRequest()
	{
		realServiceCode = "22011201";
	}
	
	
    /**
     * Declared like resourceType in DistrictMerchantsAddRequest: Int32 with length 4.
     */
    @SerializeField(
            index = 0,
            length = 4,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int resourceType = 0;
    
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
	public DistrictMerchantsTagSearchRequest clone()
	{
		DistrictMerchantsTagSearchRequest o = null;
		try
		{
			o = (DistrictMerchantsTagSearchRequest) super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		
		return o;
	}
	
}
