/*
 * Request for service code 10001501 that identifies a flight and passenger for a check-in rules
 * search. It holds the service version, optional order ID, airline code, a nested check-in info
 * model, the flight number, and an optional credential type and number. clone makes the shallow
 * copy, then swaps in the nested model's clone() when that field is non-null. Other fields stay as
 * copied.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.flight.model.FlightChInInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCheckInRulesSearchRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long orderID = 0;

	/**
	 * airlineCode uses the Code2 serialize type and flightNo uses Code8, where other requests use
	 * Default with a length, or Dynamic.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code2)
	public String airlineCode = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightChInInformation", type = SerializeType.NullableClass)
	public FlightChInInformationModel checkInInfoModel = new FlightChInInformationModel();

	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Code8)
	public String flightNo = "";

	/**
	 * Per its format, 1 is an identity card, 2 a passport and 3 a ticket number; NULL stays until
	 * a caller sets one.
	 */
	@SerializeField(format = "1=NI=身份证;2=PP=护照;3=TN=票号", index = 5, length = 0, require = false, serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum)
	public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String credentialNo = "";

	public FlightCheckInRulesSearchRequest() {
		super();
		realServiceCode = "10001501";
	}

	@Override
	public FlightCheckInRulesSearchRequest clone() {
		FlightCheckInRulesSearchRequest cloned = null;
		try {
			cloned = (FlightCheckInRulesSearchRequest) super.clone();
			if (this.checkInInfoModel != null) {
				cloned.checkInInfoModel = this.checkInInfoModel.clone();
			}
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloned;
	}
}
