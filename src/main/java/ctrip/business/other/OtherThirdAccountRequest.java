/*
 * Builds the third-party account request. It carries the service version, the account id on the
 * third-party side and a type string. The type string must be one of the keys in the trdType
 * format, such as "qq" or "WeChat". All three fields are required and default to 0 or "". Because
 * the fields are an int and immutable Strings, the shallow super.clone() copy is complete.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 接口code:95005601
 * 
 */
public class OtherThirdAccountRequest extends CtripBusinessBean implements Cloneable
{

	/* 服务版本 */
	@SerializeField(require = true, type = SerializeType.Int4, serverType = "", length = 0, index = 0, format = "")
	public int serviceVersion = 0;

	/* 第三方账户id */
	@SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, index = 1, format = "")
	public String openID = "";

	/* 第三方账户类型(sina = 新浪;hao360 = 360;msn = msn;baidu = 百度;renren = 人人网;alipay = 支付宝;netease = 网易;qq = QQ;WeChat = 微信) */
	@SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, index = 2, format = "sina = 新浪;hao360 = 360;msn = msn;baidu = 百度;renren = 人人网;alipay = 支付宝;netease = 网易;qq = QQ;WeChat = 微信")
	public String trdType = "";

	public OtherThirdAccountRequest()
	{
		// Shared with OtherThirdAccountResponse, so both beans are tagged with the same service
		// code.
		this.realServiceCode = "95005601";
	}

	@Override
	public OtherThirdAccountRequest clone()
	{
		OtherThirdAccountRequest object = null;
		try
		{
			object = (OtherThirdAccountRequest) super.clone();
		}
		catch (Exception e)
		{
			// On failure the caller receives null, not a partial copy.
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
}
