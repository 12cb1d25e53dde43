/*
 * Pairs a brand id with the number of hotels under it, both required 32-bit ints serialized at
 * indices 0 and 1; clone() is a plain field copy.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelBrandInformationModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 *  品牌id
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true,
		serverType = "Int32", type = SerializeType.Int4)
	public int brandID = 0;	
	/**
	 *  酒店数量
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true,
		serverType = "Int32", type = SerializeType.Int4)
	public int hotelCount = 0;	
	public HotelBrandInformationModel()
    {
         // No other model in this package section uses this service code.
         this.realServiceCode = "24000101";
    }
	
    @Override
    public HotelBrandInformationModel clone()
    {
        HotelBrandInformationModel newObject =null;
        try
        {
            newObject =(HotelBrandInformationModel)super.clone();
        }
        catch(Exception e)
        {
            // Logged; null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
