/*
 * Describes one hot-data record for a city, with fields indexed 0 to 12 by their SerializeField
 * annotations. It holds ids, a name with full and short pinyin, a popularity level, a dataFor
 * category, an operation type, a data version, a flag, a decimal cursor value, a parent id and a
 * custom value. The dataFor format lists the powers of two from 1 to 128, and operateType lists 1
 * for add, 2 for delete and 4 for modify, so readers must match these ints against those values.
 * hotFlag is a String with an eleven-decimal format and length 18, and hotDataNameJP is a String
 * with length 16.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelHotDataSynchronizeModel extends CtripBusinessBean implements Cloneable {

    /**
     * The fixed code is written after super() returns, so every record starts with it before any
     * field is filled.
     */
    public HotelHotDataSynchronizeModel() {
        super();
        this.realServiceCode = "15902101";
    }


    /**
     * 城市id号
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int cityId = 0;

    /**
     * 热门数据ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int hotDataId = 0;

    /**
     * 热门数据名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String hotDataName = "";

    /**
     * 热门数据名称拼音（全拼）
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String hotDataNamePY = "";

    /**
     * 热门数据名称拼音（简拼）
     */
    @SerializeField(format = "", index = 4, length = 16, require = true, serverType = "String", type = SerializeType.Default)
    public String hotDataNameJP = "";

    /**
     * 热门程度
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int hotLevel = 0;

    /**
     * 用于
     */
    @SerializeField(format = "1 = 地铁线;2 = 酒店品牌 ;4 = 行政区;8 = 商业区 ;16 = 机场车站;32 = 品牌分类;64 = 主题;128=集团", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int dataFor = 0;

    /**
     * 热门数据维护动作
     */
    @SerializeField(format = "1 = Add;2 = Delete;4 = Modify", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operateType = 0;

    /**
     * 数据版本
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int dataVersion = 0;

    /**
     * 2 = 快捷酒店
     */
    @SerializeField(format = "2 = 快捷酒店;", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int flag = 0;

    /**
     * 热门分页游标应用，热门为同地标内当前来年热度最高值，非热门时取自然排序的地位值。
     */
    @SerializeField(format = "#0.00000000000", index = 10, length = 18, require = true, serverType = "Decimal", type = SerializeType.Decimal)
    public String hotFlag = "";

    /**
     * 父ID
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int parentID = 0;

    /**
     * 自定义热门属性值
     */
    @SerializeField(format = "", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String hotDataValue = "";


    /**
     * The thirteen own fields are all ints or Strings, so the copy made by super.clone() needs no
     * nested copying. If super.clone() throws, the method logs the exception and returns null.
     */
    @Override
    public HotelHotDataSynchronizeModel clone() {
        HotelHotDataSynchronizeModel cloneBean = null;
        try {
            cloneBean = (HotelHotDataSynchronizeModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBean;
    }

}
