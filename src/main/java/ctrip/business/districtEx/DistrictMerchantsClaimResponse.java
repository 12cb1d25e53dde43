/*
 * Holds the reply to a merchant claim: merchantsId, an Int32 result status, a result message, and
 * flag and extension, at SerializeField indexes 0 to 4. Its layout matches
 * DistrictMerchantsAddResponse except that the first field is merchantsId instead of resourceId.
 * The constructor sets the same realServiceCode as DistrictMerchantsClaimRequest, and clone relies
 * on super.clone() alone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMerchantsClaimResponse extends CtripBusinessBean implements Cloneable
{
	public DistrictMerchantsClaimResponse()
	{
		realServiceCode = "22011101";
	}
	
	
    @SerializeField(
            index = 0,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int merchantsId = 0;
    
    /**
     * Length 4, as in resultStatus of DistrictMerchantsAddResponse.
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
	public DistrictMerchantsClaimResponse clone()
	{
		DistrictMerchantsClaimResponse o = null;
		try
		{
			o = (DistrictMerchantsClaimResponse) super.clone();
		}
		catch(Exception e)
		{
			// The exception is logged, and null is returned because o was never assigned.
			ExceptionLogger.logException("Exception", e);
		}
		
		return o;
	}
}
