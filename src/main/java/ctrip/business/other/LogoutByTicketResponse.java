/*
 * Reply for service code 95008201 that holds only a numeric result and its message, both required
 * and numbered 0 and 1.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 注销登录返回
 *
 */
public class LogoutByTicketResponse extends CtripBusinessBean implements Cloneable{

    /**
     * The format text lists no codes for this result, and it starts at 0.
     */
    @SerializeField(
            format = "",
            index = 0,
            length = 0,
            require = true,
            serverType = "Int32",
            type = SerializeType.Int4)
    public int result = 0 ;

    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic)
    public String resultMessage = "" ;

    public LogoutByTicketResponse() {
        this.realServiceCode  = "95008201" ;
    }

    /**
     * Both fields are immutable or primitive, so the shallow super.clone is the whole copy. On an
     * exception it logs the error and returns null.
     */
    public LogoutByTicketResponse clone()  {
        LogoutByTicketResponse newObj = null ;
        try {
            newObj = (LogoutByTicketResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        ;

        return newObj;

    }

}
