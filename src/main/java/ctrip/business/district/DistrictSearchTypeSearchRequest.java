/*
 * Holds the request for the district type list call. Four annotated public fields, serviceVersion
 * through extension, describe its serialized form, and only districtID is marked require = true.
 * The constructor stamps the service code that DistrictSearchTypeSearchResponse also uses, and
 * clone gives a separate copy.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取区域下类别列表请求对象
 */

public class DistrictSearchTypeSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * 区域Id
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtID = 0;

    /**
     * 搜索返回数据flag
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * Sets the inherited realServiceCode to the same value the matching response class uses.
     */
    public DistrictSearchTypeSearchRequest() {
        this.realServiceCode = "21011301";
    }

    /*
        * (non-Javadoc)
        * @see java.lang.Object#clone()
        */
    @Override
    public DistrictSearchTypeSearchRequest clone() {
        // Stays null if super.clone() throws, so a failed copy is logged and handed back as null
        // rather than as an exception.
        DistrictSearchTypeSearchRequest out = null;
        try {
            out = (DistrictSearchTypeSearchRequest) super.clone();
        } catch (Exception exception) {
            ExceptionLogger.logException("Exception", exception);
        }
        return out;
    }

}
