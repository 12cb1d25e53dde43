/*
 * Request bean that asks for one restaurant's details by a required restaurantId and also carries
 * screen size, device name and coordinates, serialized at indexes 0 to 7. The constructor zeroes
 * or empties every field and sets realServiceCode to the value
 * DistrictRestaurantDetailSearchResponse also uses. clone is a shallow copy and returns null after
 * logging if super.clone throws.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictRestaurantDetailSearchRequest extends CtripBusinessBean
		implements Cloneable {
	/**
	 * The only field marked require = true. Its starting value is 0, so a caller must assign it
	 * for the request to carry a real id.
	 */
	@SerializeField(index = 0, length = 10, type = SerializeType.Default, serverType = "Int32", require = true, format = "")

	public int restaurantId;

	@SerializeField(index = 1, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int flag;

	@SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String extension;

	/**
	 * Screen height and width declare length 4, where the other Int32 fields in these beans
	 * declare 10, though all of them map to serverType Int32.
	 */
	@SerializeField(index = 3, length = 4, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int screenHeight;

	@SerializeField(index = 4, length = 4, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int screenWidth;

	@SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String deviceName;

	/**
	 * Coordinates sit at indexes 6 and 7, after the device fields, unlike the station request,
	 * where they come first at 0 and 1.
	 */
	@SerializeField(index = 6, length = 12, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "#0.000000")

	public String latitude;

	@SerializeField(index = 7, length = 12, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "#0.000000")

	public String longitude;

	@Override
	public DistrictRestaurantDetailSearchRequest clone() {
		DistrictRestaurantDetailSearchRequest clone = null;
		try {
			clone = (DistrictRestaurantDetailSearchRequest) super.clone();

		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}

	public DistrictRestaurantDetailSearchRequest() {

		realServiceCode = "22006701";
		restaurantId = 0;
		flag = 0;
		extension = "";
		screenHeight = 0;
		screenWidth = 0;
		deviceName = "";
		latitude = "";
		longitude = "";

	}
}
