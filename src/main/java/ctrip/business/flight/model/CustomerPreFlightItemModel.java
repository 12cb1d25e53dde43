/*
 * Describes one flight in a customer's pre-flight list: flight number, airports, times, a status
 * with its remark, a waiting count, a delay remark, a search date and a remark. The first nine
 * fields are optional fixed-length Default values. The last two are required DateTime and Dynamic
 * fields, and clone returns null after logging a failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 客户提前航班
 * 
 */
public class CustomerPreFlightItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * Indexes 0 to 10 run without gaps. The fixed lengths are 8 for the flight number and the two
     * remarks, 3 for airport codes, and 4 for times and counts.
     */
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String flightNo = ""; // 航班编号

    @SerializeField(format = "", index = 1, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String departAirportCode = ""; // 起飞机场三字码

    @SerializeField(format = "", index = 2, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String arriveAirportCode = ""; // 降落机场三字码

    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "String", type = SerializeType.Default)
    public String departTime = ""; // 起飞时间

    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "String", type = SerializeType.Default)
    public String arriveTime = ""; // 降落时间

    /**
     * Status is an Int32, and no format spells out its codes here; statusRemark carries its text.
     */
    @SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int status = 0; // 状态

    @SerializeField(format = "", index = 6, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String statusRemark = ""; // 状态备注

    @SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int waitCount = 0; // 等机数量

    @SerializeField(format = "", index = 8, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String delayRemark = ""; // 延误说明

    /**
     * Only this field and preRemark are required, and both use length 0 with their own types
     * instead of Default.
     */
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String searchDate = ""; // 搜索日期

    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String preRemark = ""; // 提前说明

    public CustomerPreFlightItemModel() {
        realServiceCode = "10200501";
    }

    @Override
    public CustomerPreFlightItemModel clone() {
        CustomerPreFlightItemModel cloneModel = null;
        try {
            cloneModel = (CustomerPreFlightItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }

}
