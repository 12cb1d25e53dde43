/*
 * Describes one room in an audit: an integer id, an optional room number and the list of
 * HotelAuditPassengerInformationModel entries for its occupants, serialized in index order 0 to 2.
 * clone() copies the fields and then rebuilds the passenger list through BeanListCloner.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelAuditRoomInformationModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 * Int10 on the wire; 0 is the default set at construction.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int fGID = 0;	
	/**
	 *  房间号
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false,
		serverType = "", type = SerializeType.Dynamic)
	public String roomNumber = "";	
	/**
	 *  入住的旅客名字
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true,
		serverType = "HotelAuditPassengerInformation", type = SerializeType.List)
	public ArrayList<HotelAuditPassengerInformationModel> passengerList = new ArrayList<HotelAuditPassengerInformationModel>();	
	public HotelAuditRoomInformationModel()
    {
         this.realServiceCode = "15020102";
    }
	
    @Override
    public HotelAuditRoomInformationModel clone()
    {
        HotelAuditRoomInformationModel newObject =null;
        try
        {
            newObject =(HotelAuditRoomInformationModel)super.clone();
			// Reassigns passengerList from BeanListCloner.cloneBeans, so the copy does not keep
			// the original's list reference.
			newObject.passengerList = BeanListCloner.cloneBeans(this.passengerList);
        }
        catch(Exception e)
        {
            // A failure leaves newObject null, and that null is what gets returned.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
