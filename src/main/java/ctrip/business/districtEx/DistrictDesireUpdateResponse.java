/*
 * Holds the reply to a desire update. It repeats the queryType and updateType from the request,
 * both marked require = true, then adds a boolean result with its message and flag and extension
 * fields. result defaults to false, so an unfilled reply reads as unsuccessful until it is set.
 * The constructor sets the code shared with DistrictDesireUpdateRequest, and clone copies the
 * object or returns null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Unlike the other reply classes shown, this one marks fields as required: queryType and
 * updateType at indexes 0 and 1.
 */
public class DistrictDesireUpdateResponse extends CtripBusinessBean implements Cloneable {

    /** 查询类型 */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int queryType = 0;

    /** 更新类型 */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int updateType = 0;

    /** 判断结果 */
    @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    /** 判断结果描述 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /** 标识 */
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /** 扩展字段 */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictDesireUpdateResponse() {
        // This code matches DistrictDesireUpdateRequest.
        realServiceCode = "22001601";
    }

    @Override
    public DistrictDesireUpdateResponse clone() {
        DistrictDesireUpdateResponse cloneData;
        try {
            cloneData = (DistrictDesireUpdateResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            cloneData = null;
        }
        return cloneData;
    }

}
