/*
 * Response bean for the interest update service, with result, resultMessage, flag and extension at
 * indexes 0 to 3, none required. It carries the service code shared with
 * DistrictActivityInterestUpdateRequest. Its clone needs no extra step because every field is a
 * primitive or a String.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictActivityInterestUpdateResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    /**
     * resultMessage defaults to an empty string, not null, so a fresh bean can be read without a
     * null check.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivityInterestUpdateResponse() {
        this.realServiceCode = "22002201";
    }

    @Override
    public DistrictActivityInterestUpdateResponse clone() {
        DistrictActivityInterestUpdateResponse obj = null;

        try {
            obj = (DistrictActivityInterestUpdateResponse)super.clone();
        }
        catch (Exception e) {
            // A logged failure makes clone return null.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
