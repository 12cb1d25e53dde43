/*
 * Request bean that sends coordinates, a required station id, a district id, a flag and an
 * extension, tagged with serialization indexes 0 to 5. The constructor sets realServiceCode to the
 * code shared with DistrictRStationDetailSearchResponse and starts every field at zero or an empty
 * string. clone is a shallow copy that returns null after logging if copying fails.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictRStationDetailSearchRequest extends CtripBusinessBean
		implements Cloneable {
	/**
	 * Coordinates are Decimal values held as Strings, with length 12 and six fraction digits in
	 * the pattern.
	 */
	@SerializeField(index = 0, length = 12, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "#0.000000")

	public String latitude;

	@SerializeField(index = 1, length = 12, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "#0.000000")

	public String longitude;

	/**
	 * This is the only field in the request with require = true. The constructor starts it at 0,
	 * so a caller that never assigns it leaves 0 in a required field.
	 */
	@SerializeField(index = 2, length = 10, type = SerializeType.Default, serverType = "Int32", require = true, format = "")

	public int rStationId;

	@SerializeField(index = 3, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int districtId;

	@SerializeField(index = 4, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int flag;

	@SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String extension;

	@Override
	public DistrictRStationDetailSearchRequest clone() {
		DistrictRStationDetailSearchRequest clone = null;
		try {
			clone = (DistrictRStationDetailSearchRequest) super.clone();

		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}

	public DistrictRStationDetailSearchRequest() {

		realServiceCode = "22013401";
		latitude = "";
		longitude = "";
		rStationId = 0;
		districtId = 0;
		flag = 0;
		extension = "";

	}
}
