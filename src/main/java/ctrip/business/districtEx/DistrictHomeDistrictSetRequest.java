/*
 * Holds the request that sets the home district: a BaseDistrictInfoModel marked NullableClass at
 * index 0, with flag and extension at indexes 1 and 2. It uses the same model type as
 * DistrictHomeDistrictSearchResponse, and clone() copies the nested model the same way.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 设置常住地接口请求类
 */
public class DistrictHomeDistrictSetRequest extends CtripBusinessBean implements
        Cloneable {
    /**
     * "22013201" is shared with DistrictHomeDistrictSetResponse.
     */
    public DistrictHomeDistrictSetRequest() {
        this.realServiceCode = "22013201";
    }

    @Override
    public DistrictHomeDistrictSetRequest clone() {
        DistrictHomeDistrictSetRequest result = null;
        try {
            result = (DistrictHomeDistrictSetRequest) super.clone();
            // Skipping a null model keeps clone() from raising a NullPointerException, and the
            // copy then keeps whatever super.clone() gave that field. If the model's own clone()
            // throws, the catch still returns the copy, with that field as super.clone() left it.
            if (this.homeDistrictModel != null)
                result.homeDistrictModel = this.homeDistrictModel.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 常住地districtInfo
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "BaseDistrictInfo", type = ctrip.business.handle.annotation.SerializeType.NullableClass)
    public BaseDistrictInfoModel homeDistrictModel = new BaseDistrictInfoModel();

    /**
     * 	附加标识
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
