/*
 * Request for service code 10001801, answered by FlightCheckInCancelSubmitResponse, that cancels a
 * check-in. It repeats the fields of FlightAuthCodeSearchRequest, with an optional authCode string
 * inserted at index 2. That moves the two nested models to indexes 3 and 4. clone shallow-copies
 * the bean, then replaces each non-null nested model with its own clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightCheckInSubmitInformationModel;
import ctrip.business.flight.model.FlightCheckInSubmitPassengerInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCheckInCancelSubmitRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4)
	public int serviceVersion = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int20)
	public long orderID = 0;

	@SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
	public String authCode = "";

	@SerializeField(index = 3, length = 0, require = true, serverType = "FlightCheckInSubmitInformation", type = SerializeType.NullableClass)
	public FlightCheckInSubmitInformationModel flightCheckInSubmitInfoModel = new FlightCheckInSubmitInformationModel();

	@SerializeField(index = 4, length = 0, require = true, serverType = "FlightCheckInSubmitPassengerInformation", type = SerializeType.NullableClass)
	public FlightCheckInSubmitPassengerInformationModel passengerInfoModel = new FlightCheckInSubmitPassengerInformationModel();

	public FlightCheckInCancelSubmitRequest() {
		super();
		realServiceCode = "10001801";
	}

	@Override
	public FlightCheckInCancelSubmitRequest clone() {
		FlightCheckInCancelSubmitRequest cloned = null;
		try {
			// A null model stays as the null that super.clone copied. If a nested clone throws,
			// the exception is logged and the copy made so far is returned, which may still share
			// that model.
			cloned = (FlightCheckInCancelSubmitRequest) super.clone();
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
