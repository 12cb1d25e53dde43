/*
 * Carries the ticket-urging reply as a result code and a message, both marked required. Its
 * service code matches FlightTicketUrgeTimesRequest. clone is a shallow copy, which is enough for
 * an int and a String.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单催票返回
 */
public class FlightTicketUrgeTimesResponse extends CtripBusinessBean implements Cloneable{

    public FlightTicketUrgeTimesResponse()
    {
        super();
        this.realServiceCode="13001901";
    }

    @Override
    public FlightTicketUrgeTimesResponse clone() {
        FlightTicketUrgeTimesResponse cloneObj = null;
        try{
            cloneObj = (FlightTicketUrgeTimesResponse)super.clone();
        }
        catch(Exception ex){
            // On failure the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    /**
     * Per the format, 0 is success, 1 means the urge came less than 5 minutes after the last one,
     * and 2 means the call failed.
     */
    @SerializeField(format ="0：成功;1：催票间隔不得小于5分钟;2：接口调用失败",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format ="",index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";//返回信息
}
