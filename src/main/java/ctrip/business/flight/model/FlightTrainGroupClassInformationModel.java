/*
 * Describes the class chosen for one segment inside a policy from the flight-list query. indexNo
 * picks the airline sub-class for that segment. classGrade uses 0, 2 and 3 for economy, business
 * and first, so 1 never appears. classForDisplay holds a customer-facing code from 1 to 7, of
 * which 4 to 6 are retired per its format. subClass is the airline's own sub-class string.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 查询航班列表航班信息仓位子信息列表
 * 
 * 
 */
public class FlightTrainGroupClassInformationModel extends CtripBusinessBean
		implements Cloneable {
	/** 各段航班信息取子仓位的索引号 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int indexNo = 0;

	/** 舱位等级：0=Y(经济舱);2=C(公务舱);3=F(头等舱) */
	@SerializeField(format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int classGrade = 0;

	/** 舱位标准标识 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int classGradeIndex = 0;

	/** 客户可见舱位显示：1=高端; 2=超值; 3=豪华; 4=商务舱(5.3后弃用); 5=头等舱(5.3后弃用); 6=经济舱(5.3后弃用); 7=空中 */
	@SerializeField(format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int classForDisplay = 0;

	/** 航空公司定义的子仓位 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String subClass = "";

	/**
	 * Uses the realServiceCode shared by all the train-group models shown here.
	 */
	public FlightTrainGroupClassInformationModel() {
		this.realServiceCode = "10002501";
	}

	/**
	 * Fields are ints and one String, so super.clone is the whole copy. On failure the exception
	 * is logged and null is returned, and a null can then end up inside a policy's cloned
	 * classInforList.
	 */
	@Override
	public FlightTrainGroupClassInformationModel clone() {
		FlightTrainGroupClassInformationModel o = null;
		try {
			o = (FlightTrainGroupClassInformationModel) super.clone();
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
