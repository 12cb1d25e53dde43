/*
 * Describes one image variant: an Int10 type, a URL, and an Int4 width and height, all required.
 * HotelImageInformationExtModel holds these in its imageItemsList, and clone() here copies via
 * super.clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 图片详细信息基类
 * 
 * 
 */
public class HotelImageDetailBaseInformationModel extends CtripBusinessBean implements Cloneable {


	/**
	 * Uses the same service code as HotelImageInformationExtModel, set after super().
	 */
	public HotelImageDetailBaseInformationModel() {
		super();
		this.realServiceCode = "15101601";
	}



	/** 图片类型 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int imageType = 0;

	/** 图片链接 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String imageUrl = "";

	/** 图片宽度 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int width = 0;

	/** 图片高度 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int height = 0;

	/**
	 * Logs the exception and returns null if super.clone() throws. The four own fields are ints
	 * and a String, so no nested copying is done.
	 */
	@Override
	public HotelImageDetailBaseInformationModel clone() {
		HotelImageDetailBaseInformationModel cloneBean = null;
		try {
			cloneBean = (HotelImageDetailBaseInformationModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}

}
