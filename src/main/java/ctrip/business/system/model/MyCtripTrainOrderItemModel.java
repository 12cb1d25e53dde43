/*
 * Holds the summary of one train ticket order as a serializable bean: departure and arrival times,
 * stations, train number and ticket window. Each public field carries a SerializeField annotation
 * giving its index (0 to 5), format, wire type and required flag. Both times use the full
 * "yyyy-MM-dd HH:mm:ss" format. The constructor fixes the service code, and clone returns a
 * field-by-field copy, or null if copying fails.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * My Ctrip - Train Order Executive Summary Information
 * 我的携程 - 火车票订单执行概要信息
 */
public class MyCtripTrainOrderItemModel extends CtripBusinessBean implements Cloneable {

    public MyCtripTrainOrderItemModel() {
        super();
        // Set after super(), so this value replaces anything the base constructor assigns to the
        // inherited field. The vacation order item model uses the same code.
        realServiceCode = "90300102";
    }

    /**
     * Departure date
     * 出发时间
     */
    @SerializeField(format = "yyyy-MM-dd HH:mm:ss", index = 0,
            length = 0, require = true, serverType = "DateTime",
            type = SerializeType.DateTime)
    public String departureDate = "";

    /**
     * Arrival date
     * 到达时间
     */
    @SerializeField(format = "yyyy-MM-dd HH:mm:ss", index = 1,
            length = 0, require = true, serverType = "DateTime",
            type = SerializeType.DateTime)
    public String arrivalDate = "";

    /**
     * Departure station
     * 出发车站
     */
    @SerializeField(format = "", index = 2,
            length = 0, require = true, serverType = "String",
            type = SerializeType.Dynamic)
    public String departureStation = "";

    /**
     * Arrival station
     * 到达车站
     */
    @SerializeField(format = "", index = 3,
            length = 0, require = true, serverType = "String",
            type = SerializeType.Dynamic)
    public String arrivalStation = "";

    /**
     * Train number
     * 车次
     */
    @SerializeField(format = "", index = 4,
            length = 0, require = true, serverType = "String",
            type = SerializeType.Dynamic)
    public String trainNumber = "";

    /**
     * Ticket window
     * 售票窗口号
     */
    @SerializeField(format = "", index = 5,
            length = 0, require = true, serverType = "String",
            type = SerializeType.Dynamic)
    public String ticketWindow = "";

    /**
     * A shallow copy is enough here because every field is an immutable String, so assigning a
     * field on the copy never changes the original.
     */
    @Override
    public MyCtripTrainOrderItemModel clone() {
        MyCtripTrainOrderItemModel ret = null;
        try {
            ret = (MyCtripTrainOrderItemModel) super.clone();
        } catch (Exception e) {
            // Any exception is only logged, and ret stays null, so callers of clone must handle a
            // null result.
            ExceptionLogger.logException(
                    "Exception",
                    e);
        }
        return ret;
    }

}
