/*
 * Request bean for fetching bank data. Its fields carry SerializeField metadata giving wire order
 * (index), type and whether each is required. The constructor sets empty defaults and the
 * inherited realServiceCode, the same code BankDataSearchResponse uses. clone relies on the base
 * copy because every field here is an int or a String.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 释义：获取银行数据的请求
 */
public class BankDataSearchRequest extends CtripBusinessBean implements
		Cloneable
{

	/**
	 *   服务版本号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String serviceVersion;

	/**
	 *   Platform
	 */
	@SerializeField(format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int platform;

	/**
	 *   数据版本
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int dataVersion;

	/**
	 *  数据类型
	 */
	@SerializeField(format = "10=提现借记卡;11=支付银行卡;", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int dataType;

	public BankDataSearchRequest()
	{
		this.serviceVersion = "";
		this.platform = 0;
		this.dataVersion = 0;
		// The default 0 is not one of the codes the dataType format lists (10, 11), so it names no
		// data type until changed.
		this.dataType = 0;

		realServiceCode = "32009507";
	}

	@Override
	public BankDataSearchRequest clone()
	{
		BankDataSearchRequest result = null;
		try
		{
			//调用基类的克隆
			result = (BankDataSearchRequest) super.clone();
		}
		catch(Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}

}
