/*
 * Request bean for the local main search, sending a destination id, a latitude and longitude pair,
 * a flag and an extension under indexes 0 to 4. It shares its realServiceCode with
 * DistrictLocalMainSearchResponse.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictLocalMainSearchRequest extends CtripBusinessBean implements Cloneable
{
	/**
	 * The only field in this bean marked require = true. The coordinates, flag and extension are
	 * all optional.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	/**
	 * Coordinates are held as Strings but tagged Decimal. The pattern "#0.000000" asks for at
	 * least one integer digit and six fraction digits, so 31.2 written under it reads 31.200000.
	 */
	@SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	@SerializeField(format = "#0.000000", index = 2, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictLocalMainSearchRequest()
	{
		realServiceCode = "22008901";
	}

	@Override
	public DistrictLocalMainSearchRequest clone()
	{
		// Null is returned when super.clone throws. Every field is an int or a String, so nothing
		// further is copied.
		DistrictLocalMainSearchRequest out = null;
		try {
			out = (DistrictLocalMainSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
