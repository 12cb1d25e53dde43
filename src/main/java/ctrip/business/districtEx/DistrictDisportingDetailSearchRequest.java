/*
 * Carries the request for the details of one disporting entry, identified by a required
 * disportingId. It also carries device information (screen height and width, device name) and a
 * latitude and longitude. The screen sizes use length 4. The coordinates are held as strings of
 * SerializeType.Decimal with length 12 and the pattern #0.000000. The constructor sets the service
 * code, and clone copies the request or returns null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The device and location fields come after flag and extension in index order, at indexes 3
 * through 7.
 */
public class DistrictDisportingDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    /** 玩乐ID */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int disportingId = 0;

    /** 标识 */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /** 扩展字段 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /** 屏幕高度 */
    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenHeight = 0;

    /** 屏幕宽度 */
    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenWidth = 0;

    /** 设备名称 */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String deviceName = "";

    /** 纬度 */
    @SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    /** 经度 */
    @SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    public DistrictDisportingDetailSearchRequest() {
        // realServiceCode is set in the constructor, so every instance of this request starts with
        // this code.
        realServiceCode = "22005901";
    }

    @Override
    public DistrictDisportingDetailSearchRequest clone() {
        DistrictDisportingDetailSearchRequest cloneData;
        try {
            cloneData = (DistrictDisportingDetailSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            cloneData = null;
        }
        return cloneData;
    }

}
