/*
 * Response bean for the qualification lookup, under the same service code as the request. It holds
 * three integer status fields followed by flag and extension, at indexes 0 to 4. Every field is an
 * int or a String, so clone needs no per-field copying.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMyLocalMerchantsQualificationSearchResponse extends
		CtripBusinessBean implements Cloneable {
	/**
	 * The three status values are plain Int32 codes that this class does not interpret. Each is 0
	 * until set.
	 */
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 0, length = 10)
	public int enterpriseStatus = 0;
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 1, length = 10)
	public int guideStatus = 0;
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 2, length = 10)
	public int driverStatus = 0;
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 3, length = 10)
	public int flag = 0;
	@SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 4, length = 0)
	public String extension = "";

	public DistrictMyLocalMerchantsQualificationSearchResponse() {
		this.realServiceCode = "22012601";
	}

	/**
	 * On failure the exception is logged and null is returned, so callers should check the result.
	 */
	@Override
	public DistrictMyLocalMerchantsQualificationSearchResponse clone() {
		DistrictMyLocalMerchantsQualificationSearchResponse result = null;
		try {
			result = (DistrictMyLocalMerchantsQualificationSearchResponse) super
					.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}

}
