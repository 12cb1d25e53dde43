/*
 * Holds the same thirteen low-price watch fields as FlightLowPriceAttendItemInformationModel, but
 * most are laid out as Default with fixed lengths: taskId 10, city codes 3, dates 8 in yyyyMMdd,
 * times 4 in HHmm, discoundRate 8 and mobilephone 16. City names and tileId stay Dynamic, and
 * operateType stays Enum. clone() copies through super.clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The HHmm width of 4 means a time such as 9:05 is written as 0905. The yyyyMMdd width of 8
 * likewise holds four year digits, two month digits and two day digits. The operateType format
 * here lists only Add, Delete, Modify and Check, as 1, 2, 4 and 8, with no 16 entry.
 */
public class FlightLowPriceAttendItemModel extends CtripBusinessBean implements Cloneable {

	public FlightLowPriceAttendItemModel() {
		// This value differs from the code set by FlightLowPriceAttendItemInformationModel.
		realServiceCode = "10399801";
	}
	
	// 1.控价任务编号  字符串长度为10
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int taskId = 0;
	
	// 2.出发城市三字码  字符串长度为3
	@SerializeField(format = "", index = 1, length = 3, require = true, serverType = "String", type = SerializeType.Default)
	public String departCityCode = "";
	
	// 3.到达城市三字码
	@SerializeField(format = "", index = 2, length = 3, require = true, serverType = "String", type = SerializeType.Default)
	public String arriveCityCode = "";
	
	// 4.出发城市名
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String departCityName = "";
	
	// 5.到达城市名
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String arriveCityName = "";
	
	// 6.控价推送开始日期
	@SerializeField(format = "yyyyMMdd", index = 5, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String beginPushDate = "";
	
	// 7.控价推送截至日期
	@SerializeField(format = "yyyyMMdd", index = 6, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String endPushDate = "";
	
	// 8.控价推送开始时间
	@SerializeField(format = "HHmm", index = 7, length = 4, require = true, serverType = "String", type = SerializeType.Default)
	public String beginPushTime = "";
	
	// 9.控价推送截至时间
	@SerializeField(format = "HHmm", index = 8, length = 4, require = true, serverType = "String", type = SerializeType.Default)
	public String endPushTime = "";
	
	// 10.优惠率
	@SerializeField(format = "", index = 9, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String discoundRate = "";
	
	// 11.手机号码
	@SerializeField(format = "", index = 10, length = 16, require = true, serverType = "String", type = SerializeType.Default)
	public String mobilephone = "";
	
	// 12.专题ID
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tileId = "";
	
	// 13.操作编码
	@SerializeField(format = "Add=1=添加;Delete=2=删除;Modify=4=修改;Check=8=检查", index = 12, length = 0, require = true, serverType = "OperateType", type = SerializeType.Enum)
	public OperateTypeEnum operateType = OperateTypeEnum.NULL;
	
	/**
	 * No field is replaced after super.clone(). A failure is logged and null is returned instead
	 * of a copy.
	 */
	@Override
	public FlightLowPriceAttendItemModel clone() {
		FlightLowPriceAttendItemModel cloneValue = null;
		try {
			cloneValue = (FlightLowPriceAttendItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneValue;
	}
}
