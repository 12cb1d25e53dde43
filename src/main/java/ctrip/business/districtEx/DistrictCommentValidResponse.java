/*
 * Holds the reply to a comment validity check: a resource and a district, each with an id and a
 * name, an address, a boolean result with its message, and flag and extension fields. Every field
 * starts at a non-null default (0, false or an empty string), so an instance nobody has filled
 * still has no null strings. The constructor sets the service code, and clone returns either an
 * independent instance or null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The SerializeField indexes run from 0 to 8 with no gaps, in the same order the fields are
 * declared.
 */
public class DistrictCommentValidResponse extends CtripBusinessBean implements Cloneable {

    /** 资源Id */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0;

    /** 资源名称 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resourceName = "";

    /** 目的地Id */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /** 目的地名称 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    /** 地址 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String address = "";

    /** 判断结果 */
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    /** 判断结果描述 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /** 标识位 */
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /** 扩展字符串 */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictCommentValidResponse() {
        // realServiceCode is inherited from CtripBusinessBean. It is assigned in the constructor,
        // so every instance carries this fixed code from the moment it is created.
        realServiceCode = "22008801";
    }

    @Override
    public DistrictCommentValidResponse clone() {
        DistrictCommentValidResponse cloneData;
        try {
            cloneData = (DistrictCommentValidResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            cloneData = null;
        }
        return cloneData;
    }

}
