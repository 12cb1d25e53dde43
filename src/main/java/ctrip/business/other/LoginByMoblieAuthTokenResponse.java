/*
 * Reply for service code 95008301 with the same six fields in the same index order as the dynamic
 * password login reply: ticket, user ID, bound phone, bound email, result and message. Each field
 * is required and starts as an empty string or 0. clone is a plain shallow copy.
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
public class LoginByMoblieAuthTokenResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Its serverType is empty, while the other string fields in this class name String.
     */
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
     * The format text lists no result codes. The field starts at 0 and pairs with resultMessage at
     * index 5.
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

    public LoginByMoblieAuthTokenResponse() {
        this.realServiceCode  = "95008301" ;
    }

    /**
     * No field holds a mutable object, so super.clone gives a full copy. If it throws, the error
     * is logged and null is returned.
     */
    public LoginByMoblieAuthTokenResponse clone()  {
        LoginByMoblieAuthTokenResponse newObj = null ;
        try {
            newObj = (LoginByMoblieAuthTokenResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        ;

        return newObj;

    }

}
