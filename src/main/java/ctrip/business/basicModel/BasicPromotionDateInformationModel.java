/*
 * Records a promotion's date window: start and end dates, a separate booking window, a count of
 * applicable days and a remark. The four dates are Strings typed DateTime and default to the empty
 * string, so an unset date is empty rather than null. BasicPromotionDetailInformationModel and
 * BasicPromotionInformationModel hold lists of this model and copy them through BeanListCloner.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 优惠活动日期明细模型
 */
public class BasicPromotionDateInformationModel  extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "",length = 0, type = SerializeType.DateTime,require=false,serverType = "",index=0)
	public String startDate = "";
	@SerializeField(format = "",length = 0, type = SerializeType.DateTime,require=false,serverType = "",index=1)
	public String endDate = "";
	/**
	 * The booking window is a second pair of dates, independent of startDate and endDate.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.DateTime,require=false,serverType = "",index=2)
	public String bookStartDate = "";
	@SerializeField(format = "",length = 0, type = SerializeType.DateTime,require=false,serverType = "",index=3)
	public String bookEndDate = "";
	/**
	 * Defaults to zero; nothing in this class derives it from the date fields.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Int4,require=false,serverType = "",index=4)
	public int applyDayCount = 0;
	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=false,serverType = "",index=5)
	public String remark = "";
	
	
	public BasicPromotionDateInformationModel(){
		realServiceCode = "11000802";
	}
	
	
	@Override
	public BasicPromotionDateInformationModel clone() {
		BasicPromotionDateInformationModel newModel = null;
		try {
			// A failing super.clone() is logged and null is returned.
			newModel = (BasicPromotionDateInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}

}
