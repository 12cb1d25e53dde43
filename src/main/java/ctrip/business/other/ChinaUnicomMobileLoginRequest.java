/*
 * Request bean sending a service version, a phone number and a channel ID under realServiceCode
 * "95004701", which ChinaUnicomMobileLoginResponse also sets. Strings default to empty and the
 * version to 0 until a caller fills them in. clone() needs only super.clone(), because every field
 * is a primitive or an immutable String.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 联通手机登录
 * */
public class ChinaUnicomMobileLoginRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, type = SerializeType.Int4, require = true )
    public int serviceVersion = 0;
    
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = true )
    public String phoneNumber = "";
    
    @SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, require = true )
    public String channelID = "";
    
    public ChinaUnicomMobileLoginRequest(){
        super();
        realServiceCode = "95004701";
    }
    
    @Override
    public ChinaUnicomMobileLoginRequest clone()
    {
    	ChinaUnicomMobileLoginRequest cloneChinaUnicomMobileLoginRequest = null;
        try {
        	cloneChinaUnicomMobileLoginRequest = (ChinaUnicomMobileLoginRequest)super.clone();    
        }
        catch (Exception e) {
        	// On an exception the error is logged and the method returns null.
        	ExceptionLogger.logException("Exception", e);
        }
        return cloneChinaUnicomMobileLoginRequest;
    }
}
