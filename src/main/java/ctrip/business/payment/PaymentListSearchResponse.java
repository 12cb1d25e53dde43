/*
 * Holds the reply to a payment-list query: how to route the payment page, which use and pay types
 * apply, and the entries for each payment channel (ticket, credit cards, third parties, wallet,
 * cash, guarantee), plus a prompt note and display settings. Each public field carries a
 * SerializeField annotation whose index, type and require attributes describe its serialized form,
 * with indexes running from 0 to 12 without gaps. The constructor fixes the service code for the
 * bean. clone() copies the bean and then replaces the nested ticket model and the six lists with
 * their own copies.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.CashABInformationModel;
import ctrip.business.payment.model.CreditCardModel;
import ctrip.business.payment.model.GuaranteeInformationModel;
import ctrip.business.payment.model.ThirdPartyInformationModel;
import ctrip.business.payment.model.TicketInformationModel;
import ctrip.business.payment.model.WalletInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class PaymentListSearchResponse extends CtripBusinessBean implements Cloneable {

	public PaymentListSearchResponse() {
		realServiceCode = "31000101";
	}

	/**
	 * The format gives 0 for a Hybrid page and 1 for Native, so the default 0 selects Hybrid until
	 * the field is filled.
	 */
	@SerializeField(index = 0, length = 0, format="0=跳转Hybrid;1=跳转Native", require = false, serverType = "", type = SerializeType.Int4)
	public int paymentRoute = 0;
	/**
	 * The format values 1, 2 and 4 (Pay, Guarantee, PreAuth) are powers of two; the field is
	 * required.
	 */
	@SerializeField(index = 1, length = 0, format="1 = Pay = 支付;2 = Guarantee = 担保;4= PreAuth=预授权", require = true, serverType = "", type = SerializeType.Int10)
	public int rUseEType = 0;
	/**
	 * Defaults to an empty array rather than null, so a loop over it before it is filled runs zero
	 * times.
	 */
	@SerializeField(index = 2, length = 0, format ="1=Traval=游票;2=Credit=信用卡;4=Third=第三方;8=AliPay=支付宝储蓄卡外列;16=Cash=现金支付;32=Wallet=钱包支付;64=Guarantee=担保方式", require = true, serverType ="BasicPayType", type = SerializeType.EnumB)
	public BasicPayTypeEnum[] payEType = {};
	/**
	 * Per the format, 1 turns on decimal display; the default 0 leaves it off.
	 */
	@SerializeField(index = 3, length = 0, format="1=支持小数显示", require = false, serverType = "", type = SerializeType.Int10)
	public int merchantSupport = 0;
	@SerializeField(index = 4, length = 0, format = "", require = true, serverType = "", type = SerializeType.Int10)
	public int foreignCardCharge = 0;
	/**
	 * NullableClass lets this be absent, which is why clone() checks it for null before copying
	 * it.
	 */
	@SerializeField(index = 5, length = 0, format = "", serverType="TicketInformation",require = true, type = SerializeType.NullableClass)
	public TicketInformationModel ticketInfoModel = new TicketInformationModel();
	/**
	 * Each list defaults to an empty ArrayList, so an unfilled response still has non-null lists
	 * to iterate.
	 */
	@SerializeField(index = 6, length = 0, format = "", serverType="CreditCard",require = true, type = SerializeType.List)
	public ArrayList<CreditCardModel> creditCardList = new ArrayList<>();
	@SerializeField(index = 7, length = 0, format = "", serverType="ThirdPartyInformation",require = true, type = SerializeType.List)
	public ArrayList<ThirdPartyInformationModel> thirdPartyList = new ArrayList<>();
	@SerializeField(index = 8, length = 0, format = "", serverType="WalletInformation",require = false, type = SerializeType.List)
	public ArrayList<WalletInformationModel> walletInfoList = new ArrayList<>();
	@SerializeField(index = 9, length = 0, format = "", serverType="CashABInformation",require = false, type = SerializeType.List)
	public ArrayList<CashABInformationModel> cashInfoList = new ArrayList<>();
	@SerializeField(index = 10, length = 0, format = "", serverType="GuaranteeInformation",require = false, type = SerializeType.List)
	public ArrayList<GuaranteeInformationModel> guaranteeInfoList = new ArrayList<>();
    @SerializeField(index = 11, length = 0, format = "", serverType ="" ,require = false, type = SerializeType.Dynamic)
    public String payPromptNote = "" ;
    @SerializeField(index = 12, length = 0, format = "", serverType ="BasicItemSetting" ,require = false, type = SerializeType.List)
    public ArrayList<BasicItemSettingModel> payDisplaySettingsList = new ArrayList<>();
	
	@Override
	public PaymentListSearchResponse clone() {
		// Stays null if super.clone() throws; the catch only logs, so a failed copy reaches the
		// caller as null and must be checked.
		PaymentListSearchResponse bean = null;
		try {
			bean = (PaymentListSearchResponse) super.clone();
			// Guards the NullableClass field, since calling clone() on a null model would throw.
			if(this.ticketInfoModel != null)
				bean.ticketInfoModel = this.ticketInfoModel.clone();
			// Each list is replaced with the result of BeanListCloner.cloneBeans; payEType is not
			// reassigned and keeps whatever super.clone() gave it.
			bean.creditCardList = BeanListCloner.cloneBeans(this.creditCardList);
			bean.thirdPartyList = BeanListCloner.cloneBeans(this.thirdPartyList);
			bean.walletInfoList = BeanListCloner.cloneBeans(this.walletInfoList);
			bean.cashInfoList = BeanListCloner.cloneBeans(this.cashInfoList);
			bean.guaranteeInfoList = BeanListCloner.cloneBeans(this.guaranteeInfoList);
			bean.payDisplaySettingsList = BeanListCloner.cloneBeans(this.payDisplaySettingsList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}

}
