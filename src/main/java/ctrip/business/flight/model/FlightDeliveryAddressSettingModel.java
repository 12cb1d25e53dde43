/*
 * Gives the delivery mailing setup sent with an order: a site ID string, a numeric sale-site ID
 * and a postal address, all marked required. It is embedded as deliveryAddressModel in
 * FlightDeliverySettingModel, whose clone calls this class's clone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 物流设置地址
 * 10401002
 */
public class FlightDeliveryAddressSettingModel extends CtripBusinessBean implements Cloneable {
    /**
     * 配送邮寄站
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true, format = "", length = 0, serverType = "")
    public String siteID = "";

    /**
     * 销售站点Id
     */
    @SerializeField(index = 1, type = SerializeType.Int10, require = true, format = "", length = 0, serverType = "")
    public int saleSiteID = 0;

    /**
     * 邮寄地址
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true, format = "", length = 0, serverType = "")
    public String address = "";

    /**
     * Shares the order-creation service code with FlightDeliverySettingModel, which holds this
     * model.
     */
    public FlightDeliveryAddressSettingModel() {
        realServiceCode = "10401002";
    }

    /**
     * FlightDeliverySettingModel.clone stores this result directly, so a null returned here
     * becomes a null deliveryAddressModel in that copy.
     */
    @Override
    public FlightDeliveryAddressSettingModel clone() {
        FlightDeliveryAddressSettingModel cloneObj = null;
        try {
            cloneObj = (FlightDeliveryAddressSettingModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
