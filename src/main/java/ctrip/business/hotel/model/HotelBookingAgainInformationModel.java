/*
 * Wraps one required integer flag. Its format lists only the value 1, so any other value,
 * including the default 0, has no listed meaning.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelBookingAgainInformationModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 *  是否可以再次预定
	 */
	@SerializeField(format = "1=发票可以再次预订", index = 0, length = 0,
		require = true, serverType = "", type = SerializeType.Int10)
	public int flag = 0;	
	public HotelBookingAgainInformationModel()
    {
         // Same service code as HotelBaseInformationModel.
         this.realServiceCode = "15101401";
    }
	
    @Override
    public HotelBookingAgainInformationModel clone()
    {
        HotelBookingAgainInformationModel newObject =null;
        try
        {
            // There is one int field, so the shallow copy is complete.
            newObject =(HotelBookingAgainInformationModel)super.clone();
        }
        catch(Exception e)
        {
            // Logged; null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
