/*
 * Models one entry point shown to the user. It has an Int4 type whose annotation format lists 1 as
 * self-service support, a required title and an optional jump URL. The constructor sets the
 * service code, and clone() copies the bean via super.clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 入口信息
 * 
 */
public class HotelEntranceInformationModel extends CtripBusinessBean implements Cloneable {


	/**
	 * Assigns the fixed code after super(), so it overrides any value set by the base.
	 */
	public HotelEntranceInformationModel() {
		super();
		this.realServiceCode = "15101401";
	}



	/* HTL节点 */
	/** 入口类型 */
	@SerializeField(format = "1=自助客服", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int entranceType = 0;

	/** 入口标题 */
	@SerializeField(format = "入口标题", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String entranceTitle = "";

	/** 入口跳转URL */
	@SerializeField(format = "入口跳转URL", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String entranceURL = "";


	/**
	 * Logs the exception and returns null if super.clone() throws. Otherwise it returns the copy
	 * as is, which needs no deeper copying for these int and String fields.
	 */
	@Override
	public HotelEntranceInformationModel clone() {
		HotelEntranceInformationModel cloneBean = null;
		try {
			cloneBean = (HotelEntranceInformationModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}

}
