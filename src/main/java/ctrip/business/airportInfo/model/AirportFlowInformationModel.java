/*
 * Carries an airport's traffic-flow figures: arrival count and arrival and departure speeds as
 * text, plus a status code and remark. It sits in the detail response as a nullable nested object.
 * clone has nothing to re-copy after the superclass copy because every field is an immutable
 * String or an int.
 */
package ctrip.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class AirportFlowInformationModel
        extends CtripBusinessBean
        implements Cloneable
{
    @Override
    public AirportFlowInformationModel clone()
    {
        try
        {
            AirportFlowInformationModel model = (AirportFlowInformationModel)super.clone();
            return model;
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return null;
    }

    @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String airportStatusRemark = "";

    /**
     * Status per the format text: 1 normal operation, 2 minor delays, 3 major delays, 4 status
     * cannot be judged; the default 0 matches none of these states.
     */
    @SerializeField(format="1=机场运行正常;2=小面积延误;3=大面积延误;4=当前机场状态无法判断", index=3, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int airportStatusType = 0;

    /**
     * Counts and speeds are held as text, not numbers, so they must be parsed before any
     * arithmetic.
     */
    @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String arrCount = "";

    @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String arrSpeed = "";

    @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String depSpeed = "";

    public AirportFlowInformationModel()
    {
        this.realServiceCode = "12200101";
    }
}
