/*
 * Holds the reply to an image-URL update, made up of a numeric result and an optional message. It
 * uses the same service code as UpdateUserImageRequest, and clone returns a shallow copy.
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
public class UpdateUserImageResponse extends CtripBusinessBean implements Cloneable {

    /**
     *0：成功;1：失败	@see SerializeField 
     */
    @SerializeField(format = "0：成功;1：失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    /**
     * Not required, unlike result, so it may stay at its empty-string default.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
	
	public UpdateUserImageResponse() {
		realServiceCode = "95009301";
	}
	
	@Override
	public UpdateUserImageResponse clone() {
		UpdateUserImageResponse cloneObj=null;
		try {
            // Every field is a primitive or a String, so the copy shares nothing mutable; null
            // comes back only if cloning throws.
            cloneObj=(UpdateUserImageResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
