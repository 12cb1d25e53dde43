/*
 * Request bean for a shopping detail lookup, at SerializeField indexes 0 to 7. It carries a
 * required shopping id, the flag and extension slots, then an optional screen size, device name
 * and coordinate pair. The constructor sets its service code. Every field is an int or a String,
 * so clone is a single super.clone() call.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictNewShoppingDetailSearchRequest extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(type = SerializeType.Default, require = true, format = "", serverType = "Int32", index = 0, length = 10)
	public int shoppingId = 0;
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 1, length = 10)
	public int flag = 0;
	@SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 2, length = 0)
	public String extension = "";
	/**
	 * The screen dimensions come after flag and extension, at indexes 3 and 4. They use length 4
	 * rather than the 10 given to shoppingId and flag.
	 */
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 3, length = 4)
	public int screenHeight = 0;
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 4, length = 4)
	public int screenWidth = 0;
	@SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 5, length = 0)
	public String deviceName = "";
	/**
	 * Optional coordinates are held as Strings. Read as a DecimalFormat pattern, "#0.000000" gives
	 * six decimals, so 0.5 would render as 0.500000.
	 */
	@SerializeField(type = SerializeType.Decimal, require = false, format = "#0.000000", serverType = "Decimal", index = 6, length = 12)
	public String latitude = "";
	@SerializeField(type = SerializeType.Decimal, require = false, format = "#0.000000", serverType = "Decimal", index = 7, length = 12)
	public String longitude = "";

	public DistrictNewShoppingDetailSearchRequest() {
		this.realServiceCode = "22006501";
	}

	/**
	 * Returns null after logging if super.clone() throws.
	 */
	@Override
	public DistrictNewShoppingDetailSearchRequest clone() {
		DistrictNewShoppingDetailSearchRequest result = null;
		try {
			result = (DistrictNewShoppingDetailSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}

}
