/*
 * Describes the flight leg of a check-in submission: flight number, departure and arrival airport
 * codes, departure date and the chosen seat. All five fields are marked required in their
 * serialization annotations. Passenger details are not held here;
 * FlightCheckInSubmitPassengerInformationModel holds them and sets the same service code.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** 值机提交信息model */
public class FlightCheckInSubmitInformationModel extends CtripBusinessBean implements Cloneable
{

    /** 构造方法 */
    public FlightCheckInSubmitInformationModel()
    {
        // Shares 10001801 with FlightCheckInSubmitPassengerInformationModel, so the flight part
        // and the passenger part of one submission carry one service code.
        realServiceCode = "10001801";
    }

    /** 航班号 <font color="red">[必填字段]</font> */
    @SerializeField(
        index = 0,
        type = SerializeType.Code8,
        require = true)
    public String flightNo = "";

    /** 出发机场三字码（如：PEK） <font color="red">[必填字段]</font> */
    @SerializeField(
        index = 1,
        type = SerializeType.Code3,
        require = true)
    public String departAirportCode = "";

    /** 抵达机场三字码（如：PEK） <font color="red">[必填字段]</font> */
    @SerializeField(
        index = 2,
        type = SerializeType.Code3,
        require = true)
    public String arriveAirportCode = "";

    /** 出发日期 <font color="red">[必填字段]</font> */
    @SerializeField(
        index = 3,
        type = SerializeType.DateTime,
        require = true)
    public String departDate = "";

    /** 座位号 <font color="red">[必填字段]</font> */
    @SerializeField(
        index = 4,
        type = SerializeType.Code8,
        require = true)
    public String seatNumber = "";

    /** 克隆 */
    @Override
    public FlightCheckInSubmitInformationModel clone()
    {
        // Stays null until super.clone() succeeds, so a failed copy is returned as null.
        FlightCheckInSubmitInformationModel model = null;
        try
        {
            // Every field is a string, so the copy made here needs no further work.
            model = (FlightCheckInSubmitInformationModel) super.clone();
        }
        catch (Exception e)
        {
            // Logs the exception and falls through to return the still-null model.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
