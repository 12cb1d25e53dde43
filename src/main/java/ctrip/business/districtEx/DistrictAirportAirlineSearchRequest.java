/*
 * Describes an airline search request with four optional fields (require = false): poiId,
 * terminalId, flag and extension, defaulting to 0, 0, 0 and the empty string. The constructor sets
 * realServiceCode to the same string that DistrictAirportAirlineSearchResponse sets, and clone
 * copies the bean through super.clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportAirlineSearchRequest extends CtripBusinessBean implements Cloneable {

	// Request
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int poiId = 0;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int terminalId = 0;

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictAirportAirlineSearchRequest() {
		// Matches the code in DistrictAirportAirlineSearchResponse, so changing one without the
		// other breaks that equality.
		realServiceCode = "22012201";
	}

	@Override
	public DistrictAirportAirlineSearchRequest clone() {
		DistrictAirportAirlineSearchRequest retValue = null;
		try {
			retValue = (DistrictAirportAirlineSearchRequest) super.clone();
		} catch (Exception e) {
			// A failed copy is logged and null is returned instead of throwing.
			ExceptionLogger.logException("Exception", e);
		}
		return retValue;
	}

}
