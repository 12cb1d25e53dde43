/*
 * Request for the user's POI favorites filtered by one POI type code. It shares realServiceCode
 * with GetPOIFavoriteListResponse, and clone copies through super.clone or returns null after
 * logging.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class GetPOIFavoriteListRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format, 1 is sights, 2 is entertainment, 4 is dining and 8 is shopping; the default
     * 0 is none of these.
     */
    @SerializeField(index = 0, format = "1: 景点;2: 娱乐;4: 餐饮;8: 购物", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int pOIType = 0;

    public GetPOIFavoriteListRequest() {
        realServiceCode = "30300401";
    }


    @Override
    public GetPOIFavoriteListRequest clone() {
        GetPOIFavoriteListRequest obj = null;
        try {
            obj = (GetPOIFavoriteListRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }

        return obj;
    }
}
