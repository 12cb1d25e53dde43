/*
 * Request bean for a nearby-facility search, paired with CustomerNearbyAutoNaviSearchResponse via
 * realServiceCode. It takes a keyword, a longitude and latitude, a radium and an optional flag.
 * Only serviceVersion is required. clone copies the bean, or returns null after logging a failure.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerNearbyAutoNaviSearchRequest extends CtripBusinessBean implements Cloneable {
    public CustomerNearbyAutoNaviSearchRequest() {
        super();
        realServiceCode = "90210201";
    }

    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    /**
     * The keyword is a Default-typed String with a declared length of 32.
     */
    @SerializeField(format = "", index = 1, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String keyword = "";
    /**
     * Coordinates and radium are held as Strings although their serverType is Double, so the bean
     * does no numeric parsing or range check. Each coordinate has width 16 and radium has width 8.
     */
    @SerializeField(format = "", index = 2, length = 16, require = false, serverType = "Double", type = SerializeType.Default)
    public String longitude = "";
    @SerializeField(format = "", index = 3, length = 16, require = false, serverType = "Double", type = SerializeType.Default)
    public String latitude = "";
    @SerializeField(format = "", index = 4, length = 8, require = false, serverType = "Double", type = SerializeType.Default)
    public String radium = "";
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @Override
    public CustomerNearbyAutoNaviSearchRequest clone() {
        CustomerNearbyAutoNaviSearchRequest o = null;
        try {
            o = (CustomerNearbyAutoNaviSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }

}
