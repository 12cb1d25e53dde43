/*
 * Carries the request for one sight's details, picked by sightId. serviceVersion, flag and
 * extension fill out the serialized fields at indexes 0 to 3, and the constructor sets the service
 * code shared with DistrictSightDetailSearchResponse.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取景点详细内容请求对象
 */

public class DistrictSightDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * 景点Id
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int sightId = 0;
    /**
     * Optional Int32 at index 2, left at 0 unless a caller sets it.
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * Ties the instance to its service by code; the response class for the same call sets the
     * identical value.
     */
    public DistrictSightDetailSearchRequest() {
        this.realServiceCode = "21010101";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public DistrictSightDetailSearchRequest clone() {
        // All fields are int or String, so nothing beyond super.clone() is done here; null is
        // returned only when that call throws.
        DistrictSightDetailSearchRequest out = null;
        try {
            out = (DistrictSightDetailSearchRequest) super.clone();
        } catch (Exception exception) {
            ExceptionLogger.logException("Exception", exception);
        }
        return out;
    }

}
