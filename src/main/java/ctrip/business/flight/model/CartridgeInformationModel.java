/*
 * Holds a fare-comparison setting item with a switch, an item number and its content, but not the
 * default content kept by CartridgeDetailInformationModel.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 附加的机票价格筒的详细内容数据保存
 * 
 */
public class CartridgeInformationModel extends CtripBusinessBean implements Cloneable {


    @SerializeField(format = "0=开;1=关", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int cartridgeSwitch = 0; // 机票比价筒开关，0为打开，1为关闭

    /**
     * Here 2 means the comparison switch and 3 the comfort switch, so the same number names a
     * different item than in CartridgeDetailInformationModel.
     */
    @SerializeField(format = "1=舱位名称设置（Y|S|C|F|TC|YX的顺序对应中文名称）;2=比价开关设置;3=舒适度开关设置", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int cartridgeType = 0; // 机票比价筒当前设置的项目

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String cartridgeContent = ""; // 机票比价筒的内容

    public CartridgeInformationModel() {
        // CraftTypeInformationModel sets this same realServiceCode.
        realServiceCode = "10400101";
    }

    @Override
    public CartridgeInformationModel clone() {
        CartridgeInformationModel cloneModel = null;
        try {
            cloneModel = (CartridgeInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        // Null is returned only when super.clone() throws, and the exception is logged first.
        return cloneModel;
    }
}
