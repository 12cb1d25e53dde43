/*
 * Holds a label-list request for one district: a service version, districtId and a flag, at
 * serialization indexes 0 to 2. The constructor stamps service code 21010801, matching
 * DistrictLabelListSearchResponse. clone returns a super.clone copy, or null if it fails.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictLabelListSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * districtId is the only required field. It defaults to 0, which stays in place if the caller
     * never assigns it.
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    public DistrictLabelListSearchRequest() {
        this.realServiceCode = "21010801";
    }

    @Override
    public DistrictLabelListSearchRequest clone() {
        DistrictLabelListSearchRequest myClone = null;
        try {
            myClone = (DistrictLabelListSearchRequest) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
