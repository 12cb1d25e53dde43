/*
 * Carries the delivery fee, a flag controlling whether the mail fee is shown, and a prompt
 * message. All three are marked required and use explicit server types (Decimal, Boolean, String).
 * There are no nested models, so clone is the inherited copy with failures turned into null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 物流配送信息
 * 10200601
 */
public class FlightDeliveryInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 寄送价格
     */
    @SerializeField(index = 0, type = SerializeType.Price, serverType = "Decimal", require = true, format = "", length = 0)
    public PriceType deliverFee = new PriceType();

    /**
     * 是否显示邮寄费
     * 0:不显示；1：显示
     */
    @SerializeField(index = 1, type = SerializeType.Boolean, serverType = "Boolean", require = true, format = "0:\u4E0D\u663E\u793A\uFF1B1\uFF1A\u663E\u793A", length = 0)
    public boolean deliverPayFlag = false;

    /**
     * 邮寄车票提示
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "String", require = true, format = "", length = 0)
    public String payMessage = "";

    /**
     * Uses the same service code as FlightDeliveryAddressItemModel rather than the order-creation
     * code.
     */
    public FlightDeliveryInformationModel() {
        realServiceCode = "10200601";
    }

    /**
     * deliverFee is not cloned separately, so the copy's PriceType depends on the inherited clone.
     */
    @Override
    public FlightDeliveryInformationModel clone() {
        FlightDeliveryInformationModel cloneObj = null;
        try {
            // On failure cloneObj stays null.
            cloneObj = (FlightDeliveryInformationModel) super.clone();
        } catch (Exception e) {
            // Logged and swallowed, so the caller receives null.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
