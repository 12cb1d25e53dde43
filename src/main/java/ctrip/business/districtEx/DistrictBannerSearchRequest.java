/*
 * Request bean for service code 22005301. Unlike the other beans, it puts flag and extension
 * first, in slots 0 and 1, and then adds screenHeight and screenWidth in slots 2 and 3. clone()
 * relies on super.clone() alone, since all four fields are ints or a String.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictBannerSearchRequest extends CtripBusinessBean implements Cloneable{
	public DistrictBannerSearchRequest(){
		super();
		super.realServiceCode="22005301";
	}

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	/**
	 * The screen sizes are declared with length 4, whereas flag and the other Int32 fields use 10.
	 * Both default to 0 when the caller supplies no screen size.
	 */
	@SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int screenHeight = 0;

	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int screenWidth = 0;

	@Override
	public DistrictBannerSearchRequest clone() {
		DistrictBannerSearchRequest newObj = null;
		try {
			newObj = (DistrictBannerSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// The result is null if super.clone() threw, and the exception is only logged.
		return newObj;
	}
}
