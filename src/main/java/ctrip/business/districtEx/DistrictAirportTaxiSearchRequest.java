/*
 * Describes a taxi search request with the optional fields poiId, terminalId, flag and extension,
 * all defaulting to 0 or empty. The constructor sets realServiceCode, and clone copies the bean
 * through super.clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportTaxiSearchRequest extends CtripBusinessBean implements Cloneable {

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

	public DistrictAirportTaxiSearchRequest() {
		// Unlike the other request beans here, no matching response class sets this code.
		realServiceCode = "22012101";
	}

	@Override
	public DistrictAirportTaxiSearchRequest clone() {
		DistrictAirportTaxiSearchRequest retValue = null;
		try {
			retValue = (DistrictAirportTaxiSearchRequest) super.clone();
		} catch (Exception e) {
			// A failed copy is logged and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return retValue;
	}

}
