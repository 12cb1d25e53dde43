/*
 * Carries a coordinate record of four strings at indexes 0 to 3: the original position text, a
 * title, longitude and latitude. VoiceHotelInfoModel embeds one of these and calls its clone when
 * copying itself, so a null result here leaves the hotel copy with a null coordinate.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店坐标类
 */
public class VoiceCoordinateModel extends CtripBusinessBean implements
        Cloneable {

    // 原始坐标
    @SerializeField(format = "", index = 0, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
    public String originalPosition = "";

    // 位置标题
    @SerializeField(format = "", index = 1, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
    public String positionTitle = "";
    // 经度
    @SerializeField(format = "", index = 2, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
    public String lon = "";
    // 纬度
    @SerializeField(format = "", index = 3, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
    public String lat = "";

    /**
     * All four strings start empty, so a new instance has no null fields; the constructor only
     * sets the inherited service code.
     */
    public VoiceCoordinateModel() {
        super();
        realServiceCode = "30100301";
    }

    @Override
    public VoiceCoordinateModel clone() {
        // Every field is an immutable String, so the shallow super.clone already yields an
        // independent copy. On exception the error is logged and null is returned.
        VoiceCoordinateModel ret = null;
        try {
            ret = (VoiceCoordinateModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return ret;
    }
}
