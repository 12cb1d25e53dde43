/*
 * Holds the car-availability reply: a hasCar boolean, a jump URL string, and flag and extension
 * values at SerializeField indexes 0 to 3, all optional. A new reply starts with hasCar false and
 * an empty URL. clone() makes a plain super.clone() copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 具备车导卡接口返回类
 */
public class DistrictHasCarSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the same "22012801" code as DistrictHasCarSearchRequest.
     */
    public DistrictHasCarSearchResponse() {
        this.realServiceCode = "22012801";
    }

    /**
     * On failure the exception is logged and null is returned.
     */
    @Override
    public DistrictHasCarSearchResponse clone() {
        DistrictHasCarSearchResponse result = null;
        try {
            result = (DistrictHasCarSearchResponse) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 是否可以叫车
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = ctrip.business.handle.annotation.SerializeType.Default)
    public boolean hasCar = false;

    /**
     * 叫车跳转url
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String linkUrl = "";

    /**
     * 标识位
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
