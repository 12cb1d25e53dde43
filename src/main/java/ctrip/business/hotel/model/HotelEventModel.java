/*
 * Holds one event's id and name as required dynamic Strings; HotelEventCategoryModel keeps these
 * in its eventList.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 活动
 * 
 * 
 */
public class HotelEventModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Uses the same fixed service code as HotelEventCategoryModel, assigned after super().
	 */
	public HotelEventModel() {
		super();
		this.realServiceCode = "15003001";
	}

	/* HTL节点 */
	/** 活动ID */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String eventID = "";

	/**
	 * 活动名
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String eventName = "";


	/**
	 * Logs any exception from super.clone() and returns null in that case.
	 */
	@Override
	public HotelEventModel clone() {
		HotelEventModel cloneBean = null;
		try {
			cloneBean = (HotelEventModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}

}
