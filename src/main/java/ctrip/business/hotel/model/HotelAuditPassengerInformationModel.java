/*
 * Wraps a single required passenger name for serialization; clone() is a plain field copy, which
 * is enough because the only field is an immutable String.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelAuditPassengerInformationModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 *  旅客名称
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String passengerName = "";	
	public HotelAuditPassengerInformationModel()
    {
         // Same service code as HotelAuditRoomInformationModel, whose passenger list holds these
         // objects.
         this.realServiceCode = "15020102";
    }
	
    @Override
    public HotelAuditPassengerInformationModel clone()
    {
        HotelAuditPassengerInformationModel newObject =null;
        try
        {
            newObject =(HotelAuditPassengerInformationModel)super.clone();
        }
        catch(Exception e)
        {
            // Logged only; the method then returns null.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
