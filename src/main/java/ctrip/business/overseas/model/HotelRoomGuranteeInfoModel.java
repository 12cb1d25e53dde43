/*
 * Holds a room's guarantee requirement as an integer code plus an optional message, both
 * serialized through field annotations, and copies itself through clone.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelRoomGuranteeInfoModel extends CtripBusinessBean implements Cloneable{

	public HotelRoomGuranteeInfoModel() {
		this.realServiceCode = "17000101";
	}

	/**
	 * The code follows the annotation's format text: 0 no guarantee, 1 credit-card guarantee, 2
	 * phone guarantee, 3 prepaid; the default 0 therefore means no guarantee.
	 */
	@SerializeField(format = "0=(N):无担保; ;1=(G):信用卡担保; ;2=(M):手机担保; ;3=(P):预付", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int gurantee = 0;

	@SerializeField(format = "", index = 1, length = 0, serverType = "String", type = SerializeType.Dynamic , require = false)
	public String guaranteeMessage = "";

	/**
	 * Both fields are a primitive and a String, so the super.clone() copy needs no further work;
	 * if it throws, the exception is logged and null is returned.
	 */
	@Override
	public HotelRoomGuranteeInfoModel clone(){
		HotelRoomGuranteeInfoModel ret = null;
		try {
			ret = (HotelRoomGuranteeInfoModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
	
}
