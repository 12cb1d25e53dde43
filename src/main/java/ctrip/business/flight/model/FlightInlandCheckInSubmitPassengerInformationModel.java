/*
 * Holds one passenger's details for a check-in submission: credential type and number, ticket
 * number, name and mobile phone. It uses realServiceCode 10001401, which no other model here sets.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandCheckInSubmitPassengerInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandCheckInSubmitPassengerInformationModel() {
		super();
		this.realServiceCode = "10001401";
	}

	/**
	 * The format lists 1 NI ID card, 2 PP passport and 3 TN ticket number, with no 0 entry. The
	 * field starts at the NULL constant and, unlike credentialNo, is not marked required.
	 */
	@SerializeField(index = 0, type = SerializeType.Enum, serverType = "FlightInlandCheckInCredentialType", format = "1=NI=身份证;2=PP=护照;3=TN=票号")
	public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = true)
	public String credentialNo = "";
	/**
	 * ticketNo is optional, while credentialNo, passengerName and mobilephone are required.
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic)
	public String ticketNo = "";
	@SerializeField(index = 3, type = SerializeType.Dynamic, require = true)
	public String passengerName = "";
	@SerializeField(index = 4, type = SerializeType.Dynamic, require = true)
	public String mobilephone = "";

	/**
	 * Returns super.clone(), or logs the exception and returns null if cloning throws.
	 */
	@Override
	public FlightInlandCheckInSubmitPassengerInformationModel clone() {Object model=null;try{
		model=(FlightInlandCheckInSubmitPassengerInformationModel)super.clone();}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return (FlightInlandCheckInSubmitPassengerInformationModel) model;
	}
}
