/*
 * Request bean for service code 22012301, the same code its paired response sets. It has three
 * Int32 fields, poiId, terminalId and flag, in slots 0 to 2 and an extension string in slot 3.
 * clone() needs nothing beyond super.clone(), because ints are values and Strings are immutable,
 * so no field can be changed through the copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportTelePhoneSearchRequest extends CtripBusinessBean implements Cloneable{
	public DistrictAirportTelePhoneSearchRequest(){
		super();
		super.realServiceCode="22012301";
	}

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiId = 0;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int terminalId = 0;

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictAirportTelePhoneSearchRequest clone() {
		DistrictAirportTelePhoneSearchRequest newObj = null;
		try {
			newObj = (DistrictAirportTelePhoneSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// On failure the exception is only logged and null comes back, so a caller must test the
		// result.
		return newObj;
	}
}
