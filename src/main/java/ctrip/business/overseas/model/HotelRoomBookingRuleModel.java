/*
 * Bundles the booking limits for a room: minimum and maximum room-nights as Int32 values of length
 * 4, and a minimum held inventory count typed Int4. All three are required and default to 0. The
 * constructor sets realServiceCode to 17000101, and clone returns a copy or null.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelRoomBookingRuleModel  extends  CtripBusinessBean implements Cloneable{
	/**最小预定间夜
	 */	
	@SerializeField(format="",index = 0, require = true,length = 4, type = SerializeType.Default, serverType = "Int32")
	public int minBookingRoom = 0;
	/**最大预定间夜
	 */	
	@SerializeField(format="",index = 1, require = true,length = 4, type = SerializeType.Default, serverType = "Int32")
	public int maxBookingRoom = 0;
	/**最小库存数
	 */	
	@SerializeField(format="",index = 2, require = true,length = 0, type = SerializeType.Int4, serverType = "")
	public int holdRoomQuantity = 0;
	
	@Override
	public HotelRoomBookingRuleModel clone(){
		HotelRoomBookingRuleModel model = null;
		try {
			model = (HotelRoomBookingRuleModel) super.clone();
		} catch (Exception e) {
			// Any exception is logged and the method returns null.
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelRoomBookingRuleModel()
	{
		realServiceCode = "17000101";
	}
}
