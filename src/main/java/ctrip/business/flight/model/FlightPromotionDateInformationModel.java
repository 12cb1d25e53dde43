/*
 * Describes a promotion's time window: the activity start and end, the booking start and end, a
 * count of applicable days, a remaining time and a remark. All seven fields use SerializeField
 * indices 0 to 6. The constructor sets the same realServiceCode as
 * FlightPromotionDetailInformationModel, which holds a list of these objects.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 促销日期信息
 */
public class FlightPromotionDateInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightPromotionDateInformationModel(){
		realServiceCode = "10400202";
	}
	/**
	 * Returns null, after logging, if super.clone throws.
	 */
	@Override
	public FlightPromotionDateInformationModel clone() {
		FlightPromotionDateInformationModel o = null;
		try {
			o = (FlightPromotionDateInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
	
	/**
	 * The four date fields at indices 0 to 3 are DateTime values kept as Strings. An unset date
	 * stays an empty string.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.DateTime, 
			require = false,
			index=0,
			serverType="")
	public String startDate = "";
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.DateTime, 
			require = false,
			index=1,
			serverType="")
	public String endDate = "";
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.DateTime, 
			require = false,
			index=2,
			serverType="")
	public String bookStartDate = "";
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.DateTime, 
			require = false,
			index=3,
			serverType="")
	public String bookEndDate = "";
	
	/**
	 * An Int4 count that defaults to 0.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Int4, 
			require = false,
			index=4,
			serverType="")
	public int applyDayCount = 0;
	
	/**
	 * Int4 with no unit given in the format. It is 0 when unset.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Int4, 
			require = false,
			index=5,
			serverType="")
	public int remainingTime = 0;
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=6,
			serverType="")
	public String remark = "";
}
