/*
 * Request bean for a qualification lookup keyed by an integer merchant id, plus the flag and
 * extension slots. Each field is tagged with its SerializeField index and server type. The
 * constructor sets the service code that the matching response also carries.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMyLocalMerchantsQualificationSearchRequest extends
		CtripBusinessBean implements Cloneable {
	/**
	 * This key is marked require = false, so if left unset it stays 0.
	 */
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 0, length = 10)
	public int merchantsId = 0;
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 1, length = 10)
	public int flag = 0;
	@SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 2, length = 0)
	public String extension = "";

	public DistrictMyLocalMerchantsQualificationSearchRequest() {
		this.realServiceCode = "22012601";
	}

	/**
	 * Logs the exception and returns null if super.clone() throws, so callers must check for null.
	 */
	@Override
	public DistrictMyLocalMerchantsQualificationSearchRequest clone() {
		DistrictMyLocalMerchantsQualificationSearchRequest result = null;
		try {
			result = (DistrictMyLocalMerchantsQualificationSearchRequest) super
					.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}

}
