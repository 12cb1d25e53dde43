/*
 * Pairs an Int4 image category id with its name, both required, and gives the bean a fixed service
 * code and a clone() that goes through super.clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * 图片类型
 * 
 * 
 */
public class HotelImageCategoryModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Shares its service code with HotelDailyInformationModel.
	 */
	public HotelImageCategoryModel() {
		super();
		this.realServiceCode = "15100202";
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int iD = 0;

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String name = "";


	/**
	 * Returns null after logging if super.clone() throws; the int and String fields need no nested
	 * copy.
	 */
	@Override
	public HotelImageCategoryModel clone() {
		HotelImageCategoryModel cloneBean = null;
		try {
			cloneBean = (HotelImageCategoryModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}

}
