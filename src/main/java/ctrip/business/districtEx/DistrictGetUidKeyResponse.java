/*
 * Holds the uidKey reply: allianceId, userUniqueId, sid and uidKey, all optional Strings at
 * SerializeField indexes 0 to 3 that start empty. clone() needs only super.clone() because Strings
 * cannot be changed in place.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取uidKey接口返回类
 */
public class DistrictGetUidKeyResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Uses "22010101", the same code as DistrictGetUidKeyRequest.
     */
    public DistrictGetUidKeyResponse() {
        this.realServiceCode = "22010101";
    }

    /**
     * On any exception the error is logged and null is returned rather than a partial copy.
     */
    @Override
    public DistrictGetUidKeyResponse clone() {
        DistrictGetUidKeyResponse result = null;
        try {
            result = (DistrictGetUidKeyResponse) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 主账号Id
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String allianceId = "";

    /**
     * 用户主账号Id
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String userUniqueId = "";

    /**
     * SID
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String sid = "";

    /**
     * 加密key
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String uidKey = "";

}
