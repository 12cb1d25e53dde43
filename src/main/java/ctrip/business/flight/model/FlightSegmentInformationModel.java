/*
 * Describes one flight segment for check-in: flight number, whether check-in is allowed, departure
 * and arrival airport codes, departure date, ticket number, passenger name and a result message.
 * Every field except resultMessage is marked require = true. clone returns a copy of the fields,
 * or logs and returns null if cloning throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSegmentInformationModel extends CtripBusinessBean implements Cloneable{

	public FlightSegmentInformationModel() {
		this.realServiceCode = "10001601";
	}
	
	@SerializeField(index = 0,require = true,length = 0,serverType = "",format = "",type = SerializeType.Code8)
	public String flightNo = "";
	/**
	 * The format marks true as check-in allowed and false as not allowed. Because the field starts
	 * false, a bean never filled in reads as not able to check in.
	 */
	@SerializeField(index = 1,require = true,length = 0,serverType = "",format = "true：可以值机;fasle：不可以值机",type = SerializeType.Boolean)
	public boolean isCanCheckIn = false;
	@SerializeField(index = 2,require = true,length = 0,serverType = "",format = "",type = SerializeType.Code3)
	public String departAirportCode = "";
	@SerializeField(index = 3,require = true,length = 0,serverType = "",format = "",type = SerializeType.Code3)
	public String arriveAirportCode = "";
	@SerializeField(index = 4,require = true,length = 0,serverType = "",format = "",type = SerializeType.DateTime)
	public String departDate = "";
	@SerializeField(index = 5,require = true,length = 0,serverType = "",format = "",type = SerializeType.Dynamic)
	public String ticketNo = "";
	@SerializeField(index = 6,require = true,length = 0,serverType = "",format = "",type = SerializeType.Dynamic)
	public String passengerName = "";
	/**
	 * resultMessage is the one optional field, and it defaults to an empty string.
	 */
	@SerializeField(index = 7,require = false,length = 0,serverType = "",format = "",type = SerializeType.Dynamic)
	public String resultMessage = "";

	@Override
	public FlightSegmentInformationModel clone(){
		FlightSegmentInformationModel obj = null;
		try{
			// Every field is a String or a boolean, so nothing beyond the result of super.clone
			// needs copying.
			obj= (FlightSegmentInformationModel)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return obj;
	}
}
