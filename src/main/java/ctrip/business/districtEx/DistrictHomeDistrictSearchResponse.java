/*
 * Holds the home-district reply: one BaseDistrictInfoModel marked NullableClass at index 0, plus
 * flag and extension at SerializeField indexes 1 and 2. clone() copies the bean and then the
 * nested model.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取常住地接口返回类
 */
public class DistrictHomeDistrictSearchResponse extends CtripBusinessBean implements
        Cloneable {
    /**
     * Uses the same "22013101" code as DistrictHomeDistrictSearchRequest.
     */
    public DistrictHomeDistrictSearchResponse() {
        this.realServiceCode = "22013101";
    }

    @Override
    public DistrictHomeDistrictSearchResponse clone() {
        DistrictHomeDistrictSearchResponse result = null;
        try {
            result = (DistrictHomeDistrictSearchResponse) super.clone();
            // The field starts non-null but is public and typed NullableClass, so it may be null.
            // In that case the check skips the nested clone() and leaves the copy's field as
            // super.clone() set it. Without the check, a NullPointerException would be logged by
            // the catch.
            if (this.homeDistrictModel != null)
                result.homeDistrictModel = this.homeDistrictModel.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 常住地model
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "BaseDistrictInfo", type = ctrip.business.handle.annotation.SerializeType.NullableClass)
    public BaseDistrictInfoModel homeDistrictModel = new BaseDistrictInfoModel();

    /**
     * 标识位
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
