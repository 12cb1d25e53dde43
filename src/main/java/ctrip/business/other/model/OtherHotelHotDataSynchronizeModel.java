/*
 * Record for one hotel hot-data entry used in data synchronization, with thirteen fields at
 * SerializeField indexes 0 through 12. Every field is marked require = true, unlike the craft,
 * metro, intl-city and nation synchronize models. Its numeric fields use the Int10 and Int4
 * serialize types with an empty serverType, rather than Default with Int32. All fields are ints or
 * Strings, so clone's shallow copy shares nothing mutable, and on any exception clone logs it and
 * returns null.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherHotelHotDataSynchronizeModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Int10, serverType = "", length = 0, require = true, format = "")
    public int cityId = 0;
    @SerializeField(index = 1, type = SerializeType.Int10, serverType = "", length = 0, require = true, format = "")
    public int hotDataId = 0;
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "", length = 0, require = true, format = "")
    public String hotDataName = "";
    @SerializeField(index = 3, type = SerializeType.Dynamic, serverType = "", length = 0, require = true, format = "")
    public String hotDataNamePY = "";
    @SerializeField(index = 4, type = SerializeType.Default, serverType = "String", length = 16, require = true, format = "")
    public String hotDataNameJP = "";
    @SerializeField(index = 5, type = SerializeType.Int4, serverType = "", length = 0, require = true, format = "")
    public int hotLevel = 0;
    /**
     * The format lists the accepted dataFor codes, and each one is a distinct power of two from 1
     * to 64.
     */
    @SerializeField(index = 6, type = SerializeType.Int4, serverType = "", length = 0, require = true, format = "1 = 地铁线;2 = 酒店品牌 ;4 = 行政区;8 = 商业区 ;16 = 机场车站;32 = 品牌分类;64 = 主题")
    public int dataFor = 0;
    /**
     * operateType codes are 1 for Add, 2 for Delete and 4 for Modify; no other value is listed.
     */
    @SerializeField(index = 7, type = SerializeType.Int4, serverType = "", length = 0, require = true, format = "1 = Add;2 = Delete;4 = Modify")
    public int operateType = 0;
    @SerializeField(index = 8, type = SerializeType.Int4, serverType = "", length = 0, require = true, format = "")
    public int dataVersion = 0;
    /**
     * Only code 2 is listed for flag; 0, the default, is not among the listed codes.
     */
    @SerializeField(index = 9, type = SerializeType.Int4, serverType = "", length = 0, require = true, format = "2 = 快捷酒店;")
    public int flag = 0;
    /**
     * Uses the same eleven-fractional-digit Decimal pattern as the other hotFlag fields and is
     * kept as text, so 2 would read 2.00000000000.
     */
    @SerializeField(index = 10, length = 18, type = SerializeType.Decimal, require = true, format = "#0.00000000000", serverType = "Decimal")
    public String hotFlag = "";
    @SerializeField(index = 11, type = SerializeType.Int10, serverType = "", length = 0, require = true, format = "")
    public int parentID = 0;
    @SerializeField(index = 12, type = SerializeType.Dynamic, serverType = "", length = 0, require = true, format = "")
    public String hotDataValue = "";

    public OtherHotelHotDataSynchronizeModel() {
        // Sets this model's own realServiceCode, which differs from the metro and craft
        // synchronize codes.
        this.realServiceCode = "95100201";
    }

    @Override // java.lang.Object
    public OtherHotelHotDataSynchronizeModel clone() {
        try {
            return (OtherHotelHotDataSynchronizeModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            return null;
        }
    }
}
