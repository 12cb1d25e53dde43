/*
 * Carries a flight's departure and arrival dates as DateTime-typed Strings.
 * FlightInlandChangeDetailInformationModel keeps one of these as dateInfoModel.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandChangeDateTimeInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandChangeDateTimeInformationModel() {
		super();
		this.realServiceCode = "10002001";
	}

	/**
	 * Both dates start as empty strings rather than null.
	 */
	@SerializeField(index = 0, type = SerializeType.DateTime)
	public String departDate = "";
	@SerializeField(index = 1, type = SerializeType.DateTime)
	public String arriveDate = "";

	/**
	 * Returns super.clone(), or logs the exception and returns null if cloning throws.
	 */
	@Override
	public FlightInlandChangeDateTimeInformationModel clone() {Object model=null;try{
		model=(FlightInlandChangeDateTimeInformationModel)super.clone();}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return (FlightInlandChangeDateTimeInformationModel) model;
	}
}
