/*
 * Builds the request for a note by ID. It sends a service version, a source type (1 domestic, 2
 * international per its format) and a note ID string, all required. Its realServiceCode matches
 * FlightNoteSearchResponse. clone() uses super.clone() alone because the fields are primitives and
 * a String.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightNoteSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int serviceVersion = 0;

    /**
     * 1=国内;2=国际
     */
    @SerializeField(format = "1=国内;2=国际", index = 1, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int sourceType = 0;

    /**
     * 说明ID
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String noteID = "";

    public FlightNoteSearchRequest() {
        // FlightNoteSearchResponse sets the same code string.
        this.realServiceCode = "13004001";
    }

    @Override
    public FlightNoteSearchRequest clone() {
        // Stays null when super.clone() throws, so clone() then returns null after logging.
        FlightNoteSearchRequest object = null;
        try {
            object = (FlightNoteSearchRequest) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
