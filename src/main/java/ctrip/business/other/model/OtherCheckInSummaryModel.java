/*
 * Holds a city stay summary: a city ID, an arrival name and an arrival date. The date is kept as a
 * String serialized with the yyyyMMdd format in eight characters, with four digits of year, then
 * two of month, then two of day.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 地区信息
 */
public class OtherCheckInSummaryModel extends CtripBusinessBean implements Cloneable{
	/**
	 * //城市ID
	 * machine="" length="10" index="0" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 0,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int cityId = 0;
	/**
	 * //城市名称
	 * machine="" length="0" index="1" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 1,length = 0,require = false, serverType="String",type = SerializeType.Dynamic)	
	public String arrivalName = "";
	/**
	 * //入住日期
	 * machine="" length="8" index="2" desc="" require="false"
	 * 后端：dateTime 客户端：Default
	 */
	@SerializeField(format = "yyyyMMdd", index = 2,length = 8,require = false, serverType="dateTime",type = SerializeType.Default)	
	public String arrivalDate = "";
	
	/**
	 * Every field is an int or an immutable String, so the shallow super.clone copy shares no
	 * mutable state with the original.
	 */
	@Override
	public OtherCheckInSummaryModel clone(){
		OtherCheckInSummaryModel other = null;
		try{
			Object tempObject = super.clone();
			other = (OtherCheckInSummaryModel)tempObject;
		}
		catch(Exception e){
			// If super.clone throws, other stays null. The error is logged and null is returned.
			ExceptionLogger.logException("Exception", e);
		}		
		return other;
	}
	
	public OtherCheckInSummaryModel(){
		// This is the same service code that OtherAssetAccountInfoModel sets.
		this.realServiceCode = "95003801";
	}
}
