/*
 * Describes a subway search request with the optional fields poiId, terminalId, flag and
 * extension. The constructor sets the realServiceCode shared with
 * DistrictAirportSubwaySearchResponse, and clone copies the bean through super.clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportSubwaySearchRequest extends CtripBusinessBean implements Cloneable {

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

	public DistrictAirportSubwaySearchRequest() {
		// Same code as DistrictAirportSubwaySearchResponse sets.
		realServiceCode = "22012001";
	}

	@Override
	public DistrictAirportSubwaySearchRequest clone() {
		DistrictAirportSubwaySearchRequest retValue = null;
		try {
			retValue = (DistrictAirportSubwaySearchRequest) super.clone();
		} catch (Exception e) {
			// A failed copy is logged and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return retValue;
	}

}
