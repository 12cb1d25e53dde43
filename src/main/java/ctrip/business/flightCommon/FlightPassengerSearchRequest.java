/*
 * Builds the saved-passenger lookup request: a required service version and an optional inforID
 * encoded as Int10. The constructor sets the code shared with FlightPassengerSearchResponse. clone
 * is a shallow copy, which is enough because both fields are ints.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 常用乘机人查询
 */
public class FlightPassengerSearchRequest extends CtripBusinessBean implements Cloneable{

    public FlightPassengerSearchRequest()
    {
        super();
        this.realServiceCode="13001301";
    }

    @Override
    public FlightPassengerSearchRequest clone() {
        FlightPassengerSearchRequest cloneObj = null;
        try{
            cloneObj = (FlightPassengerSearchRequest)super.clone();
        }
        catch(Exception ex){
            // On failure the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    @SerializeField(format ="",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    
    /**
     * This field is marked optional and keeps 0 when the caller leaves it unset.
     */
    @SerializeField(format ="",index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int inforID = 0;
}
