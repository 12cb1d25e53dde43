/*
 * Builds the ticket-urging request for one order from a service version and the order number. Its
 * service code matches FlightTicketUrgeTimesResponse. clone is a shallow copy, which is enough
 * because both fields are primitives.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单催票请求
 */
public class FlightTicketUrgeTimesRequest extends CtripBusinessBean implements Cloneable{

    public FlightTicketUrgeTimesRequest()
    {
        super();
        this.realServiceCode="13001901";
    }

    @Override
    public FlightTicketUrgeTimesRequest clone() {
        FlightTicketUrgeTimesRequest cloneObj = null;
        try{
            cloneObj = (FlightTicketUrgeTimesRequest)super.clone();
        }
        catch(Exception ex){
            // If copying fails, the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    @SerializeField(format ="",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;//服务版本号
    
    /**
     * The order number is held as a long and encoded as Int20, as orderID is in
     * FlightOrderModifyV2Request.
     */
    @SerializeField(format ="",index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID = 0;//订单号
}
