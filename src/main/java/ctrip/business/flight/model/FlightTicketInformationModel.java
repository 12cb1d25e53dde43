/*
 * Carries a single ticket number, marked require = true, under the service code set in the
 * constructor.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 票信息
 * 
 * 
 */
public class FlightTicketInformationModel extends CtripBusinessBean implements
		Cloneable {
	/** 票号 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String ticketNo = "";

	/**
	 * Uses the same realServiceCode as FlightTourTicketInformationModel.
	 */
	public FlightTicketInformationModel() {
		this.realServiceCode = "10200301";
	}

	/**
	 * The only field is a String, so super.clone suffices. Any exception is logged and turns the
	 * result into null.
	 */
	@Override
	public FlightTicketInformationModel clone() {
		FlightTicketInformationModel o = null;
		try {
			o = (FlightTicketInformationModel) super.clone();
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
