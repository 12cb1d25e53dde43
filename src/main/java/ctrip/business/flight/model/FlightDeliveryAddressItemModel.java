/*
 * Describes one delivery address entry: its ID, name, service hours, a flag value, airport code,
 * canton and site IDs, extension text, rule text and a fee. Most fields use SerializeType.Default
 * with an explicit length and serverType, so width and server type sit in the annotation rather
 * than in the type name. For example, airportCode allows 3 characters and the two time fields
 * allow 4 each. The indexes run from 0 to 11 with 6 absent, which matters when adding a field. The
 * class carries no nested models, so clone relies on the inherited copy alone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 物流寄送地址项
 * 10200601
 */
public class FlightDeliveryAddressItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * 地址Id
     */
    @SerializeField(index = 0, type = SerializeType.Default, length = 10, serverType = "Int32", format = "", require = false)
    public int addressId = 0;

    /**
     * 寄送地点名称
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, serverType = "String", format = "", require = false)
    public String addressName = "";

    /**
     * 起始时间
     */
    @SerializeField(index = 2, type = SerializeType.Default, length = 4, serverType = "String", format = "", require = false)
    public String workStartTime = "";

    /**
     * 结束时间
     */
    @SerializeField(index = 3, type = SerializeType.Default, length = 4, serverType = "String", format = "", require = false)
    public String workEndTime = "";

    /**
     * 标志的整数值
     */
    @SerializeField(index = 4, type = SerializeType.Default, length = 10, serverType = "Int32", format = "", require = false)
    public int flag = 0;

    /**
     * 机场3字码
     */
    @SerializeField(index = 5, type = SerializeType.Default, length = 3, serverType = "String", format = "", require = false)
    public String airportCode = "";

    /**
     * 省
     */
    @SerializeField(index = 7, type = SerializeType.Default, length = 10, serverType = "Int32", format = "", require = false)
    public int cantonId = 0;

    /**
     * 送票站点
     */
    @SerializeField(index = 8, type = SerializeType.Default, length = 10, serverType = "Int32", format = "", require = false)
    public int sendSite = 0;

    /**
     * 扩展信息
     */
    @SerializeField(index = 9, type = SerializeType.Dynamic, serverType = "String", format = "", length = 0, require = false)
    public String extention = "";

    /**
     * 配送规则
     */
    @SerializeField(index = 10, type = SerializeType.Dynamic, serverType = "String", format = "", length = 0, require = false)
    public String sendRule = "";

    /**
     * 配送费
     */
    @SerializeField(index = 11, type = SerializeType.Default, length = 10, serverType = "Int32", format = "", require = false)
    public PriceType sendTicketFee = new PriceType();

    /**
     * Tags the item with its own service code, different from the 10401002 used by the
     * order-creation models.
     */
    public FlightDeliveryAddressItemModel() {
        realServiceCode = "10200601";
    }

    /**
     * No field is re-cloned, so sendTicketFee, the only mutable object here, follows whatever the
     * inherited clone does with it.
     */
    @Override
    public FlightDeliveryAddressItemModel clone() {
        FlightDeliveryAddressItemModel cloneObj = null;
        try {
            // If this cast or the call fails, cloneObj remains null.
            cloneObj = (FlightDeliveryAddressItemModel) super.clone();
        } catch (Exception e) {
            // The exception is only logged; the method returns null to its caller.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
