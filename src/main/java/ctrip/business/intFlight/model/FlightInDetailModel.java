/*
 * Models one flight within a journey segment's detail: airline, flight number, departure and
 * arrival city and airport codes with names, terminals, times, journey time, aircraft type,
 * codeshare data with the operating carrier, sub-class and grade, baggage text, seats left, a flag
 * and an extension string. FlightInfoInDetailModel keeps a list of these. Fixed-width fields use
 * SerializeType.Default with a serverType naming the wire type and a length matching their column
 * note (CHARACTER(3) gives length 3, DATETIME gives 14), while free-text fields use Dynamic with
 * length 0. classGrade is a plain int here, not the FlightClassGradeEnum of the grade models, so
 * it holds the raw number rather than an enum constant.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 说明：航班信息
 */
public class FlightInDetailModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 航程段Id	INTEGER(8)
     */
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
    public int no = 0;

    /**
     * 航空公司代码	CHARACTER(2)
     */
    @SerializeField(format = "", index = 1, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String airlineCode = "";

    /**
     * 航空公司名称	DYNAMIC
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airLineName = "";

    /**
     * 航班号	CHARACTER(8)
     */
    @SerializeField(format = "", index = 3, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String flightNo = "";

    /**
     * 出发城市三字码	CHARACTER(3)
     */
    @SerializeField(format = "", index = 4, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String dCity = "";

    /**
     * 出發城市名	DYNAMIC
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String dCityName = "";

    /**
     * 到达城市三字码	CHARACTER(3)
     */
    @SerializeField(format = "", index = 6, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String aCity = "";

    /**
     * 到达城市名	DYNAMIC
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String aCityName = "";

    /**
     * 出发机场三字码	CHARACTER(3)
     */
    @SerializeField(format = "", index = 8, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String dport = "";

    /**
     * 出发机场名称	DYNAMIC
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String dPortName = "";

    /**
     * 到达机场三字码	CHARACTER(3)
     */
    @SerializeField(format = "", index = 10, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String aport = "";

    /**
     * 到达机场名称	DYNAMIC
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String aPortName = "";

    /**
     * 出发航站楼	DYNAMIC
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String departAirportBuilding = "";

    /**
     * 到达航站楼	DYNAMIC
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String arriveAirportBuilding = "";

    /**
     * 出发时间	DATETIME
     */
    @SerializeField(format = "", index = 14, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String departDate = "";

    /**
     * 到达时间	DATETIME
     */
    @SerializeField(format = "", index = 15, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String arrivalDate = "";

    /**
     * 飞行时间	INTEGER(4)
     */
    @SerializeField(format = "", index = 16, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journeyTime = 0;

    /**
     * 机型	CHARACTER(5)
     */
    @SerializeField(format = "", index = 17, length = 5, require = false, serverType = "String", type = SerializeType.Default)
    public String craftType = "";

    /**
     * 是否共享
     */
    @SerializeField(format = "", index = 18, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isShared = false;

    /**
     * 承运航空公司代码	CHARACTER(2)
     */
    @SerializeField(format = "", index = 19, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String carrier = "";

    /**
     * 承运班次	CHARACTER(8)
     */
    @SerializeField(format = "", index = 20, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String carrierFlightNo = "";

    /**
     * 子舱位	CHARACTER(1)
     */
    @SerializeField(format = "", index = 21, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String subClass = "";

    /**
     * 机舱等级类型	INTEGER(1)
     */
    @SerializeField(format = "", index = 22, length = 1, require = false, serverType = "Int32", type = SerializeType.Default)
    public int classGrade = 0;

    /**
     * 免费托运行李描述	DYNAMIC
     */
    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String baggage = "";

    /**
     * 余座数	INTEGER(4)
     */
    @SerializeField(format = "", index = 24, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int quantity = 0;

    /**
     * 标识	INTEGER(10)
     */
    @SerializeField(format = "", index = 25, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展属性	DYNAMIC
     */
    @SerializeField(format = "", index = 26, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";


    /**
     * Only sets the inherited realServiceCode; every other field keeps its declared default of 0,
     * false or an empty string.
     */
    public FlightInDetailModel()
    {
        // FlightInfoInDetailModel sets the same code, so a segment and the flights it lists carry
        // the same value.
        this.realServiceCode = "11000801";
    }

    /**
     * Narrows the return type to FlightInDetailModel so callers need no cast; it declares no
     * checked exception, so any failure shows up only as a null result.
     */
    @Override
    public FlightInDetailModel clone()
    {
        FlightInDetailModel result;
        try
        {
            // All 27 fields are ints, a boolean or Strings, so the object super.clone() returns
            // needs no further per-field copying.
            result = (FlightInDetailModel) super.clone();
        }
        catch (Exception e)
        {
            // Assigned here because result has no initializer; the failure is only logged and the
            // caller receives null.
            result = null;
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
