/*
 * Builds the post-processing request from a required service version and an optional device token
 * string. The constructor sets the code shared with FlightPostProcessResponse. clone is a shallow
 * copy, which is enough for an int and a String.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 执行后处理
 */
public class FlightPostProcessRequest extends CtripBusinessBean implements Cloneable{

    public FlightPostProcessRequest()
    {
        super();
        this.realServiceCode="13002101";
    }

    @Override
    public FlightPostProcessRequest clone() {
        FlightPostProcessRequest cloneObj = null;
        try{
            cloneObj = (FlightPostProcessRequest)super.clone();
        }
        catch(Exception ex){
            // If copying fails, the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    @SerializeField(format ="",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    
    @SerializeField(format ="",index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deviceToken = "";
}
