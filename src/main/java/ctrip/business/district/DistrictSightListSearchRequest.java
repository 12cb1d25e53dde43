/*
 * Builds the sight list query for a district. The caller sets districtId, searchType, paging and
 * sort values, an exclusion id and optional QueryParamItemModel entries, and the annotations fix
 * their serialized order at indexes 0 to 9. Four fields, serviceVersion through searchType, are
 * marked require = true. The constructor stamps the service code that
 * DistrictSightListSearchResponse also uses, and clone gives each copy its own parameter list.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.QueryParamItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 获取景点列表请求对象
 */

public class DistrictSightListSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * 区域ID
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /**
     * 景点列表过滤资源ID
     */
    @SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int exceptResourceID = 0;

    /**
     * 搜索类型
     */
    @SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int searchType = 0;

    /**
     * 查询参数 list
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "QueryParamItem", type = SerializeType.List)
    public ArrayList<QueryParamItemModel> queryParamList = new ArrayList<>();

    /**
     * 第几页
     */
    @SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber = 0;

    /**
     * 排序方式
     */
    @SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderName = 0;

    /**
     * 排序类型
     */
    @SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderType = 0;

    /**
     * 用来判断取什么数据
     */
    @SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * Sets the same service code as the matching response class.
     */
    public DistrictSightListSearchRequest() {
        this.realServiceCode = "21000501";
    }

    @Override
    public DistrictSightListSearchRequest clone() {
        // Null only when super.clone() throws; otherwise a copy is returned even if the list copy
        // below fails, with queryParamList then still shared.
        DistrictSightListSearchRequest out = null;
        try {
            out = (DistrictSightListSearchRequest) super.clone();
            // Gives the copy its own list from BeanListCloner, so adding or removing entries in a
            // clone's queryParamList leaves this request's list as it was.
            out.queryParamList = BeanListCloner.cloneBeans(this.queryParamList);
        } catch (Exception exception) {
            ExceptionLogger.logException("Exception", exception);
        }
        return out;
    }

}
