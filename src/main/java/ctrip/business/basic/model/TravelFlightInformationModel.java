/*
 * Gathers one flight's trip details: airport names and codes, a segment marker, two show/hide
 * flags, nested booking and card objects, a list of check-in entries and two coordinate objects.
 * clone() starts from super.clone() and then replaces each of the four nested objects with its own
 * clone() result and the list with BeanListCloner's result.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class TravelFlightInformationModel extends CtripBusinessBean implements Cloneable{

	public TravelFlightInformationModel(){
		super();
		this.realServiceCode = "30300601";
	}	
	
	@SerializeField(format="", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String mapImage = "";
	
	/**
	 * airlineCode uses the Code2 wire type, while the airport code fields below are Dynamic.
	 */
	@SerializeField(format="", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code2)
	public java.lang.String airlineCode = "";
	
	@SerializeField(format="", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String departAirportName = "";
	
	@SerializeField(format="", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String arriveAirportName = "";
	
	@SerializeField(format="", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String departAirportCode = "";
	
	@SerializeField(format="", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String arriveAirportCode = "";
	
	@SerializeField(format="", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String departBuildName = "";
	
	@SerializeField(format="", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String arriveBuildName = "";
	
	/**
	 * flightSegment holds two numbers joined by '|', such as 1|2; the format note says items not
	 * tied to an order default to 1|1, though the field itself starts as an empty string.
	 */
	@SerializeField(format="如：1|1 或 1|2 或 2|2;非订单的行程默认都是1|1", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String flightSegment = "";
	
	/**
	 * The format marks 0 as shown and 1 as hidden, so the default 0 means shown; checkinFlag uses
	 * the same coding.
	 */
	@SerializeField(format="0：显示;1：不显示", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int hasFlightChange = 0;
	
	/**
	 * Marked both required and NullableClass; it starts non-null, yet clone() still checks for
	 * null before copying it.
	 */
	@SerializeField(format="", index = 10, length = 0, require = true, serverType = "FlightBookingInformation", type = SerializeType.NullableClass)
	public FlightBookingInformationModel flightBookingInfoModel = new FlightBookingInformationModel();
	
	@SerializeField(format="", index = 11, length = 0, require = false, serverType = "SlaveCardInformation", type = SerializeType.NullableClass)
	public SlaveCardInformationModel slaveCardInfoModel = new SlaveCardInformationModel();
	
	@SerializeField(format="0：显示;1：不显示", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int checkinFlag = 0;
	
	/**
	 * Copied in clone() through BeanListCloner without a null check of its own.
	 */
	@SerializeField(format="", index = 13, length = 0, require = false, serverType = "CheckInInformation", type = SerializeType.List)
	public java.util.ArrayList<CheckInInformationModel> checkinInfoList = new java.util.ArrayList<CheckInInformationModel>();
	
	/**
	 * The depart and arrive locations start as separate BasicCoordinateModel instances, and each
	 * gets its own clone() call.
	 */
	@SerializeField(format="", index = 14, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel departLocationInfoModel = new BasicCoordinateModel();
	
	@SerializeField(format="", index = 15, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel arriveLocationInfoModel = new BasicCoordinateModel();
	
	/**
	 * On failure the order of steps matters: an exception after super.clone() leaves the fields
	 * already replaced as copies and the rest shared with this object, and that partial copy is
	 * returned after logging. Only a failure in super.clone() yields null.
	 */
	@Override
	public TravelFlightInformationModel clone(){
		TravelFlightInformationModel obj = null;
		try{
			obj = (TravelFlightInformationModel)super.clone();
			//Object cloneable
			if(this.flightBookingInfoModel != null){
				obj.flightBookingInfoModel = this.flightBookingInfoModel.clone();
			}
			//Object cloneable
			if(this.slaveCardInfoModel != null){
				obj.slaveCardInfoModel = this.slaveCardInfoModel.clone();
			}
			obj.checkinInfoList = BeanListCloner.cloneBeans(this.checkinInfoList);
			//Object cloneable
			if(this.departLocationInfoModel != null){
				obj.departLocationInfoModel = this.departLocationInfoModel.clone();
			}
			//Object cloneable
			if(this.arriveLocationInfoModel != null){
				obj.arriveLocationInfoModel = this.arriveLocationInfoModel.clone();
			}
		}catch(Exception ex){
			ExceptionLogger.logException("Exception", ex);
		}
		return obj;
	}
}
