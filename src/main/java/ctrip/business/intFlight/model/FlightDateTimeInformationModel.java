/*
 * Carries the timing of one flight as a bean whose fields carry SerializeField metadata:
 * departure, arrival and planned departure date-times as strings, a flown flag, journey time, the
 * day offset between arrival and departure, a punctuality rate and a status code. The
 * SerializeField indexes run 0 to 7 in declaration order, and punctualityRate is typed Decimal1
 * yet held as a String. Every field starts at an empty string, false or 0, so a new instance holds
 * no nulls.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 说明：航班时刻信息
 */
public class FlightDateTimeInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     *出发时间
     */
    @SerializeField(format="",index=0,length=0,require=false,serverType="",type = SerializeType.DateTime)
    public String departDate = "";
    /**
     *到达时间
     */
    @SerializeField(format="",index=1,length=0,require=false,serverType="",type = SerializeType.DateTime)
    public String arriveDate = "";
    /**
     *是否已经飞行
     */
    @SerializeField(format="",index=2,length=0,require=false,serverType="",type = SerializeType.Boolean)
    public boolean isFly = false;
    /**
     *飞行时间
     */
    @SerializeField(format="",index=3,length=0,require=false,serverType="",type = SerializeType.Int4)
    public int journeyTime = 0;
    /**
     *到达与出发相差的天数，没有就为0
     */
    @SerializeField(format="",index=4,length=0,require=false,serverType="",type = SerializeType.Int4)
    public int dayCount = 0;

    /**
     *准点率
     */
    @SerializeField(format="",index=5,length=0,require=false,serverType="",type = SerializeType.Decimal1)
    public String punctualityRate = "";

    /**
     *飞机状态，1=延误
     */
    @SerializeField(format="1=延误",index=6,length=0,require=false,serverType="",type = SerializeType.Int4)
    public int flightStatus = 0;
    /**
     *计划起飞时间
     */
    @SerializeField(format="",index=7,length=0,require=false,serverType="",type = SerializeType.DateTime)
    public String planDepartTime = "";


    public FlightDateTimeInformationModel(){
        // Uses the same fixed realServiceCode as FlightGradeInformationModel.
        this.realServiceCode ="11000802";
    }

    @Override
    public FlightDateTimeInformationModel clone() {
        // Starts as null so that if super.clone() throws, the catch only logs and null is
        // returned; all fields are Strings, ints or a boolean, so nothing needs copying beyond
        // that call.
        FlightDateTimeInformationModel result  = null;
        try {
            result = (FlightDateTimeInformationModel)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
