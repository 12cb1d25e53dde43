/*
 * Requests the guide list for one district, given by districtId, the only field marked require =
 * true. The constructor sets the code also used by DistrictSummaryListSearchResponse, and clone
 * returns a copy of both ints.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 区域攻略列表请求对象
 */

public class DistrictSummaryListSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * 区域Id
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /**
     * New instances start with districtId and serviceVersion at 0, alongside this service code.
     */
    public DistrictSummaryListSearchRequest() {
        this.realServiceCode = "21001101";
    }

    /*
        * (non-Javadoc)
        * @see java.lang.Object#clone()
        */
    @Override
    public DistrictSummaryListSearchRequest clone() {
        // super.clone() is the whole copy here; a failure is logged and null is returned.
        DistrictSummaryListSearchRequest out = null;
        try {
            out = (DistrictSummaryListSearchRequest) super.clone();
        } catch (Exception exception) {
            ExceptionLogger.logException("Exception", exception);
        }
        return out;
    }

}
