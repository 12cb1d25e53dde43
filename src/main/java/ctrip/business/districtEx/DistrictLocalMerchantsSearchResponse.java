/*
 * Response bean describing one merchant: ids and names for the merchant and its district, sex,
 * telephone, introduction, cover image, status and country id. Every field is an int or a String,
 * so clone does nothing beyond the copy from super.clone. The serialized indexes run 0 to 12 in
 * declaration order, with countryId at 12 placed after flag and extension.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictLocalMerchantsSearchResponse extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int merchantsId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String merchantsName = "";

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";

	/**
	 * sex and status are plain Int32 values, and nothing in this bean maps them to named states.
	 */
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sex = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String telePhone = "";

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String introduction = "";

	/**
	 * The cover image arrives both as an int id and, in coverImg, as a String, with one field each
	 * at indexes 7 and 8.
	 */
	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int coverImgId = 0;

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";

	@SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int status = 0;

	@SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	/**
	 * Added after extension, so it takes index 12. A further field would follow at 13.
	 */
	@SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int countryId = 0;

	public DistrictLocalMerchantsSearchResponse()
	{
		realServiceCode = "22011601";
	}

	@Override
	public DistrictLocalMerchantsSearchResponse clone()
	{
		// Null is returned when super.clone throws, after the exception is logged.
		DistrictLocalMerchantsSearchResponse out = null;
		try {
			out = (DistrictLocalMerchantsSearchResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}

}
