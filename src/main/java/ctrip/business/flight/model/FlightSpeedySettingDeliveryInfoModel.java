/*
 * Holds delivery settings: a delivery type enum, site, canton and address ids, the address text, a
 * send date, an airport code, and the receiver with province, city, district and post code. Only
 * deliveryType is marked require = true. Several fields pair a serverType name with
 * SerializeType.Default and a fixed length. clone returns a copy, or null on failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.DeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSpeedySettingDeliveryInfoModel extends CtripBusinessBean implements Cloneable{

	public FlightSpeedySettingDeliveryInfoModel(){
		// FlightSpeedySettingInfoModel sets this same realServiceCode.
		this.realServiceCode = "10500301";
	}
	
	/**
	 * The format lists 0 for unknown and codes 1 through 64, for example 2 for mailing the
	 * itinerary and 16 for airport pickup. The default is DeliveryTypeEnum.NULL rather than a
	 * listed value.
	 */
	@SerializeField(index = 0,require = true,length = 0,serverType = "DeliveryType",format = "UNKNOWN=0=未知;PJN=1=不需要行程单;PJS=2=邮寄行程单;SND=4=市内配送;GET=8=市内自取;AIR=16=机场自取;EMS=32=EMS邮递;CND=64=商旅送票信息",type = SerializeType.Enum)
	public DeliveryTypeEnum deliveryType = DeliveryTypeEnum.NULL;
	/**
	 * sendSiteId, cantonId and addressId are Int32 values of length 10 that default to 0.
	 */
	@SerializeField(index = 1,require = false,length = 10,serverType = "Int32",format = "",type = SerializeType.Default)
	public int sendSiteId = 0;
	@SerializeField(index = 2,require = false,length = 10,serverType = "Int32",format = "",type = SerializeType.Default)
	public int cantonId = 0;
	@SerializeField(index = 3,require = false,length = 10,serverType = "Int32",format = "",type = SerializeType.Default)
	public int addressId = 0;
	@SerializeField(index = 4,require = false,length = 0,serverType = "String",format = "",type = SerializeType.Dynamic)
	public String address = "";
	/**
	 * sendTicketDate is a String with serverType DateTime and a length of 14.
	 */
	@SerializeField(index = 5,require = false,length = 14,serverType = "DateTime",format = "",type = SerializeType.Default)
	public String sendTicketDate = "";
	/**
	 * airPortCode has length 3, and postCode further down has length 8.
	 */
	@SerializeField(index = 6,require = false,length = 3,serverType = "String",format = "",type = SerializeType.Default)
	public String airPortCode = "";
	@SerializeField(index = 7,require = false,length = 0,serverType = "String",format = "",type = SerializeType.Dynamic)
	public String receiver = "";
	@SerializeField(index = 8,require = false,length = 0,serverType = "String",format = "",type = SerializeType.Dynamic)
	public String province = "";
	@SerializeField(index = 9,require = false,length = 0,serverType = "String",format = "",type = SerializeType.Dynamic)
	public String city = "";
	@SerializeField(index = 10,require = false,length = 0,serverType = "String",format = "",type = SerializeType.Dynamic)
	public String district = "";
	@SerializeField(index = 11,require = false,length = 8,serverType = "String",format = "",type = SerializeType.Default)
	public String postCode = "";

	@Override
	public FlightSpeedySettingDeliveryInfoModel clone(){
		FlightSpeedySettingDeliveryInfoModel obj = null;
		try{
			// Enum constants, ints and Strings can all be shared, so the result of super.clone
			// needs no further copying.
			obj= (FlightSpeedySettingDeliveryInfoModel)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return obj;
	}
}
