/*
 * Holds a single room remark as four strings, a key, a remark id, a title and an optional
 * description, with the first three marked required for serialization and a clone built on
 * super.clone().
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelRoomRemarkModel extends CtripBusinessBean implements Cloneable{

	public HotelRoomRemarkModel() {
		this.realServiceCode = "17000101";
	}

	/**
	 * Marked required yet starts as an empty string; nothing in this class checks that it is
	 * filled before use.
	 */
	@SerializeField(format = "", index = 0, length = 0, serverType = "String", type = SerializeType.Dynamic , require = true)
	public String key = "";
	
	@SerializeField(format = "", index = 1, length = 0, serverType = "String", type = SerializeType.Dynamic , require = true)
	public String remarkId = "";

	@SerializeField(format = "", index = 2, length = 0, serverType = "String", type = SerializeType.Dynamic , require = true)
	public String title= "";

	@SerializeField(format = "", index = 3, length = 0, serverType = "String", type = SerializeType.Dynamic , require = false)
	public String description = "";
	
	/**
	 * With no nested objects, super.clone() alone makes the copy; a failure is logged and null is
	 * returned.
	 */
	@Override
	public HotelRoomRemarkModel clone(){
		HotelRoomRemarkModel ret = null;
		try {
			ret = (HotelRoomRemarkModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
	
}
