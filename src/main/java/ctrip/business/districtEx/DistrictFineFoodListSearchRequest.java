/*
 * Holds the fine-food list search request: page index, keyword, district id, latitude and
 * longitude, search scope, sort order, flag, extension, screen height and width, and device name,
 * bound by SerializeField to indexes 0 to 11. Latitude and longitude are Strings whose annotations
 * carry the "#0.000000" pattern, length 12 and serverType Decimal. The three required ints
 * (pageIndex, searchType and sortType) default to 0. Only clone() has logic, and it makes a plain
 * super.clone() copy because no field holds a nested bean or list.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 精品美食列表请求类
 */
public class DistrictFineFoodListSearchRequest extends CtripBusinessBean implements
        Cloneable {
    /**
     * Uses "22006401", the same code DistrictFineFoodListSearchResponse sets, which pairs this
     * request with that reply class.
     */
    public DistrictFineFoodListSearchRequest() {
        this.realServiceCode = "22006401";
    }

    /**
     * A failed super.clone() is logged and yields null instead of an exception, so a null result
     * means the copy could not be made.
     */
    @Override
    public DistrictFineFoodListSearchRequest clone() {
        DistrictFineFoodListSearchRequest result = null;
        try {
            // No further copying follows because every field is an int or a String. Strings are
            // immutable, so sharing them leaves original and copy independent.
            result = (DistrictFineFoodListSearchRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 代表当前的页码
     */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int pageIndex = 0;

    /**
     * 代表关键词,避免携带特殊符号，非空格
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String keyWord = "";

    /**
     * 目的地ID
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int districtId = 0;

    /**
     * 	纬度
     */
    @SerializeField(format = "#0.000000", index = 3, length = 12, require = false, serverType = "Decimal", type = ctrip.business.handle.annotation.SerializeType.Decimal)
    public String latitude = "";

    /**
     * 经度
     */
    @SerializeField(format = "#0.000000", index = 4, length = 12, require = false, serverType = "Decimal", type = ctrip.business.handle.annotation.SerializeType.Decimal)
    public String longitude = "";

    /**
     * 查询范围	0：目前地图内，1：目的地范围内
     */
    @SerializeField(format = "", index = 5, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int searchType = 0;

    /**
     * 排序条件	0：综合排序(默认) 1：点评
     */
    @SerializeField(format = "", index = 6, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int sortType = 0;

    /**
     * 	附加标识
     */
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

    /**
     * 屏幕高度	手机屏幕高度（单位：像素）
     */
    @SerializeField(format = "", index = 9, length = 4, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int screenHeight = 0;

    /**
     * 屏幕宽度	手机屏幕宽度（单位：像素）
     */
    @SerializeField(format = "", index = 10, length = 4, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int screenWidth = 0;

    /**
     * 设备型号	手机类型
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String deviceName = "";

}
