/*
 * Pairs a send-point ID with its mail fee for V2 delivery data, using optional 10-wide integer and
 * price fields. Its only method besides the constructor is a clone that relies on the inherited
 * copy.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 寄送站点扩展
 * 10200602
 */
public class FlightDeliverySiteExtendModel extends CtripBusinessBean implements Cloneable {
    /**
     * 寄送点ID
     */
    @SerializeField(index = 0, type = SerializeType.Int10, format = "", length = 0, require = false, serverType = "")
    public int saleSiteID = 0;

    /**
     * 邮寄费
     */
    @SerializeField(index = 1, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    public PriceType sendFee = new PriceType();

    /**
     * Shares the V2 delivery service code with FlightDeliveryInformationV2Model.
     */
    public FlightDeliverySiteExtendModel() {
        realServiceCode = "10200602";
    }

    /**
     * sendFee is not cloned here, so the copy shares or owns the PriceType as the inherited clone
     * decides; on failure the result is null.
     */
    @Override
    public FlightDeliverySiteExtendModel clone() {
        FlightDeliverySiteExtendModel cloneObj = null;
        try {
            cloneObj = (FlightDeliverySiteExtendModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
