/*
 * Holds a start time and an end time, both typed DateTime but stored as Strings that start empty
 * rather than null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandChangeDateInformationModel extends
		CtripBusinessBean implements Cloneable {

	/**
	 * Sets realServiceCode to 10400801, the same code FlightInlandChangeSegmentModel uses, not the
	 * 10002001 that most models here use.
	 */
	public FlightInlandChangeDateInformationModel() {
		super();
		this.realServiceCode = "10400801";
	}

	@SerializeField(index = 0, type = SerializeType.DateTime)
	public String startTime = "";
	@SerializeField(index = 1, type = SerializeType.DateTime)
	public String endTime = "";

	/**
	 * Returns super.clone(), or logs the exception and returns null if cloning throws.
	 */
	@Override
	public FlightInlandChangeDateInformationModel clone() {Object model=null;try{
		model=(FlightInlandChangeDateInformationModel)super.clone();}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return (FlightInlandChangeDateInformationModel) model;
	}
}
