/*
 * Carries only the ticket quantity for a policy check, serialized as a required Int4 that starts
 * at 0. clone is a plain inherited copy, which needs nothing more for a single int.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @brief 政策检验信息
 */
public class FlightPolicyCheckInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Sets the fixed realServiceCode string after the superclass constructor has run.
	 */
	public FlightPolicyCheckInformationModel() {
		super();
		realServiceCode = "11000902";
	}
	
	/**
	 * @brief 机票数量
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int quantity = 0;
	
	@Override
	public FlightPolicyCheckInformationModel clone() {
		
		FlightPolicyCheckInformationModel newModel = null;
		
		try {
			newModel = (FlightPolicyCheckInformationModel)super.clone();
		} catch (Exception Ex) {
			// On failure the exception is logged and null is returned.
			ExceptionLogger.logException("Exception", Ex);
		}
		
		return newModel;
	}
}
