/*
 * Holds the request asking whether a car service is available. It carries the user's latitude and
 * longitude, a city name in addresss, a second latitude and longitude taken from the district list
 * reply, and flag and extension values, at SerializeField indexes 0 to 6. The four coordinates are
 * Strings whose annotations carry the "#0.000000" pattern, length 12 and serverType Decimal.
 * clone() makes a plain super.clone() copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 具备车导卡接口请求类
 */
public class DistrictHasCarSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * "22012801" is shared with DistrictHasCarSearchResponse.
     */
    public DistrictHasCarSearchRequest() {
        this.realServiceCode = "22012801";
    }

    /**
     * Exceptions are logged and null is returned, so a null result means the copy failed.
     */
    @Override
    public DistrictHasCarSearchRequest clone() {
        DistrictHasCarSearchRequest result = null;
        try {
            result = (DistrictHasCarSearchRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 用户位置纬度
     */
    @SerializeField(format = "#0.000000", index = 0, length = 12, require = false, serverType = "Decimal", type = ctrip.business.handle.annotation.SerializeType.Decimal)
    public String uLatitude = "";

    /**
     * 用户位置经度
     */
    @SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = ctrip.business.handle.annotation.SerializeType.Decimal)
    public String uLongitude = "";

    /**
     * 用户所在位置,城市名
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String addresss = "";

    /**
     * 从区域列表接口返回的Latitude，纬度
     */
    @SerializeField(format = "#0.000000", index = 3, length = 12, require = false, serverType = "Decimal", type = ctrip.business.handle.annotation.SerializeType.Decimal)
    public String pLatitude = "";

    /**
     * 从区域列表接口返回的Longitude，经度
     */
    @SerializeField(format = "#0.000000", index = 4, length = 12, require = false, serverType = "Decimal", type = ctrip.business.handle.annotation.SerializeType.Decimal)
    public String pLongitude = "";

    /**
     * 标识位
     */
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
