/*
 * Carries the request that looks up the want-to-go and been-there state for a district. districtId
 * and queryType are the two fields marked require = true. queryType is declared with length 4,
 * whereas districtId and flag use length 10. The constructor sets the service code shared with
 * DistrictDesireSearchResponse, and clone copies the request or returns null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Both required fields default to 0, so callers must set them before the request is used.
 */
public class DistrictDesireSearchRequest extends CtripBusinessBean implements Cloneable {

    /** 目的地id */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /** 查询类型 */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int queryType = 0;

    /** 标识 */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /** 扩展字段 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictDesireSearchRequest() {
        // This code is the same as in DistrictDesireSearchResponse.
        realServiceCode = "22001501";
    }

    @Override
    public DistrictDesireSearchRequest clone() {
        DistrictDesireSearchRequest cloneData;
        try {
            cloneData = (DistrictDesireSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            cloneData = null;
        }
        return cloneData;
    }

}
