/*
 * Request for the uidKey service with no fields of its own: the constructor sets code "22010101",
 * shared with DistrictGetUidKeyResponse, and clone() returns a super.clone() copy or null on
 * failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取uidKey接口请求类
 */
public class DistrictGetUidKeyRequest extends CtripBusinessBean implements Cloneable {
    public DistrictGetUidKeyRequest() {
        this.realServiceCode = "22010101";
    }

    @Override
    public DistrictGetUidKeyRequest clone() {
        DistrictGetUidKeyRequest result = null;
        try {
            result = (DistrictGetUidKeyRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }
}
