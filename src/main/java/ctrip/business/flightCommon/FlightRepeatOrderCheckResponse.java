/*
 * Carries the result of a duplicate-order check as a boolean and an optional message. Its service
 * code matches FlightRepeatOrderCheckRequest. clone is a shallow copy, which is enough for a
 * boolean and a String.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 重复订单检验
 */
public class FlightRepeatOrderCheckResponse extends CtripBusinessBean implements Cloneable{

    public FlightRepeatOrderCheckResponse()
    {
        super();
        this.realServiceCode="13001201";
    }

    @Override
    public FlightRepeatOrderCheckResponse clone() {
        FlightRepeatOrderCheckResponse cloneObj = null;
        try{
            cloneObj = (FlightRepeatOrderCheckResponse)super.clone();
        }
        catch(Exception ex){
            // On failure the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    /**
     * Per the format, true means a duplicate was found, so true here is not a success flag as it
     * is in FlightPassengerOperateResponse.
     */
    @SerializeField(format ="T = 订单有重复;F = 订单无重复",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean result = false;//检验结果
    
    @SerializeField(format ="",index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";//校验结果
}
