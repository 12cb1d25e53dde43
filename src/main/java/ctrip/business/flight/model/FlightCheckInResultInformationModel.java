/*
 * Carries the seat number that comes back as the outcome of a check-in, and its clone returns a
 * copy or null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** 值机结果信息model */
public class FlightCheckInResultInformationModel extends CtripBusinessBean implements Cloneable
{

    /** 构造方法 */
    public FlightCheckInResultInformationModel()
    {
        // Sets a fixed service code of its own, different from the codes the other check-in models
        // set.
        realServiceCode = "10001401";
    }

    /** 座位号   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 0,
        type = SerializeType.Code8,
        require = false)
    public String seatNumber = "";

    /** 克隆 */
    @Override
    public FlightCheckInResultInformationModel clone()
    {
        FlightCheckInResultInformationModel model = null;
        try
        {
            // The single string field needs no separate copy after this call.
            model = (FlightCheckInResultInformationModel) super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        // Null here means the copy failed and the failure was only logged.
        return model;
    }
}
