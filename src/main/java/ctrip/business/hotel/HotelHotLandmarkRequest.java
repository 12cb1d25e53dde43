/*
 * Request bean for service 15003101 that asks for landmark data for one city, tied to an eventID
 * string. The constructor sets the same code that HotelHotLandmarkResponse uses.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelHotLandmarkRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, type = SerializeType.Int10, format = "", require = true, serverType = "")
    public int serviceVersion = 0;
    @SerializeField(index = 1, length = 0, type = SerializeType.Int10, format = "", require = true, serverType = "")
    public int cityID = 0;
    @SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, format = "", require = true, serverType = "")
    public String eventID = "";

    public HotelHotLandmarkRequest() {
        realServiceCode = "15003101";
    }

    @Override
    public HotelHotLandmarkRequest clone() {
        // Null is the result if super.clone() throws; the exception is only logged, so callers
        // must check for null.
        HotelHotLandmarkRequest request = null;
        try {
            request = (HotelHotLandmarkRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return request;
    }

}
