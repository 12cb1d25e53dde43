/*
 * Carries the reply to the V2 order modification as an integer result code and a message string.
 * The service code it sets matches FlightOrderModifyV2Request. clone is a shallow copy, which is
 * enough because the fields are an int and a String.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单修改返回
 */
public class FlightOrderModifyV2Response extends CtripBusinessBean implements Cloneable{

    public FlightOrderModifyV2Response()
    {
        super();
        this.realServiceCode="13001502";
    }

    @Override
    public FlightOrderModifyV2Response clone() {
        FlightOrderModifyV2Response cloneObj = null;
        try{
            cloneObj = (FlightOrderModifyV2Response)super.clone();
        }
        catch(Exception ex){
            // If super.clone fails, the exception is logged and null is returned, so the caller
            // gets no copy.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    @SerializeField(format ="1：保存发票信息成功;2：保存配送方式信息成功;4：失败;",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format ="",index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";//返回信息
}
