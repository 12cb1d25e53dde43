/*
 * Carries a delivery offset choice as an integer type code and an amount, both required 4- and
 * 10-wide integers according to their SerializeType. With only primitive fields, its clone is just
 * the inherited copy, and any failure comes back as null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 物流配送设置扩展
 * 10200301
 */
public class FlightDeliverySettingExtendModel extends CtripBusinessBean implements Cloneable {
    /**
     * 抵扣方式
     * 0:不抵扣;1:积分兑换(5.7只支持该类型）;2:送礼品卡;3:免收快递费（VIP以上享受）
     */
    @SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "0=\u4E0D\u62B5\u6263;1=\u79EF\u5206\u5151\u6362\uFF085.7\u53EA\u652F\u6301\u8BE5\u7C7B\u578B\uFF09;2=\u9001\u793C\u54C1\u5361;3=\u514D\u6536\u5FEB\u9012\u8D39\uFF08VIP\u4EE5\u4E0A\u4EAB\u53D7\uFF09", length = 0, serverType = "")
    public int payType = 0;

    /**
     * 抵扣数量
     */
    @SerializeField(index = 1, type = SerializeType.Int10, require = true, format = "", length = 0, serverType = "")
    public int payAmount = 0;

    /**
     * Uses its own service code, distinct from the order-creation and address codes used by
     * neighbouring models.
     */
    public FlightDeliverySettingExtendModel() {
        realServiceCode = "10200301";
    }

    /**
     * Returns null when the inherited clone fails, since the exception is caught and logged.
     */
    @Override
    public FlightDeliverySettingExtendModel clone() {
        FlightDeliverySettingExtendModel cloneObj = null;
        try {
            // Both fields are ints, so the inherited clone copies them by value.
            cloneObj = (FlightDeliverySettingExtendModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
