/*
 * Holds the food and restaurant list request: district id, page index, sort type, descending flag,
 * user id, flag and extension, bound to SerializeField indexes 0 to 6. The first five are marked
 * require = true. A new request therefore already holds 0, 0, 0, false and an empty user id unless
 * the caller sets them. clone() makes a plain super.clone() copy, since all fields are primitives
 * or Strings.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 美食餐厅列表请求类
 */
public class DistrictFoodListSearchRequest extends CtripBusinessBean implements
        Cloneable {
    public DistrictFoodListSearchRequest() {
        // "22000701" is shared with DistrictFoodListSearchResponse, which also sets it.
        this.realServiceCode = "22000701";
    }

    /**
     * Any exception is logged and null is returned, so callers should test for null before using
     * the copy.
     */
    @Override
    public DistrictFoodListSearchRequest clone() {
        DistrictFoodListSearchRequest result = null;
        try {
            result = (DistrictFoodListSearchRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 目的地ID
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int districtId = 0;

    /**
     * 页码	从1开始（ 0 与1 为同样效果，获取第一页）；返回数据中返回TotalCount=100，pageSize=20时，输入5为数据的结尾处；按照输入的pageSize的数值来分页
     */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int pageIndex = 0;

    /**
     * 排序类型	1-推荐度.2-指数.3-亲子.9-星级.12-餐 厅数.16-景点数.17-星级.21-图片数量. 排序需结合IsDesc字段使用	-23-删除时间	-22-审核时间.-21-修改时间.-20-创建时间	15-主题
     */
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int sortType = 0;

    /**
     * 倒序
     */
    @SerializeField(format = "", index = 3, length = 1, require = true, serverType = "Boolean", type = ctrip.business.handle.annotation.SerializeType.Default)
    public boolean isDesc = false;

    /**
     * 用户ID
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String userId = "";

    /**
     * 	附加标识
     */
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
