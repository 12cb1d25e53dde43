/*
 * Holds the basic identity of a subscribed flight: its flight number, airline code and airline
 * short name. All three are annotated optional strings that start empty. The constructor shares
 * its realServiceCode with the other FlightSubscribe models.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSubscribeBasicInformationModel extends CtripBusinessBean
		implements Cloneable {
	/**
	 * Code8 for the flight number and Code2 for the airline code; the short name is Dynamic.
	 */
	@SerializeField(index = 0, type = SerializeType.Code8, length = 0, serverType = "", require = false, format = "")
	public String flightNo = "";
	@SerializeField(index = 1, type = SerializeType.Code2, length = 0, serverType = "", require = false, format = "")
	public String airlineCode = "";
	@SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, serverType = "", require = false, format = "")
	public String airlineShortName = "";

	public FlightSubscribeBasicInformationModel() {
		super();
		realServiceCode = "10399702";
	}

	@Override
	public FlightSubscribeBasicInformationModel clone() {
		FlightSubscribeBasicInformationModel o = null;
		try {
			o = (FlightSubscribeBasicInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
