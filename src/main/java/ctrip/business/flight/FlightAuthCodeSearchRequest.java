/*
 * Carries the request for service code 10001701, which FlightAuthCodeSearchResponse answers with
 * the same code: a service version, an optional order ID, and two nested check-in models, one for
 * the flight and one for the passenger. The constructor sets the service code. clone makes a
 * shallow copy of the bean, then replaces each nested model with that model's own clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightCheckInSubmitInformationModel;
import ctrip.business.flight.model.FlightCheckInSubmitPassengerInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightAuthCodeSearchRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4)
	public int serviceVersion = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int20)
	public long orderID = 0;

	/**
	 * Both nested models start as new instances, so a freshly built request never holds null here;
	 * clone still checks for null because a caller may assign null to these public fields.
	 */
	@SerializeField(index = 2, length = 0, require = true, serverType = "FlightCheckInSubmitInformation", type = SerializeType.NullableClass)
	public FlightCheckInSubmitInformationModel flightCheckInSubmitInfoModel = new FlightCheckInSubmitInformationModel();

	@SerializeField(index = 3, length = 0, require = true, serverType = "FlightCheckInSubmitPassengerInformation", type = SerializeType.NullableClass)
	public FlightCheckInSubmitPassengerInformationModel passengerInfoModel = new FlightCheckInSubmitPassengerInformationModel();

	public FlightAuthCodeSearchRequest() {
		super();
		realServiceCode = "10001701";
	}

	@Override
	public FlightAuthCodeSearchRequest clone() {
		// If the shallow copy fails, the exception is logged and null is returned; if a nested
		// clone fails after that, the copy made so far is returned, still sharing that model.
		FlightAuthCodeSearchRequest cloned = null;
		try {
			cloned = (FlightAuthCodeSearchRequest) super.clone();
			if (this.flightCheckInSubmitInfoModel != null)
				cloned.flightCheckInSubmitInfoModel = this.flightCheckInSubmitInfoModel.clone();
			if (this.passengerInfoModel != null)
				cloned.passengerInfoModel = this.passengerInfoModel.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloned;
	}

}
