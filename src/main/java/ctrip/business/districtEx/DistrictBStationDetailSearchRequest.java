/*
 * Request bean for service code 22013501 that asks for the details of one station. It carries a
 * latitude and longitude pair as Decimal strings in slots 0 and 1, then bStationId, districtId,
 * flag and extension. Every field is a primitive or a String, so clone() stops at super.clone().
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictBStationDetailSearchRequest extends CtripBusinessBean implements Cloneable{
	public DistrictBStationDetailSearchRequest(){
		super();
		super.realServiceCode="22013501";
	}

	/**
	 * The pattern #0.000000 asks for six digits after the point within length 12. An empty string
	 * means no position is given.
	 */
	@SerializeField(format = "#0.000000", index = 0, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	@SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	/**
	 * This is the only field in these beans marked require = true. Its default of 0 remains if the
	 * caller never sets it.
	 */
	@SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int bStationId = 0;

	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictBStationDetailSearchRequest clone() {
		DistrictBStationDetailSearchRequest newObj = null;
		try {
			newObj = (DistrictBStationDetailSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null is returned if super.clone() threw. The exception is logged only.
		return newObj;
	}
}
