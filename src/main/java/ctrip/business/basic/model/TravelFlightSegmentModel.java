/*
 * Describes one flight leg: flight number, city ids and names, airport codes, terminals, a status
 * remark and the depart and arrive times. All twelve fields are require = true and none holds a
 * nested object, so clone() needs nothing beyond super.clone().
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TravelFlightSegmentModel extends CtripBusinessBean implements Cloneable{

	public TravelFlightSegmentModel(){
		super();
		// This leg model stores the service code 30300201, unlike the 30300601 set by most models
		// in this package.
		this.realServiceCode = "30300201";
	}	
	
	/**
	 * flightNo is a String, while the two city ids are longs typed Int20 on the wire.
	 */
	@SerializeField(format="", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String flightNo = "";
	
	@SerializeField(format="", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long departCityID = 0;
	
	@SerializeField(format="", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String departCityName = "";
	
	@SerializeField(format="", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long arriveCityID = 0;
	
	@SerializeField(format="", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String arriveCityName = "";
	
	@SerializeField(format="", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String departAirportCode = "";
	
	@SerializeField(format="", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String arriveAirportCode = "";
	
	@SerializeField(format="", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String departTerminal = "";
	
	@SerializeField(format="", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String arriveTerminal = "";
	
	@SerializeField(format="", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String statusRemark = "";
	
	/**
	 * Both times are DateTime on the wire but are held as Strings with an empty default; this
	 * class does no date parsing.
	 */
	@SerializeField(format="", index = 10, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public java.lang.String departDate = "";
	
	@SerializeField(format="", index = 11, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public java.lang.String arriveDate = "";
	
	/**
	 * Returns the super.clone() copy; on an exception it logs the error and returns null.
	 */
	@Override
	public TravelFlightSegmentModel clone(){
		TravelFlightSegmentModel obj = null;
		try{
			obj = (TravelFlightSegmentModel)super.clone();
		}catch(Exception ex){
			ExceptionLogger.logException("Exception", ex);
		}
		return obj;
	}
}
