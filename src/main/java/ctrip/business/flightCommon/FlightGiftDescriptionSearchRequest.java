/*
 * Builds the request for a gift description: a service version, a source type (1 domestic, 2
 * international per its format) and a gift ID string, all three marked required. Its
 * realServiceCode is the same value that FlightGiftDescriptionSearchResponse sets. clone() relies
 * on super.clone() alone because every field is a primitive or a String.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightGiftDescriptionSearchRequest extends CtripBusinessBean implements Cloneable {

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
     * 礼品ID
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String giftID = "";

    public FlightGiftDescriptionSearchRequest() {
        this.realServiceCode = "13003901";
    }

    @Override
    public FlightGiftDescriptionSearchRequest clone() {
        // Left null so that a failure in super.clone() makes clone() log the error and return
        // null.
        FlightGiftDescriptionSearchRequest object = null;
        try {
            object = (FlightGiftDescriptionSearchRequest) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
