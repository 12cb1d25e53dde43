/*
 * Bank configuration record holding a data version, an operation type (1 Add, 2 Delete, 4 Modify
 * per its format), a sort weight and a category bitmap where 1 marks hot banks. It also carries
 * the bank key and ID, names with pinyin forms, and a list of SubBankInfoModel children.
 * subDataList starts as an empty list rather than null, and it is the only field that clone
 * handles beyond super.clone.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 基础银行配置信息
 * 
 */
public class BaseBankInfoModel extends CtripBusinessBean implements Cloneable
{
	public BaseBankInfoModel()
	{
		this.realServiceCode = "32009507";
	}

	/**
	 * 数据版本号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int dataVersion = 0;

	/**
	 * 操作类型
	 */
	@SerializeField(format = "1=Add;2=Delete;4=Modify;", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int operateType = 0;

	/**
	 * 排序权重
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int dataSort = 0;

	/**
	 * 位图类型(扩展用)
	 */
	@SerializeField(format = "1 = Hot = 热门;", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int categoryBitMap = 0;

	/**
	 * 银行信息唯一Key
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int bankKey = 0;

	/**
	 * 银行编号
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int bankID = 0;

	/**
	 * 银行缩写Code
	 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String bankCode = "";

	/**
	 * 银行名称
	 */
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String bankName = "";

	/**
	 * 银行短名称
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String bankShortName = "";

	/**
	 * 银行名称拼音
	 */
	@SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String bankPinyin = "";

	/**
	 * 银行名称拼音首字母
	 */
	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Code2)
	public String bankPYInitial = "";

	/**
	 * 银行短拼
	 */
	@SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String bankShortPY = "";

	/**
	 * 子数据信息
	 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "SubBankInfo", type = SerializeType.List)
	public ArrayList<SubBankInfoModel> subDataList = new ArrayList<SubBankInfoModel>();

	@Override
	public BaseBankInfoModel clone()
	{
		BaseBankInfoModel newObj = null;
		try
		{
			newObj = (BaseBankInfoModel) super.clone();
			// This swaps the list reference that super.clone put on the copy for the list
			// BeanListCloner.cloneBeans builds from the original. The copy's children therefore
			// come from that helper and are not read straight off the original's field.
			newObj.subDataList = BeanListCloner.cloneBeans(subDataList);
		}
		catch (Exception e)
		{
			// Unlike the sibling beans, this catch does not reset newObj. If super.clone succeeded
			// and the list copy then threw, the partly built copy is still returned, and its
			// subDataList is whatever super.clone set.
			ExceptionLogger.logException("Exception", e);
		}
		return newObj;
	}
}
