/*
 * Response bean for the third-party signature call. Three annotated fields carry the result code,
 * a message and the returned signature string. clone() is a plain superclass copy with no fields
 * reassigned, since all three fields are an int or Strings.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PaymentThirdPartySignatureSearchResponse extends CtripBusinessBean implements Cloneable { 

    /**
     * 序列化字段 1
     * 格式化：0 = Success = 成功;1 = Fault =  失败;
     * 是否必需：true
     * 序列化类型：Int4
     */
    @SerializeField(format = "0 = Success = 成功;1 = Fault =  失败;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
 
    /**
     * 序列化字段 2
     * 格式化：
     * 是否必需：true
     * 序列化类型：Dynamic
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
 
    /**
     * 序列化字段 3
     * 格式化：
     * 是否必需：true
     * 序列化类型：Dynamic
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String sigurature = "";
 

	/**
	 * Same code value as PaymentThirdPartySignatureSearchRequest, which pairs the two.
	 */
	public PaymentThirdPartySignatureSearchResponse(){
		realServiceCode = "31001001";
	}

	@Override
	public PaymentThirdPartySignatureSearchResponse clone(){    
		PaymentThirdPartySignatureSearchResponse ret = null;
		try{
			// No reference fields need reassigning after the base copy.
			ret = (PaymentThirdPartySignatureSearchResponse)super.clone();
		}catch(Exception exception){
			// A failed clone is logged and the method returns null.
			ExceptionLogger.logException("Exception", exception);
		} 
		return ret;
	}
}
