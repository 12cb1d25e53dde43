/*
 * Holds the state of one followed flight: its number, airports, terminals, planned, actual and
 * estimated times, a status remark and a delay status. Five fields are required: the flight
 * number, both airport codes, the date and the planned departure time. The rest are optional, and
 * the times are strings typed DateTime. Clone copies the fields through super.clone() and returns
 * null after logging a failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightDelayStatusTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航班关注
 * 
 */
public class FlightAttendInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Code8 for the flight number and Code3 for the airport codes match the lengths 8 and 3 that
     * CustomerPreFlightItemModel uses for the same values.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Code8)
    public String flightNo = ""; // 航班编号

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String departAirportCode = ""; // 起飞机场三字码

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String arriveAirportCode = ""; // 降落机场三字码

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String departTerminalName = ""; // 起飞航站楼

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String arriveTerminalName = ""; // 降落航站楼

    /**
     * Only the date is typed Date; the time fields below use DateTime.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Date)
    public String departDate = ""; // 起飞日期

    /**
     * This is the only time field with an explicit format, YYYYMMDDHHMMSS: four year digits, then
     * two each for month, day, hour, minute and second.
     */
    @SerializeField(format = "YYYYMMDDHHMMSS", index = 6, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String departPlanTime = ""; // 起飞时间

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String arrivePlanTime = ""; // 降落时间

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String actualDepartTime = ""; // 实际起飞时间

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String actualArriveTime = ""; // 实际降落时间

    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String estimateDeparTime = ""; // 预计起飞时间

    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String estimateArriveTime = ""; // 预计降落时间

    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String statusRemark = ""; // 状态备注

    /**
     * Defaults to the NULL constant, which is not among the format's three codes (0 undetermined,
     * 1 correlative, 2 actual delay), so an unset status stays distinct from all of them.
     */
    @SerializeField(format = "0=Undetermined=待定延误;1=Correlative=关联延误;2=Actual=实际延误", index = 13, length = 0, require = false, serverType = "FlightDelayStatusType", type = SerializeType.Enum)
    public FlightDelayStatusTypeEnum delayStatusType = FlightDelayStatusTypeEnum.NULL; // 延误状态类型

    public FlightAttendInformationModel() {
        realServiceCode = "10200801";
    }

    @Override
    public FlightAttendInformationModel clone() {
        FlightAttendInformationModel cloneModel = null;
        try {
            cloneModel = (FlightAttendInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }

}
