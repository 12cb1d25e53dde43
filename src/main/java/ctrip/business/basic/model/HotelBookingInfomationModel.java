/*
 * Holds what a hotel booking allows: a bit mask of permitted actions, optional edit and extension
 * reasons, and an optional latest cancellation time. clone() returns a copy, or logs the exception
 * and returns null if cloning throws.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** <br> * 附加信息*/
public class HotelBookingInfomationModel extends CtripBusinessBean implements Cloneable{
	public HotelBookingInfomationModel() {
		realServiceCode = "30300601";
	}

	@Override
	public HotelBookingInfomationModel clone() {
		HotelBookingInfomationModel _hotelBookingInfomationModel = null;
		try {
			_hotelBookingInfomationModel = (HotelBookingInfomationModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _hotelBookingInfomationModel;
	}
	
	/***掩码*/
	@SerializeField(type = SerializeType.Int4, index = 0, serverType = "", length = 0, format = "1 = 可取消;2 = 可延住;4 = 条件可延住;8 = 可修改", require = true)
	public int flag = 0;
	/***Editreason*/
	@SerializeField(type = SerializeType.Dynamic, index = 1, serverType = "", length = 0, format = "", require = false)
	public String editReason = "";
	/***Extentreason*/
	@SerializeField(type = SerializeType.Dynamic, index = 2, serverType = "", length = 0, format = "", require = false)
	public String extentReason = "";
	/***最晚取消时间*/
	@SerializeField(type = SerializeType.DateTime, index = 3, serverType = "", length = 0, format = "", require = false)
	public String lastCancelTime = "";
}
