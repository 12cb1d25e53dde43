/*
 * Holds an order's payment details for display: a PrePayTypeEnum array of payment methods, e-money
 * IDs and face value as strings, an invoice flag, nested invoice and credit-card submit models,
 * and a payment-type name. clone copies the bean and then replaces each nested model that is not
 * null with that model's own clone(). The prePayType array is not copied again, so the copy keeps
 * the reference produced by super.clone().
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 列出订单详细接口编码
 *
 * <p/>
 * Object: PayInfoInOrderDetailModel
 */
public class PayInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable {


    /**
     * 支付方式
     * <br/>xml label: PrePayType
     */
    @SerializeField(index = 0, format = "1=CASH=现金;2=CCARD=信用卡;4=ThirdPay=第三方支付", length = 0, require = false, serverType = "PrePayType", type = SerializeType.EnumB)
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
    @SerializeField(index = 4, length = 0, require = false, serverType = "InvoiceInfoInOrderSubmit", type = SerializeType.Class)
    public InvoiceInfoInOrderSubmitModel invoiceInfoModel = new InvoiceInfoInOrderSubmitModel();
    /**
     * 信用卡信息
     * <br/>xml label: CreditCardInfo
     */
    @SerializeField(index = 5, length = 0, require = false, serverType = "CreditCardInfoInOrderSubmit", type = SerializeType.Class)
    public CreditCardInfoInOrderSubmitModel creditCardInfoModel = new CreditCardInfoInOrderSubmitModel();
    /**
     * 支付方式名字
     * <br/>xml label: PaymentTypeName
     */
    @SerializeField(index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String prePayName = "";


    public PayInfoInOrderDetailModel() {
        // Same code string as the other order-detail models, PassengerInOrderDetailModel and
        // PolicyInfoInOrderDetailModel.
        realServiceCode = "11000701";
    }

    @Override
    public PayInfoInOrderDetailModel clone() {
        PayInfoInOrderDetailModel model = null;
        try {
            // After this call, only the two nested models are reassigned.
            model = (PayInfoInOrderDetailModel) super.clone();

            // model内部属性类深度拷贝
            if (this.invoiceInfoModel != null) {
                model.invoiceInfoModel = this.invoiceInfoModel.clone();
            }
            // The null checks matter because callers can set these public fields to null. Without
            // them, this.invoiceInfoModel.clone() would throw a NullPointerException, it would be
            // caught, and the copy would come back still sharing the credit-card model.
            if (this.creditCardInfoModel != null) {
                model.creditCardInfoModel = this.creditCardInfoModel.clone();
            }
        } catch (Exception e) {
            // This is reached if super.clone() fails, giving null, or if a nested clone throws, in
            // which case the partly copied model is still returned.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
