/*
 * Holds one extra fare-comparison setting item: an on/off switch, the item number it applies to,
 * that item's content and its default content. Each field is marked for serialization, and clone
 * gives a field copy, or null after logging if copying fails.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 额外设置的机票价格筒的详细内容数据保存
 * 
 */
public class CartridgeDetailInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "0=开;1=关", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int cartridgeSwitch = 0; // 机票比价筒开关，0为打开，1为关闭

    /**
     * Item numbers here differ from CartridgeInformationModel: 2 is the delay insurance gift
     * setting and 5 the comparison switch. Content follows the item's format, such as an age range
     * written 18;24 for item 6.
     */
    @SerializeField(format = "1=舱位名称设置（Y|S|C|F|TC|YX的顺序对应中文名称）;2=航延险送礼品活动配置（文案|活动单价）;3=旅行套餐（5）;4=优选套餐（1|2|4）;5=比价开关设置;6=学生特惠年龄区间设置（18;24）;7=舒适度设置开关;", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int cartridgeType = 0; // 机票比价筒当前设置的项目

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String cartridgeContent = ""; // 机票比价筒的内容

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String cartridgeDefault = ""; // 机票比价筒的默认内容

    public CartridgeDetailInformationModel() {
        realServiceCode = "10400202";
    }

    @Override
    public CartridgeDetailInformationModel clone() {
        CartridgeDetailInformationModel cloneModel = null;
        try {
            cloneModel = (CartridgeDetailInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }

}
