/*
 * Requests the content of one district guide, chosen by summaryItemId. Both of its two serialized
 * fields are marked require = true, and the constructor sets the code shared with
 * DistrictSummaryDetailSearchResponse.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 区域攻略内容请求对象
 */

public class DistrictSummaryDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * 攻略Id
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int summaryItemId = 0;

    /**
     * Each new request starts with this service code and both ints at 0, so a caller that leaves
     * summaryItemId untouched sends 0.
     */
    public DistrictSummaryDetailSearchRequest() {
        this.realServiceCode = "21001201";
    }

    /*
        * (non-Javadoc)
        * @see java.lang.Object#clone()
        */
    @Override
    public DistrictSummaryDetailSearchRequest clone() {
        // Both fields are ints, so super.clone() is the whole copy; null comes back only if it
        // throws.
        DistrictSummaryDetailSearchRequest out = null;
        try {
            out = (DistrictSummaryDetailSearchRequest) super.clone();
        } catch (Exception exception) {
            ExceptionLogger.logException("Exception", exception);
        }
        return out;
    }

}
