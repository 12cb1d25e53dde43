/*
 * Carries the post-processing reply as a result code and an optional message. Its service code
 * matches FlightPostProcessRequest. clone is a shallow copy of the int and String fields.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 执行后处理
 */
public class FlightPostProcessResponse extends CtripBusinessBean implements Cloneable{

    public FlightPostProcessResponse()
    {
        super();
        this.realServiceCode="13002101";
    }

    @Override
    public FlightPostProcessResponse clone() {
        FlightPostProcessResponse cloneObj = null;
        try{
            cloneObj = (FlightPostProcessResponse)super.clone();
        }
        catch(Exception ex){
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    /**
     * Per the format, 0 means success and 1 means failure here. In the order-modify replies, by
     * contrast, 4 marks failure.
     */
    @SerializeField(format ="0 = 成功;1 = 失败",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    
    @SerializeField(format ="",index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
}
