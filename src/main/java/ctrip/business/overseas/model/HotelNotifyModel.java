/*
 * Carries one notice made of a required Int4 type code and a required message text. The format
 * attribute on notifyType lists four accepted codes, 1 to 4. Its default of 0 is not one of them,
 * so an instance whose type was never set can be told apart. The constructor sets realServiceCode
 * to 17000101.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelNotifyModel  extends  CtripBusinessBean implements Cloneable{
	/**
	 * 通知类型(枚举)
	 *  1. Hotel,City,酒店级别的城市通知
		2. Room, City，房型级别的城市通知
		3. Room, Hotel，房型级别的酒店通知
		4. Room, RoomRate,房型级别的房间通知
	 */	
	@SerializeField(format="1. Hotel,City,酒店级别的城市通知;2. Room, City，房型级别的城市通知;3. Room, Hotel，房型级别的酒店通知;4. Room, RoomRate,房型级别的房间通知",index = 0, require = true,length = 0, type = SerializeType.Int4, serverType = "")
	public int notifyType = 0;
	/**
	 * 通知内容
	 */		
	@SerializeField(format="",index = 1, require = true,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String message = "";
	
	@Override
	public HotelNotifyModel clone(){
		HotelNotifyModel model = null;
		try {
			model = (HotelNotifyModel) super.clone();
		} catch (Exception e) {
			// Failures are logged, not rethrown, so a null return is the only signal to the
			// caller.
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelNotifyModel()
	{
		realServiceCode = "17000101";
	}
}
