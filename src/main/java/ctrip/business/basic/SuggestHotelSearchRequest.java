/*
 * Request bean for hotel keyword suggestions. Its constructor sets realServiceCode, and it
 * serializes serviceVersion, cityId and keyword as fields 0 to 2. clone() copies the bean and logs
 * any failure.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SuggestHotelSearchRequest extends CtripBusinessBean implements Cloneable {
	
	public SuggestHotelSearchRequest() {
		realServiceCode = "30300404";
	}
	
	@Override
	public SuggestHotelSearchRequest clone() {
		// Null is returned if super.clone() throws. No field is replaced afterwards, because all
		// three fields are ints or Strings.
		SuggestHotelSearchRequest tmp = null;
    	try {
    		tmp = (SuggestHotelSearchRequest)super.clone();
    	} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
    	return tmp;
	}
	
	/**
	 * serviceVersion and cityId have no initializer, so they start at 0 until set. cityId uses
	 * Int10 rather than Int4.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cityId;
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String keyword = "";
}
