/*
 * Holds a delivery address: receiver, mobile phone, province, city, zone, street address and post
 * code. The receiver and the four address parts are marked require = true, while the phone and
 * post code are optional. clone returns a copy of the fields, or null if cloning throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSendAddressModel extends CtripBusinessBean implements
		Cloneable {

	public FlightSendAddressModel() {
		// FlightSegmentSettingModel sets this same realServiceCode.
		this.realServiceCode = "10401002";
	}

	@SerializeField(index = 0, require = true, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String receiver = "";

	@SerializeField(index = 1, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String mobilephone = "";

	@SerializeField(index = 2, require = true, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String provinceName = "";

	@SerializeField(index = 3, require = true, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String cityName = "";

	@SerializeField(index = 4, require = true, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String zoneName = "";

	@SerializeField(index = 5, require = true, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String address = "";

	/**
	 * postCode is typed Code8, while the other text fields are Dynamic.
	 */
	@SerializeField(index = 6, require = false, length = 0, serverType = "", format = "", type = SerializeType.Code8)
	public String postCode = "";

	@Override
	public FlightSendAddressModel clone() {
		FlightSendAddressModel obj = null;
		try {
			// All seven fields are Strings, so nothing past super.clone needs copying.
			obj = (FlightSendAddressModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException(
					"Exception", e);
		}
		return obj;
	}
}
