/*
 * Holds one pay or offset option for delivery: a numeric type, an amount and a remark. Instances
 * live in the payList of FlightDeliveryInformationExtendModel, whose clone copies them through
 * BeanListCloner. No field holds a nested object, so clone here is the inherited copy.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 物流配送支付信息
 * 10400202
 */
public class FlightDeliveryPayInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 抵扣方式
     */
    @SerializeField(index = 0, type = SerializeType.Int4, require = false, format = "", length = 0, serverType = "")
    public int payType = 0;

    /**
     * 抵扣数量
     */
    @SerializeField(index = 1, type = SerializeType.Int10, require = false, format = "", length = 0, serverType = "")
    public int payAmount = 0;

    /**
     * 抵扣说明
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String payRemark = "";

    /**
     * Shares the service code of FlightDeliveryInformationExtendModel, the model that lists these
     * entries.
     */
    public FlightDeliveryPayInformationModel() {
        realServiceCode = "10400202";
    }

    /**
     * Failures yield null instead of an exception.
     */
    @Override
    public FlightDeliveryPayInformationModel clone() {
        FlightDeliveryPayInformationModel cloneObj = null;
        try {
            // All fields are primitives or Strings, so the inherited clone alone gives a copy that
            // can be edited independently of the original.
            cloneObj = (FlightDeliveryPayInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
