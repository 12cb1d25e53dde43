/*
 * Holds the order being paid: an int order ID, a long extended ID, a description, a currency code,
 * the amount as a PriceType, an external number and a recall type. orderID is serialized as Int10
 * and orderIDExtend as Int20, matching their int and long types. Only orderID, currency and
 * orderAmount are marked required.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 支付订单信息
 */

public class PayOrderInformationModel extends CtripBusinessBean
        implements Cloneable {
    /**
     * Sets the realServiceCode value that the other pay-request models in this package also use.
     */
    public PayOrderInformationModel() {
        // 真实调用的服务编号
        realServiceCode = "31000301";
    }

    // 订单ID
    @SerializeField(index = 0, type = SerializeType.Int10, require = true)
    public int orderID = 0;

    // 扩展订单ID
    @SerializeField(index = 1, type = SerializeType.Int20, require = false)
    public long orderIDExtend = 0;

    // 订单描述
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = false)
    public String orderDesc = "";

    // 币种
    @SerializeField(index = 3, type = SerializeType.Code4, require = true)
    public String currency = "";

    // 订单金额
    @SerializeField(index = 4, type = SerializeType.Price, require = true)
    public PriceType orderAmount = new PriceType();

    // 外部单号
    @SerializeField(index = 5, type = SerializeType.Dynamic, require = false)
    public String externalNo = "";

    // 召回类型
    @SerializeField(index = 6, type = SerializeType.Dynamic, require = false)
    public String recallType = "";

    /**
     * Returns super.clone() cast to this type without replacing orderAmount. If super.clone()
     * throws, the exception is logged and null is returned.
     */
    @Override
    public PayOrderInformationModel clone() {
        PayOrderInformationModel clone = null;
        try {
            clone = (PayOrderInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clone;
    }

}
