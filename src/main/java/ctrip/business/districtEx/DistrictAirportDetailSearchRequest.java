/*
 * Describes a request for one airport's details by coordinates, airportId and districtId, plus
 * flag and extension. Latitude and longitude are held as Strings under a Decimal serialize type,
 * not as numbers. The constructor sets the realServiceCode shared with
 * DistrictAirportDetailSearchResponse, and clone copies the bean through super.clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportDetailSearchRequest extends CtripBusinessBean
		implements Cloneable {

	// Request
	@SerializeField(format = "#0.000000", index = 0, length = 12, require = false, serverType = "Decimal",
			type = SerializeType.Decimal)
	public String latitude = "";

	/**
	 * Like latitude, this is a String with the format "#0.000000" (six digits after the point) and
	 * length 12, and it defaults to empty.
	 */
	@SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal",
			type = SerializeType.Decimal)
	public String longitude = "";

	/**
	 * The only field in this request marked require = true, yet it still defaults to 0, so a
	 * caller has to assign it.
	 */
	@SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32",
			type = SerializeType.Default)
	public int airportId = 0;

	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictAirportDetailSearchRequest() {
		// Same code as DistrictAirportDetailSearchResponse sets.
		realServiceCode = "22011801";
	}

	@Override
	public DistrictAirportDetailSearchRequest clone() {
		DistrictAirportDetailSearchRequest retValue = null;
		try {
			retValue = (DistrictAirportDetailSearchRequest) super.clone();
		} catch (Exception e) {
			// A failed copy is logged and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return retValue;
	}

}
