/*
 * Holds the reply to setting the home district: a boolean result, a message describing it, and
 * flag and extension values at SerializeField indexes 0 to 3. A new reply starts with result false
 * and an empty message. clone() makes a plain super.clone() copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 设置常住地接口返回类
 */
public class DistrictHomeDistrictSetResponse extends CtripBusinessBean implements
        Cloneable {
    /**
     * Uses the same "22013201" code as DistrictHomeDistrictSetRequest.
     */
    public DistrictHomeDistrictSetResponse() {
        this.realServiceCode = "22013201";
    }

    /**
     * Exceptions are logged and null is returned, so check the return value before use. The local
     * variable result here is separate from the boolean result field.
     */
    @Override
    public DistrictHomeDistrictSetResponse clone() {
        DistrictHomeDistrictSetResponse result = null;
        try {
            result = (DistrictHomeDistrictSetResponse) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 常住地设置结果
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = ctrip.business.handle.annotation.SerializeType.Default)
    public boolean result = false;

    /**
     * 设置结果描述
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * 附加标识
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
