/*
 * Carries a flight number, airline code, airline short name and a boolean flag, numbered 0 to 3 by
 * their SerializeField indexes. FlightInlandChangeDetailInformationModel holds one of these as
 * basicInfoModel.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandChangeBasicInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandChangeBasicInformationModel() {
		super();
		this.realServiceCode = "10002001";
	}

	@SerializeField(index = 0, type = SerializeType.Code8)
	public String flightNo = "";
	@SerializeField(index = 1, type = SerializeType.Code2)
	public String airlineCode = "";
	@SerializeField(index = 2, type = SerializeType.Dynamic)
	public String airlineShortName = "";
	@SerializeField(index = 3, type = SerializeType.Boolean)
	public boolean isProtocolAirlne = false;

	/**
	 * Returns the copy made by super.clone(). If that throws, the exception is logged and null is
	 * returned, so callers must be ready for a null copy.
	 */
	@Override
	public FlightInlandChangeBasicInformationModel clone() {Object model=null;try{
		model=(FlightInlandChangeBasicInformationModel)super.clone();}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return (FlightInlandChangeBasicInformationModel) model;
	}
}
