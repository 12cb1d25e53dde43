/*
 * Response bean for the payment submit call. Seven annotated public fields (index 0 to 6) receive
 * the outcome code, the debug and result messages, the order identifiers as int and long, a bill
 * number and a third-party payment package. The constructor stamps the same service code that
 * PaymentSubmitSearchV3Request uses. clone() copies through the superclass and reassigns only the
 * nested package model.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.ThirdPayPackageModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Defaults are zero, empty strings and a fresh ThirdPayPackageModel, so an unfilled response reads
 * result 0, which the format labels as success.
 */
public class PaymentSubmitSearchV3Response extends CtripBusinessBean implements Cloneable { 

    /**
     * 序列化字段 1
     * 格式化：0 = Success = 成功;1 = Fault =  失败;2 = NeedUpdate =  失败（需要进行旧卡更新）（5.4新增）;3= NeetInsert = 新增  (5.4由于走招财猫流程，会出现使用旧卡，对应的银行必填项缺失的情况 ，需要让客户端让此卡号走正常新增,不触发招财猫优化流程);4=支付单已提交;5=礼品卡金额不足;6=常用卡已删除;7=风控验证过期;8=实时支付已成功，重复提交
     * 是否必需：true
     * 序列化类型：Int4
     */
    @SerializeField(format = "0 = Success = 成功;1 = Fault =  失败;2 = NeedUpdate =  失败（需要进行旧卡更新）（5.4新增）;3= NeetInsert = 新增  (5.4由于走招财猫流程，会出现使用旧卡，对应的银行必填项缺失的情况 ，需要让客户端让此卡号走正常新增,不触发招财猫优化流程);4=支付单已提交;5=礼品卡金额不足;6=常用卡已删除;7=风控验证过期;8=实时支付已成功，重复提交", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
 
    /**
     * 序列化字段 2
     * 格式化：
     * 是否必需：false
     * 序列化类型：Dynamic
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String debugMessage = "";
 
    /**
     * 序列化字段 3
     * 格式化：
     * 是否必需：true
     * 序列化类型：Dynamic
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
 
    /**
     * 序列化字段 4
     * 格式化：
     * 是否必需：true
     * 序列化类型：Int10
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int orderID = 0;
 
    /**
     * 序列化字段 5
     * 格式化：
     * 是否必需：false
     * 序列化类型：Int20
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long orderIDExtend = 0;
 
    /**
     * 序列化字段 6
     * 格式化：
     * 是否必需：false
     * 序列化类型：Dynamic
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String billNo = "";
 
    /**
     * 序列化字段 7
     * 格式化：
     * 是否必需：false
     * 序列化类型：NullableClass
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "ThirdPayPackage", type = SerializeType.NullableClass)
    public ThirdPayPackageModel thirdPartyInfoModel = new ThirdPayPackageModel();
 

	public PaymentSubmitSearchV3Response(){
		// Must match the request's value, which pairs the two beans.
		realServiceCode = "31000303";
	}

	/**
	 * Returns null if the superclass clone throws; otherwise returns the copy.
	 */
	@Override
	public PaymentSubmitSearchV3Response clone(){    
		PaymentSubmitSearchV3Response ret = null;
		try{
			ret = (PaymentSubmitSearchV3Response)super.clone();
			
			// The only reference field reassigned; a null model stays null on the copy instead of
			// throwing.
			if(this.thirdPartyInfoModel != null)
				ret.thirdPartyInfoModel = this.thirdPartyInfoModel.clone();
			
		}catch(Exception exception){
			// Swallows the failure after logging it, so callers must handle a null result.
			ExceptionLogger.logException("Exception", exception);
		} 
		return ret;
	}
}
