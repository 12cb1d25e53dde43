/*
 * Describes a paged airport list search by page index, keyword and optional coordinates, plus flag
 * and extension. Coordinates are held as Strings with a six-digit decimal format. The constructor
 * sets the realServiceCode shared with DistrictAirportListSearchResponse, and clone copies the
 * bean through super.clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportListSearchRequest extends CtripBusinessBean implements Cloneable {

	// Request
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32",
			type = SerializeType.Default)
	public int pageIndex = 0;

	/**
	 * pageIndex above is the only field marked require = true, and its length is 4, not the 10
	 * given to flag.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String keyWord = "";

	/**
	 * latitude and longitude default to empty strings, not "0", when no position is supplied.
	 */
	@SerializeField(format = "#0.000000", index = 2, length = 12, require = false, serverType = "Decimal",
			type = SerializeType.Decimal)
	public String latitude = "";

	@SerializeField(format = "#0.000000", index = 3, length = 12, require = false, serverType = "Decimal",
			type = SerializeType.Decimal)
	public String longitude = "";

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictAirportListSearchRequest() {
		// Same code as DistrictAirportListSearchResponse sets.
		realServiceCode = "22011701";
	}

	@Override
	public DistrictAirportListSearchRequest clone() {
		DistrictAirportListSearchRequest retValue = null;
		try {
			retValue = (DistrictAirportListSearchRequest) super.clone();
		} catch (Exception e) {
			// A failed copy is logged and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return retValue;
	}

}
