/*
 * Request that sends a free-text message, such as a text message about a trip, for the server to
 * parse into smart trip items. The constructor sets realServiceCode, and clone copies through
 * super.clone or yields null after logging.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ParseAddSmartTripRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * Required text to parse; per ParseAddSmartTripResponse's format examples, the server may
     * reject overly long messages, citing a 500-character limit.
     */
    @SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String messageForPharse = "";

    public ParseAddSmartTripRequest() {
        realServiceCode = "30300302";
    }


    @Override
    public ParseAddSmartTripRequest clone() {
        ParseAddSmartTripRequest obj = null;
        try {
            obj = (ParseAddSmartTripRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }

        return obj;
    }
}
