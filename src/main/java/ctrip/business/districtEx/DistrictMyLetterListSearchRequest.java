/*
 * Request bean for a paged list query. It carries a page index plus the flag and extension slots,
 * and tags each field with its SerializeField index and server type. The constructor sets the
 * service code that the matching response also uses.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMyLetterListSearchRequest extends CtripBusinessBean
		implements Cloneable {
	/**
	 * This is the only field here marked require = true. It defaults to 0 until the caller sets a
	 * page.
	 */
	@SerializeField(type = SerializeType.Default, require = true, format = "", serverType = "Int32", index = 0, length = 4)
	public int pageIndex = 0;
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 1, length = 10)
	public int flag = 0;
	@SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 2, length = 0)
	public String extension = "";

	public DistrictMyLetterListSearchRequest() {
		this.realServiceCode = "22005501";
	}

	/**
	 * If super.clone() throws, this logs the exception and returns null. The int and String fields
	 * need no deeper copy.
	 */
	@Override
	public DistrictMyLetterListSearchRequest clone() {
		DistrictMyLetterListSearchRequest result = null;
		try {
			result = (DistrictMyLetterListSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}

}
