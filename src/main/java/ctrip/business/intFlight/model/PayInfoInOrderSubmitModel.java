/*
 * Holds the payment part of an order submission: the required PrePayTypeEnum array, e-money ID and
 * amount strings, an invoice flag, nested invoice and credit-card models, and a PriceType
 * gift-card amount. Its enum format string lists five entries, including 0 and 8, while the detail
 * model lists three. clone takes the same steps as the detail payment model: a superclass copy,
 * then a clone of each non-null nested model, with travelMoney and prePayType left as the
 * superclass copy set them.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 生单接口编码
 *
 * <p/>
 * Object: PayInfoInOrderSubmitModel
 */
public class PayInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {


    /**
     * 支付方式
     * <br/>xml label: PrePayType
     */
    @SerializeField(index = 0, require = true, format = "UnKnown=0=未知;CASH=1=现金;CCARD=2=信用卡;ThirdPay=4=第三方支付;TMPay=8=礼品卡支付", serverType = "PrePayType", type = SerializeType.EnumB)
    public PrePayTypeEnum[] prePayType = new PrePayTypeEnum[0];
    /**
     * 票号列表
     * <br/>xml label: EmoneyIDs
     */
    @SerializeField(index = 1, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String emoneyIDS = "";
    /**
     * 票面金额
     * <br/>xml label: EmoneyFee
     */
    @SerializeField(index = 2, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String emoneyFee = "";
    /**
     * 是否需要开发票
     * <br/>xml label: NeedInvoice
     */
    @SerializeField(index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean needInvoice = false;
    /**
     * 发票相关信息
     * <br/>xml label: InvoiceInfo
     */
    @SerializeField(index = 4, require = false, serverType = "InvoiceInfoInOrderSubmit", type = SerializeType.Class)
    public InvoiceInfoInOrderSubmitModel invoiceInfoModel = new InvoiceInfoInOrderSubmitModel();
    /**
     * 信用卡信息
     * <br/>xml label: CreditCardInfo
     */
    @SerializeField(index = 5, require = false, serverType = "CreditCardInfoInOrderSubmit", type = SerializeType.Class)
    public CreditCardInfoInOrderSubmitModel creditCardInfoModel = new CreditCardInfoInOrderSubmitModel();
    /**
     * 礼品卡支付金额
     * <br/>xml label: TravelMoney
     */
    @SerializeField(index = 6, length = 10, require = false, type = SerializeType.Decimal)
    public PriceType travelMoney = new PriceType();


    public PayInfoInOrderSubmitModel() {
        // Shares this code string with PackageAmountInformationModel and
        // PassengerInOrderSubmitModel.
        realServiceCode = "11000501";
    }

    @Override
    public PayInfoInOrderSubmitModel clone() {
        PayInfoInOrderSubmitModel model = null;
        try {
            // travelMoney is a PriceType object but is not cloned here, so after this call it is
            // whatever reference the superclass copy produced.
            model = (PayInfoInOrderSubmitModel) super.clone();

            // model内部属性类深度拷贝
            if (this.invoiceInfoModel != null) {
                model.invoiceInfoModel = this.invoiceInfoModel.clone();
            }
            // Each null check keeps a caller-cleared field null in the copy instead of throwing,
            // which would abort the remaining step.
            if (this.creditCardInfoModel != null) {
                model.creditCardInfoModel = this.creditCardInfoModel.clone();
            }
        } catch (Exception e) {
            // If the invoice clone succeeds and the card clone throws, the returned copy has its
            // own invoice model but shares the credit-card model.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
