/*
 * Carries a request to set a user's image URL, with three required fields at indexes 0 to 2. The
 * constructor sets the service code that UpdateUserImageResponse also uses, and clone makes a
 * shallow copy.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
  *更新用户头像
  *
  */
public class UpdateUserImageRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String userId = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String imageUrl = "";
	
	public UpdateUserImageRequest() {
		realServiceCode = "95009301";
	}
	
	@Override
	public UpdateUserImageRequest clone() {
		UpdateUserImageRequest cloneObj=null;
		try {
            // A shallow copy is enough because the fields are an int and two immutable Strings; on
            // an exception the error is logged and null is returned.
            cloneObj=(UpdateUserImageRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
