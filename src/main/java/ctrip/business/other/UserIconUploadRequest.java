/*
 * Carries a user icon upload as a service version plus raw image bytes. The constructor sets the
 * service code shared with UserIconUploadResponse, and clone makes a shallow copy.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
  *用户头像上传
  *
  */
public class UserIconUploadRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * Starts as null even though the annotation marks it required.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.ByteArray)
    public byte[] image = null;
	
	public UserIconUploadRequest() {
		realServiceCode = "95003901";
	}
	
	@Override
	public UserIconUploadRequest clone() {
		UserIconUploadRequest cloneObj=null;
		try {
            // Object.clone copies the array reference, not the bytes, so the clone and the
            // original share one image array.
            cloneObj=(UserIconUploadRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
