/*
 * Holds the local-goods detail request: goods id, district id, page index, flag and extension at
 * SerializeField indexes 0 to 4. No field is marked required, so a new request holds 0 for every
 * int and an empty extension unless set. clone() makes a plain super.clone() copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 土特商品详情请求类
 */
public class DistrictGoodsDetailSearchRequest extends CtripBusinessBean implements
        Cloneable {
    /**
     * "22013001" is shared with DistrictGoodsDetailSearchResponse.
     */
    public DistrictGoodsDetailSearchRequest() {
        this.realServiceCode = "22013001";
    }

    /**
     * A failed copy is logged and reported as null, so callers must check before use.
     */
    @Override
    public DistrictGoodsDetailSearchRequest clone() {
        DistrictGoodsDetailSearchRequest result = null;
        try {
            result = (DistrictGoodsDetailSearchRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 土特产ID
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int goodsId = 0;

    /**
     * 目的地ID
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int districtId = 0;

    /**
     * 代表当前的页码
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int pageIndex = 0;

    /**
     * 附加标识
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
