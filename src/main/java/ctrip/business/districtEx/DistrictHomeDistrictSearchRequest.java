/*
 * Holds the request for reading the home district. It carries only flag and extension at
 * SerializeField indexes 0 and 1, and clone() makes a plain super.clone() copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取常住地接口请求类
 */
public class DistrictHomeDistrictSearchRequest extends CtripBusinessBean implements
        Cloneable {
    /**
     * "22013101" is shared with DistrictHomeDistrictSearchResponse.
     */
    public DistrictHomeDistrictSearchRequest() {
        this.realServiceCode = "22013101";
    }

    /**
     * A failed copy is logged and returned as null.
     */
    @Override
    public DistrictHomeDistrictSearchRequest clone() {
        DistrictHomeDistrictSearchRequest result = null;
        try {
            result = (DistrictHomeDistrictSearchRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 	附加标识
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
