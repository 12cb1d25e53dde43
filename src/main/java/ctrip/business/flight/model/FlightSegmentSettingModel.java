/*
 * Holds per-segment settings: a segment number plus product and policy identifiers, all marked
 * require = true. clone returns a copy, or null after logging a failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSegmentSettingModel extends CtripBusinessBean implements
		Cloneable {

	public FlightSegmentSettingModel() {
		// FlightSendAddressModel sets this same realServiceCode.
		this.realServiceCode = "10401002";
	}

	/**
	 * The format lists 0 for no split by segment, 1 for the first (outbound) leg and 2 for the
	 * second (return) leg. The default 0 therefore means no split.
	 */
	@SerializeField(index = 0, require = true, length = 0, serverType = "", format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", type = SerializeType.Int4)
	public int segmentNo = 0;

	@SerializeField(index = 1, require = true, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String productID = "";

	@SerializeField(index = 2, require = true, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String policyID = "";

	@Override
	public FlightSegmentSettingModel clone() {
		FlightSegmentSettingModel obj = null;
		try {
			obj = (FlightSegmentSettingModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException(
					"Exception", e);
		}
		return obj;
	}

}
