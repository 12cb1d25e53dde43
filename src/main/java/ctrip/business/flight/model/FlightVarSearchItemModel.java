/*
 * Data bean for a flight search entry: flight number, airport codes, a status remark and a search
 * date. All five are fixed-width Default fields, and none is required. The constructor sets
 * realServiceCode, and clone returns a copy or null when the superclass clone throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightVarSearchItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Widths are 8 for the flight number, 3 for each airport code, and 8 for both statusRemark and
	 * searchDate. searchDate alone uses server type DateTime.
	 */
	@SerializeField(format = "", index = 0, length = 8, type = SerializeType.Default, serverType="String", require = false)
	public String flightNo = "";
	@SerializeField(format = "", index = 1, length = 3, type = SerializeType.Default, serverType="String", require = false)
	public String departAirportCode = "";
	@SerializeField(format = "", index = 2, length = 3, type = SerializeType.Default, serverType="String", require = false)
	public String arriveAirportCode = "";
	@SerializeField(format = "", index = 3, length = 8, type = SerializeType.Default, serverType="String", require = false)
	public String statusRemark = "";
	@SerializeField(format = "", index = 4, length = 8, type = SerializeType.Default, serverType="DateTime", require = false)
	public String searchDate = "";

	public FlightVarSearchItemModel() {
		realServiceCode = "10200501";
	}

	@Override
	public FlightVarSearchItemModel clone(){
		// Remains null on a clone failure, which is logged and not rethrown.
		FlightVarSearchItemModel o = null;
		try {
			o = (FlightVarSearchItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
