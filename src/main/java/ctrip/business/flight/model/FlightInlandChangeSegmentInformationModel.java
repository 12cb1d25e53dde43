/*
 * Describes one segment: flight number, airline, departure and arrival city and airport codes,
 * subclass, the departure date and its renewed value, a reschedule formula ID, and the original
 * price, oil fee and tax.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandChangeSegmentInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandChangeSegmentInformationModel() {
		super();
		this.realServiceCode = "10002001";
	}

	/**
	 * Every field here, indexes 0 through 12, is marked require = true. Each one starts as an
	 * empty string or a new PriceType rather than null.
	 */
	@SerializeField(index = 0, type = SerializeType.Code8, require = true)
	public String flightNo = "";
	@SerializeField(index = 1, type = SerializeType.Code2, require = true)
	public String airLine = "";
	/**
	 * The city codes and the airport codes below all use Code3, while the airline and subclass use
	 * Code2 and the flight number uses Code8.
	 */
	@SerializeField(index = 2, type = SerializeType.Code3, require = true)
	public String departCityCode = "";
	@SerializeField(index = 3, type = SerializeType.Code3, require = true)
	public String arriveCityCode = "";
	@SerializeField(index = 4, type = SerializeType.Code3, require = true)
	public String departPortCode = "";
	@SerializeField(index = 5, type = SerializeType.Code3, require = true)
	public String arrivePortCode = "";
	@SerializeField(index = 6, type = SerializeType.Code2, require = true)
	public String subclass = "";
	@SerializeField(index = 7, type = SerializeType.DateTime, require = true)
	public String departDate = "";
	@SerializeField(index = 8, type = SerializeType.DateTime, require = true)
	public String renewDepartDate = "";
	@SerializeField(index = 9, type = SerializeType.Dynamic, require = true)
	public String rescheduleFormulaID = "";
	/**
	 * The three original amounts are separate PriceType instances, created fresh for each object.
	 */
	@SerializeField(index = 10, type = SerializeType.Price, require = true)
	public PriceType originalPrice = new PriceType();
	@SerializeField(index = 11, type = SerializeType.Price, require = true)
	public PriceType originalOilFee = new PriceType();
	@SerializeField(index = 12, type = SerializeType.Price, require = true)
	public PriceType originalTax = new PriceType();

	/**
	 * Copies through super.clone() without cloning the PriceType fields itself. If that throws,
	 * the exception is logged and null is returned.
	 */
	@Override
	public FlightInlandChangeSegmentInformationModel clone() {Object model=null;try{
		model=(FlightInlandChangeSegmentInformationModel)super.clone();}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return (FlightInlandChangeSegmentInformationModel) model;
	}
}
