/*
 * Holds the timing data of one domestic flight: departure and arrival times, whether it flies, the
 * journey time, a relative day count, the punctuality rate, a date remark, a status code and the
 * planned departure time. Every field is a String, int or boolean, so the plain Object.clone
 * inside clone leaves no mutable state shared between the copy and the original.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 国内机票航班时间
 */
public class FlightInlandDateTimeInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 起飞时间
     */
    @SerializeField(index = 0, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    public String departDate;

    /**
     * 到达时间
     */
    @SerializeField(index = 1, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    public String arriveDate;

    /**
     * 是否飞行
     */
    @SerializeField(index = 2, type = SerializeType.Boolean, format = "", length = 0, require = false, serverType = "")
    public boolean isFly;

    /**
     * 飞行时间
     */
    @SerializeField(index = 3, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    public int journeyTime;

    /**
     * 相对天数
     */
    @SerializeField(index = 4, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    public int dayCount;

    /**
     * 准点率
     */
    @SerializeField(index = 5, type = SerializeType.Decimal1, format = "", length = 0, require = false, serverType = "")
    public String punctualityRate;

    /**
     * 日期备注
     */
    @SerializeField(index = 6, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String departDateRemark;

    /**
     * 航班状态
     */
    @SerializeField(index = 7, type = SerializeType.Int4, format = "1=延误", length = 0, require = false, serverType = "")
    public int flightStatus;

    /**
     * 计划起飞时间
     */
    @SerializeField(index = 8, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    public String planDepartTime;

    public FlightInlandDateTimeInformationModel()
    {
        // The DateTime-typed fields are held as strings and start empty rather than null.
        departDate = "";
        arriveDate = "";
        isFly = false;
        journeyTime = 0;
        dayCount = 0;
        // punctualityRate is typed Decimal1 for serialization but is stored as a String, so any
        // numeric use needs parsing.
        punctualityRate = "";
        departDateRemark = "";
        // flightStatus code 1 means delayed. The default 0 matches no listed code.
        flightStatus = 0;
        planDepartTime = "";
        // This service code is also used by FlightInlandDetailInformationModel, which holds this
        // model as its dateInfoModel.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandDateTimeInformationModel clone()
    {
        FlightInlandDateTimeInformationModel o = null;
        try
        {
            o = (FlightInlandDateTimeInformationModel) super.clone();
        }
        catch (Exception e)
        {
            // On failure the exception is logged and null is returned, so callers that chain on
            // the result can get a NullPointerException.
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
