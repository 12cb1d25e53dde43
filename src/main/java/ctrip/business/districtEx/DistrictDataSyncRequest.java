/*
 * Carries a request for district data synchronisation: a dataFor selector, the district data
 * version the caller already holds, and flag and extension fields. None of the fields is marked
 * required, so an instance built with only the constructor sends all defaults. The constructor
 * sets the shared sync service code, and clone copies the request or returns null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The four SerializeField indexes run 0, 1, 2, 3 in declaration order.
 */
public class DistrictDataSyncRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 获取目的地数据同步
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int dataFor = 0;

    /**
     * 目的地数据版本号
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtVersion = 0;

    /**
     * 标识位
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictDataSyncRequest() {
        // DistrictDataSyncResponse uses the same code, so the two classes form a pair.
        realServiceCode = "22009901";
    }

    @Override
    public DistrictDataSyncRequest clone() {
        DistrictDataSyncRequest cloneData;
        try {
            cloneData = (DistrictDataSyncRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            cloneData = null;
        }
        return cloneData;
    }

}
