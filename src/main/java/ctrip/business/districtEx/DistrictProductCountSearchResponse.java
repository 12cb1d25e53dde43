/*
 * Response bean carrying four Int32 counts for hotels, sights, vacations and restaurants, plus
 * flag and extension, serialized at indexes 0 to 5. The constructor sets realServiceCode to the
 * value the matching request also sets, starts each count at zero and starts extension as an empty
 * string. clone is shallow; with only primitives and one String there is nothing nested to copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictProductCountSearchResponse extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(index = 0, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int hotelCount;

	@SerializeField(index = 1, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int sightCount;

	@SerializeField(index = 2, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int vacationCount;

	@SerializeField(index = 3, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int restaurantCount;

	@SerializeField(index = 4, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int flag;

	@SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String extension;

	/**
	 * A failure in super.clone is logged, and null is returned in place of a copy.
	 */
	@Override
	public DistrictProductCountSearchResponse clone() {
		DistrictProductCountSearchResponse clone = null;
		try {
			clone = (DistrictProductCountSearchResponse) super.clone();

		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}

	public DistrictProductCountSearchResponse() {

		realServiceCode = "22010201";
		hotelCount = 0;
		sightCount = 0;
		vacationCount = 0;
		restaurantCount = 0;
		flag = 0;
		extension = "";

	}
}
