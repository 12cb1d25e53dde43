/*
 * Response bean with a result code and a message for realServiceCode "95004701", the same code
 * ChinaUnicomMobileLoginRequest sets. The meanings of the codes live in the annotation's format
 * text. clone() is a shallow super.clone(), since the fields are a primitive and a String.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 联通手机登录
 * */
public class ChinaUnicomMobileLoginResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format text, 0 means both the gift card and the user level succeeded, 2 and 3 each
     * mean one of the two failed, 4 means both failed, 1 flags invalid parameters, and -1 is a
     * communication failure that the service itself does not return.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, require = false,
    		format = "0:送礼品卡和分配用户等级成功；" +
                  "1:传递参数无效；" +
                  "2:送礼品卡成功，但分配用户等级失败；" +
                  "3:分配用户等级成功，但送礼品卡失败；" +
                  "4:送礼品卡和分配用户等级都失败；" +
                  "-1：通讯失败（这个状态不是SOA直接返回的，应该有无线服务来提供）    ")
    public int resultCode = 0;
    
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = false )
    public String resultMessage = "";
    
    public ChinaUnicomMobileLoginResponse(){
        super();
        realServiceCode = "95004701";
    }
    
    @Override
    public ChinaUnicomMobileLoginResponse clone()
    {
    	ChinaUnicomMobileLoginResponse cloneChinaUnicomMobileLoginResponse = null;
        try {
        	cloneChinaUnicomMobileLoginResponse = (ChinaUnicomMobileLoginResponse)super.clone();    
        }
        catch (Exception e) {
        	ExceptionLogger.logException("Exception", e);
        }
        return cloneChinaUnicomMobileLoginResponse;
    }
}
