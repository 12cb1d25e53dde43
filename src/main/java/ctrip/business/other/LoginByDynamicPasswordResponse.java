/*
 * Reply for service code 95009201 that returns a ticket, the user ID, the bound mobile phone and
 * email, and a numeric result with its message, numbered by index 0 to 5. Each field is marked
 * required and starts as an empty string or 0. clone is a plain shallow copy.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 登录返回
 *
 */
public class  LoginByDynamicPasswordResponse extends CtripBusinessBean implements Cloneable{

    @SerializeField(
            format = "",
            index = 0,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Dynamic)
    public String ticket = "" ;

    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic)
    public String uID = "" ;


    /**
     * The bound phone and bound email start empty, so an empty value here can also mean the field
     * was never filled.
     */
    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic)
    public String bindedMobilePhone = "" ;

    @SerializeField(
            format = "",
            index = 3,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic)
    public String bindedEmail = "" ;

    /**
     * The format text lists no result codes. The field starts at 0 and arrives with resultMessage
     * at index 5.
     */
    @SerializeField(
            format = "",
            index = 4,
            length = 0,
            require = true,
            serverType = "Int32",
            type = SerializeType.Int4)
    public int result = 0 ;

    @SerializeField(
            format = "",
            index = 5,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic)
    public String resultMessage = "" ;

    public LoginByDynamicPasswordResponse() {
        this.realServiceCode  = "95009201" ;
    }

    /**
     * super.clone alone gives an independent copy, because every field is an int or an immutable
     * String. On an exception it logs the error and returns null.
     */
    public LoginByDynamicPasswordResponse clone()  {
        LoginByDynamicPasswordResponse newObj = null ;
        try {
            newObj = (LoginByDynamicPasswordResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        ;

        return newObj;

    }

}
