/*
 * Request for service code 95008201 that sends a service version and the ticket whose login should
 * end. LogoutByTicketResponse answers under the same code.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class LogoutByTicketRequest extends CtripBusinessBean implements Cloneable{

    @SerializeField(
            format = "",
            index = 0,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Int4)
    public int serviceVersion = 0 ;

    /**
     * Required, and it starts empty, so it has to be filled before sending.
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic)
    public String ticket = "" ;

    public LogoutByTicketRequest() {
        this.realServiceCode  = "95008201" ;
    }

    /**
     * Only an int and an immutable String exist here, so super.clone alone gives an independent
     * copy. On an exception the error is logged and null is returned.
     */
    public LogoutByTicketRequest clone()  {
        LogoutByTicketRequest newObj = null ;
        try {
            newObj = (LogoutByTicketRequest) super.clone(); 
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        ;

        return newObj;

    }

}
