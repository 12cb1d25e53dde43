/*
 * Response bean for service code "22000801" whose content comes as a raw byte array rather than a
 * string, with a flag and an extension. clone copies it through the superclass.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictVisaSearchResponse extends CtripBusinessBean implements Cloneable {
	
	/**
	 * Unlike the other fields, content starts as null, so readers must handle a bean where it was
	 * never filled.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Byte[]", type = SerializeType.ByteArray)
	public byte[] content = null;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public DistrictVisaSearchResponse() {
		super();
		realServiceCode = "22000801";
	}

	@Override
	public DistrictVisaSearchResponse clone() {
		DistrictVisaSearchResponse bean = null;
		try {
			// On failure the exception is logged and null is returned.
			bean = (DistrictVisaSearchResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
