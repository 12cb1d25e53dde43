/*
 * Carries a segment ID, a passenger name, a takeoff date, a destination flight number and a pay
 * amount. It uses realServiceCode 10400801, like FlightInlandChangeDateInformationModel.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandChangeSegmentModel extends CtripBusinessBean implements
		Cloneable {

	public FlightInlandChangeSegmentModel() {
		super();
		this.realServiceCode = "10400801";
	}

	/**
	 * segmentId and takeoffDate use SerializeType.Default with an explicit length and serverType:
	 * length 10 with Int32 for the ID, and length 14 with DateTime for the date. Other models here
	 * use typed entries such as Int4 or DateTime instead.
	 */
	@SerializeField(index = 0, type = SerializeType.Default, length = 10, serverType = "Int32", require = true)
	public int segmentId = 0;
	@SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String", require = true)
	public String passengerName = "";
	@SerializeField(index = 2, type = SerializeType.Default, length = 14, serverType = "DateTime", require = true)
	public String takeoffDate = "";
	/**
	 * Only the first three fields are required. destinFlightNo and payAmount are optional.
	 */
	@SerializeField(index = 3, type = SerializeType.Code8)
	public String destinFlightNo = "";
	@SerializeField(index = 4, type = SerializeType.Price)
	public PriceType payAmount = new PriceType();

	/**
	 * Returns super.clone(), or logs the exception and returns null if cloning throws.
	 */
	@Override
	public FlightInlandChangeSegmentModel clone() {Object model=null;try{
		model=(FlightInlandChangeSegmentModel)super.clone();}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return (FlightInlandChangeSegmentModel) model;
	}
}
