/*
 * Describes one metro landmark record for a city. It holds ids, a fixed-length code, a position
 * index, a name with pinyin, a first letter, version and operation fields, flags, coordinates and
 * a hot-sort value. Coordinates and hotFlag are kept as decimal Strings rather than numbers, with
 * the patterns given in their annotations. clone() copies the record via super.clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelHotMetroDataSynchronizeModel extends CtripBusinessBean implements Cloneable {

    /**
     * Assigns the service code after super(), so every record carries the same fixed code.
     */
    public HotelHotMetroDataSynchronizeModel() {
        super();
        this.realServiceCode = "15902201";
    }


    /**
     * 城市ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int cityID = 0;

    /**
     * 地标ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int landmarkId = 0;

    /**
     * 地标编码
     */
    @SerializeField(format = "", index = 2, length = 8, require = true, serverType = "String", type = SerializeType.Default)
    public String landmarkCode = "";

    /**
     * 地标位置，站点与线路信息按位运算,从0开始连续整数
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int landmarkIndex = 0;

    /**
     * 地标名称
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String landmarkName = "";

    /**
     * 拼音（全拼）
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String landmarkNamePY = "";

    /**
     * 拼音缩写（例如金融 JR）
     */
    @SerializeField(format = "", index = 6, length = 16, require = true, serverType = "String", type = SerializeType.Default)
    public String landmarkNameJP = "";

    /**
     * 首字母
     */
    @SerializeField(format = "", index = 7, length = 1, require = true, serverType = "String", type = SerializeType.Default)
    public String firstLetter = "";

    /**
     * 数据版本
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int dataVersion = 0;

    /**
     * 1 = Add  2 = Delete  4 = Modify
     */
    @SerializeField(format = "1 = Add;2 = Delete;4 = Modify", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operateType = 0;


    /**
     * The annotation format lists 256 as the hot marker. This flag uses Int10, whereas weightFlag
     * and operateType use Int4.
     */
    @SerializeField(format = "256 = 表示热门", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int flag = 0;

    /**
     * The annotation gives no format text, so the values weightFlag may take are not listed here.
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int weightFlag = 0;

    /**
     * Latitude is a String with format pattern #.###### and length 16, so code must parse it
     * before doing arithmetic.
     */
    @SerializeField(format = "#.######", index = 12, length = 16, require = true, serverType = "decimal", type = SerializeType.Decimal)
    public String latitude = "";

    /**
     * Uses the same String form, pattern and length as latitude.
     */
    @SerializeField(format = "#.######", index = 13, length = 16, require = true, serverType = "decimal", type = SerializeType.Decimal)
    public String longitude = "";

    /**
     * Uses the same eleven-decimal pattern and length 18 as hotFlag in
     * HotelHotDataSynchronizeModel, but serverType is written in lower case here.
     */
    @SerializeField(format = "#0.00000000000", index = 14, length = 18, require = true, serverType = "decimal", type = SerializeType.Decimal)
    public String hotFlag = "";


    /**
     * Logs the exception and returns null if super.clone() throws. The fifteen own fields are ints
     * and Strings, so no nested copy is made.
     */
    @Override
    public HotelHotMetroDataSynchronizeModel clone() {
        HotelHotMetroDataSynchronizeModel cloneBean = null;
        try {
            cloneBean = (HotelHotMetroDataSynchronizeModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBean;
    }

}
