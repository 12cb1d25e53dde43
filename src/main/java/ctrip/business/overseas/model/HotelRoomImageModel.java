/*
 * Carries four text values for one room picture, a small image URL, a full image URL, a title and
 * a source, each serialized as an optional dynamic string and starting empty rather than null so
 * readers need no null check after construction.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelRoomImageModel extends CtripBusinessBean implements Cloneable{

	public HotelRoomImageModel() {
		this.realServiceCode = "17000101";
	}

	@SerializeField(format = "", index = 0, length = 0, serverType = "String", type = SerializeType.Dynamic , require = false)
	public String smallImageUrl = "";

	@SerializeField(format = "", index = 1, length = 0, serverType = "String", type = SerializeType.Dynamic , require = false)
	public String imageUrl = "";

	@SerializeField(format = "", index = 2, length = 0, serverType = "String", type = SerializeType.Dynamic , require = false)
	public String picTitle = "";

	@SerializeField(format = "", index = 3, length = 0, serverType = "String", type = SerializeType.Dynamic , require = false)
	public String picSource = "";
	
	/**
	 * Every field is a String, so the copy from super.clone() is the whole copy; if it throws, the
	 * exception is logged and null is returned, which callers such as list cloning must be ready
	 * for.
	 */
	@Override
	public HotelRoomImageModel clone() {
		HotelRoomImageModel ret = null;
		try {
			ret = (HotelRoomImageModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}

}
