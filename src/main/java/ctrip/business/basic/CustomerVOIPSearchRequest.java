/*
 * Carries a VOIP lookup request that identifies the device by a type code and an identifier
 * string. The constructor sets realServiceCode. clone returns a copy made through super.clone, or
 * null after logging a failure.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerVOIPSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * Per the format, 1 means deviceNo holds a MAC address (Android) and 2 means an OpenUDID
     * (iOS); the type and deviceNo are both required.
     */
    @SerializeField(index = 1, format = "1: mac地址 (针对Android用户);2: OpenUDID (针对IOS用户)", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int deviceNoType = 0;

    @SerializeField(index = 2, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String deviceNo = "";

    public CustomerVOIPSearchRequest() {
        realServiceCode = "30200101";
    }


    @Override
    public CustomerVOIPSearchRequest clone() {
        CustomerVOIPSearchRequest obj = null;
        try {
            obj = (CustomerVOIPSearchRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return obj;
    }
}
