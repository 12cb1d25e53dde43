/*
 * Response bean for the bank data search: a result code and message plus a list of
 * BaseBankInfoModel entries, serialized in SerializeField index order. It shares its
 * realServiceCode with BankDataSearchRequest.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.BaseBankInfoModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 释义：获取银行数据的响应
 */
public class BankDataSearchResponse extends CtripBusinessBean implements
		Cloneable
{

	/**
	 *   结果代码
	 */
	@SerializeField(format = "0=成功", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int resultCode;

	/**
	 *   结果描述
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage;

	/**
	 *   返回银行列表信息
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "BaseBankInfo", type = SerializeType.List)
	public ArrayList<BaseBankInfoModel> bankList;

	public BankDataSearchResponse()
	{
		// The default 0 is the code the format marks as success, so a response never filled in
		// reads as success.
		this.resultCode = 0;
		this.resultMessage = "";
		this.bankList = new ArrayList<BaseBankInfoModel>();

		realServiceCode = "32009507";
	}

	@Override
	public BankDataSearchResponse clone()
	{
		BankDataSearchResponse result = null;
		try
		{
			//调用基类的克隆
			result = (BankDataSearchResponse) super.clone();
			// bankList is reassigned from BeanListCloner.cloneBeans(bankList) after the base copy;
			// any exception is logged and null is returned.
			result.bankList = BeanListCloner.cloneBeans(bankList);
		}
		catch (Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}

}
