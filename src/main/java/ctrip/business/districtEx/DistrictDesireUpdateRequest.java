/*
 * Carries the request that changes the desire state of a district. It adds a required updateType
 * to the district id and query type used by the search request. The first three fields are all
 * require = true and default to 0, so each must be set before sending. The constructor sets the
 * code shared with DistrictDesireUpdateResponse, and clone copies the request or returns null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The indexes run 0 through 4. queryType and updateType use length 4, while districtId and flag
 * use length 10.
 */
public class DistrictDesireUpdateRequest extends CtripBusinessBean implements Cloneable {

    /** 目的地id */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /** 查询类型 */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int queryType = 0;

    /** 更新类型 */
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int updateType = 0;

    /** 标识 */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /** 扩展字段 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictDesireUpdateRequest() {
        // The same code appears in DistrictDesireUpdateResponse.
        realServiceCode = "22001601";
    }

    @Override
    public DistrictDesireUpdateRequest clone() {
        DistrictDesireUpdateRequest cloneData;
        try {
            cloneData = (DistrictDesireUpdateRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            cloneData = null;
        }
        return cloneData;
    }

}
