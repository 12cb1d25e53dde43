/*
 * Holds one low-price watch task: a task id, depart and arrive city codes and names, a push date
 * range and daily time window, discoundRate, a mobile number, tileId and an operation code.
 * clone() copies it through super.clone(). Every field except taskId, discoundRate and tileId is
 * marked require = true.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * FlightLowPriceAttendItemModel has the same thirteen fields. This class gives each field a
 * specific SerializeType such as Int10, Code3, Date, Decimal or Enum, with length 0 except for
 * discoundRate's 8. The other class uses Default with fixed lengths instead. Its operateType
 * format lists five values, 1, 2, 4, 8 and 16, one more than the sibling model.
 */
public class FlightLowPriceAttendItemInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightLowPriceAttendItemInformationModel() {
		// The code stored in the inherited realServiceCode differs from the one set by
		// FlightLowPriceAttendItemModel.
		realServiceCode = "10399802";
	}
	
	// 1.控价任务编号
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
	public int taskId = 0;
	
	// 2.出发城市三字码
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Code3)
	public String departCityCode = "";
	
	// 3.到达城市三字码
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Code3)
	public String arriveCityCode = "";
	
	// 4.出发城市名
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String departCityName = "";
	
	// 5.到达城市名
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String arriveCityName = "";
	
	// 6.控价推送开始日期
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "DateTime", type = SerializeType.Date)
	public String beginPushDate = "";
	
	// 7.控价推送截至日期
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "DateTime", type = SerializeType.Date)
	public String endPushDate = "";
	
	// 8.控价推送开始时间
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String beginPushTime = "";
	
	// 9.控价推送截至时间
	@SerializeField(format = "", index = 8, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String endPushTime = "";
	
	// 10.优惠率
	@SerializeField(format = "", index = 9, length = 8, require = false, serverType = "decimal", type = SerializeType.Decimal)
	public String discoundRate = "";
	
	// 11.手机号码
	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String mobilephone = "";
	
	// 12.专题ID
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tileId = "";
	
	// 13.操作编号
	@SerializeField(format = "1=Add=添加;2=Delete=删除;4=Modify=修改;8=Check=检查;16=Search=查询", index = 12, length = 0, require = true, serverType = "OperateType", type = SerializeType.Enum)
	public OperateTypeEnum operateType = OperateTypeEnum.NULL;
	
	/**
	 * If super.clone() throws, the exception is logged and null is returned, so a caller gets
	 * either a full copy or null.
	 */
	@Override
	public FlightLowPriceAttendItemInformationModel clone() {
		FlightLowPriceAttendItemInformationModel cloneValue = null;
		try {
			cloneValue = (FlightLowPriceAttendItemInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneValue;
	}
}
