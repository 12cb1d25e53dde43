/*
 * Holds the dates and limits of one promotion on a domestic flight: the activity window, the
 * booking window (all as DateTime-typed strings defaulting to empty), an applicable day count, a
 * limit count and a remark. The meaning of limitCount depends on the kind of promotion it sits
 * under. clone is a plain super.clone() copy, and the promotion detail model carries a list of
 * these records.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒旅-服务-机票动态组国内活动日期信息
 * */
public class FlightInlandPromotionDateInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 开始时间
	 * 非必须
	 * */ 
	@SerializeField(type = SerializeType.DateTime, index = 0, require = false, serverType = "", length = 0, format = "")
	public String startDate = "";
	/**
	 * 结束时间
	 * 非必须
	 * */ 
	@SerializeField(type = SerializeType.DateTime, index = 1, require = false, serverType = "", length = 0, format = "")
	public String endDate = "";
	/**
	 * 适用订座开始时间
	 * 非必须
	 * */ 
	@SerializeField(type = SerializeType.DateTime, index = 2, require = false, serverType = "", length = 0, format = "")
	public String bookStartDate = "";
	/**
	 * 适用订座结束时间
	 * 非必须
	 * */ 
	@SerializeField(type = SerializeType.DateTime, index = 3, require = false, serverType = "", length = 0, format = "")
	public String bookEndDate = "";
	/**
	 * 适用天数
	 * 非必须
	 * */ 
	@SerializeField(type = SerializeType.Int4, index = 4, require = false, serverType = "", length = 0, format = "")
	public int applyDayCount = 0;
	/**
	 * 限制人数（如果是限时抢购则传：活动剩余时间（分钟为单位）；如果是候补申请则传：最大候补人数）
	 * 格式：
	 * 1=如果是限时抢购则传：活动剩余时间（分钟为单位）;2=如果是候补申请则传：最大候补人数
	 * 非必须
	 * */ 
	@SerializeField(type = SerializeType.Int4, index = 5, require = false, serverType = "", length = 0,
			format = "1=如果是限时抢购则传：活动剩余时间（分钟为单位）;2=如果是候补申请则传：最大候补人数")
	public int limitCount = 0;
	/**
	 * 备注
	 * 非必须
	 * */ 
	@SerializeField(type = SerializeType.Dynamic, index = 6, require = false, serverType = "", length = 0, format = "")
	public String remark = "";
	
    public FlightInlandPromotionDateInformationModel() {
        // This is the service code shared with the promotion detail and policy models that contain
        // this date record.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPromotionDateInformationModel clone() {
    	FlightInlandPromotionDateInformationModel cloneModel = null;
        try {
            // All fields are ints or Strings, so the copy made by super.clone() needs no further
            // reassignment.
            cloneModel = (FlightInlandPromotionDateInformationModel)super.clone();
        } catch (Exception e) {
        	// When super.clone() throws, the error is logged and null is returned instead of a
        	// copy.
        	ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }	

}
