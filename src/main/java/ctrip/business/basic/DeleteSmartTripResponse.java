/*
 * Reply to the delete-smart-trip call, holding a result code and a message, with the same
 * realServiceCode as DeleteSmartTripRequest.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DeleteSmartTripResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 0 is success and 1 is failure per the format; the default 0 reads as success if the field is
     * never set.
     */
    @SerializeField(index = 0, format = "0=成功;1=失败", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    /**
     * Per its format text, the message is empty when result is 0.
     */
    @SerializeField(index = 1, format = "if 0 no message", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String message = "";

    public DeleteSmartTripResponse() {
        realServiceCode = "30300202";
    }


    @Override
    public DeleteSmartTripResponse clone() {
        DeleteSmartTripResponse obj = null;
        try {
            obj = (DeleteSmartTripResponse) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }

        return obj;
    }
}
