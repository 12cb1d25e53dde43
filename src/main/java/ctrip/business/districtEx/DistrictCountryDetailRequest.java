/*
 * Carries the request for a country detail lookup: a required district id plus optional flag and
 * extension fields. The constructor sets the same service code that DistrictCountryDetailResponse
 * uses, and clone copies the request or returns null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Only districtId has require = true. Its default of 0 stays in place until a caller assigns a
 * real id.
 */
public class DistrictCountryDetailRequest extends CtripBusinessBean implements Cloneable {

    /** 目的地ID */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /** 标识 */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /** 扩展字段 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictCountryDetailRequest() {
        // This code matches the one in DistrictCountryDetailResponse, which pairs the request with
        // its reply type.
        realServiceCode = "22007901";
    }

    @Override
    public DistrictCountryDetailRequest clone() {
        DistrictCountryDetailRequest cloneData;
        try {
            cloneData = (DistrictCountryDetailRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            cloneData = null;
        }
        return cloneData;
    }

}
