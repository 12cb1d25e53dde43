/*
 * Carries the reply to an order modification: an integer result code and a message string, both
 * marked required for serialization. The constructor sets a fixed service code. clone makes a
 * shallow copy, which is enough because each field is either a primitive or an immutable String.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单修改返回
 */
public class FlightOrderModifyResponse extends CtripBusinessBean implements Cloneable{

    public FlightOrderModifyResponse()
    {
        super();
        this.realServiceCode="13001501";
    }

    @Override
    public FlightOrderModifyResponse clone() {
        FlightOrderModifyResponse cloneObj = null;
        try{
            cloneObj = (FlightOrderModifyResponse)super.clone();
        }
        catch(Exception ex){
            // If super.clone throws, the exception is only logged and null is returned, so callers
            // must check the result before using it.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    @SerializeField(format ="1：保存发票信息成功;2：保存配送方式信息成功;4：失败;",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format ="",index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";//返回信息
}
