/*
 * Request to delete one smart trip, identified by smartTripID, with the same realServiceCode as
 * DeleteSmartTripResponse; clone copies through super.clone.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DeleteSmartTripRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * A long typed Int20, like the ID in AddSmartTripRequest, but required here, whereas the add
     * request marks it optional.
     */
    @SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long smartTripID = 0;

    public DeleteSmartTripRequest() {
        realServiceCode = "30300202";
    }


    /**
     * Both fields are primitives, so super.clone suffices; a failure is logged and yields null.
     */
    @Override
    public DeleteSmartTripRequest clone() {
        DeleteSmartTripRequest obj = null;
        try {
            obj = (DeleteSmartTripRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }

        return obj;
    }
}
