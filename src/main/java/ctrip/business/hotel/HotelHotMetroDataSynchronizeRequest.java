/*
 * Request bean for the metro data sync, service 15902201, carrying only serviceVersion and
 * dataVersion. Unlike the general sync request, it has no dataFor selector.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelHotMetroDataSynchronizeRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, format = "", require = true, serverType = "")
    public int serviceVersion = 0;
    /**
     * Both versions default to 0 and are marked required, so an unset bean carries 0 for each.
     */
    @SerializeField(index = 1, length = 0, type = SerializeType.Int4, format = "", require = true, serverType = "")
    public int dataVersion = 0;

    public HotelHotMetroDataSynchronizeRequest() {
        realServiceCode = "15902201";
    }

    @Override
    public HotelHotMetroDataSynchronizeRequest clone() {
        // Null is returned if super.clone() throws; the exception is only logged.
        HotelHotMetroDataSynchronizeRequest request = null;
        try {
            request = (HotelHotMetroDataSynchronizeRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return request;
    }

}
