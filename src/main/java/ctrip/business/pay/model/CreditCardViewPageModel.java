/*
 * Page state for adding, checking or updating a card: the operation kind, the chosen card, the
 * holder name and ID document, the CVV, the verification code and save flags. clone gives the copy
 * its own card and ID objects, using fresh defaults when the source holds null. It returns null if
 * copying throws.
 */
package ctrip.business.pay.model;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.IDCardChildModel;

/**
 * 添加卡页面模型 
 */
public class CreditCardViewPageModel extends ViewModel implements Cloneable
{
	private static final long serialVersionUID = -5003609338114745921L;

	/**
	 * 操作卡枚举控制
	 */
	public enum PayCardOperateEnum
	{
		/** 添加*/
		ADD,
		/** 查询*/
		CHECK,
		/** 修改*/
		UPDATE;
		
	}

	/**
	 * 操作类型
	 */
	public PayCardOperateEnum operateEnum ;

	/**
	 * 选中的卡
	 */
	public CreditCardViewItemModel selectCreditCard = new CreditCardViewItemModel();

	/**
	 * 卡持有人
	 */
	public String cardHolderName = "";
	
	/**
	 * 卡持有人证件信息
	 */
	public IDCardChildModel idCard = new IDCardChildModel();

	/**
	 * cvv编号
	 */
	public String cvvNo = "";

	/**
	 * 是否保存为常用卡
	 */
	public boolean saveAsUsedCard;

	/**
	 * 是否选择新卡
	 */
	public boolean isNewCard = false;
	
	/**
	 * 验证码
	 */
	public String verifyNo = "";
	
	@Override
	public CreditCardViewPageModel clone()
	{
		CreditCardViewPageModel result = null;
		try
		{
			//调用基类的克隆
			result = (CreditCardViewPageModel) super.clone();
			// Defaults are built first and used only when the source field is null, so a clone
			// that succeeds never has a null idCard or selectCreditCard.
			IDCardChildModel idcard = new IDCardChildModel();
			result.idCard = this.idCard != null ? this.idCard.clone() : idcard ;
			CreditCardViewItemModel card = new CreditCardViewItemModel();
			result.selectCreditCard = this.selectCreditCard != null ? this.selectCreditCard.clone() : card ;
		}
		catch(Exception ex)
		{
			LogUtil.d("Exception", ex);
		}
		return result;
	}

}
