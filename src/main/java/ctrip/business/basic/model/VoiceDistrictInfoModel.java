/*
 * Describes a district as a numeric ID serialized as Int10, a city-district name and a page URL.
 * The constructor sets the service code, and clone makes a shallow copy.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 区域
 */
public class VoiceDistrictInfoModel extends CtripBusinessBean implements
        Cloneable {

    // 区域ID
    @SerializeField(format = "", index = 0, require = false, length = 0, type = SerializeType.Int10, serverType = "")
    public int voiceDistrictID = 0;

    // 城市区域名称
    @SerializeField(format = "", index = 1, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
    public String districtCity = "";

    // 跳转H5 区域url
    @SerializeField(format = "", index = 2, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
    public String districtUrl = "";

    /**
     * The ID starts at 0 and the strings start empty. The service code set here is the same value
     * used by every Voice model in this package.
     */
    public VoiceDistrictInfoModel() {
        super();
        realServiceCode = "30100301";
    }

    @Override
    public VoiceDistrictInfoModel clone() {
        // An int and two Strings need no deep copy, so super.clone is enough. A failure is logged
        // and yields null, so callers must handle a null result.
        VoiceDistrictInfoModel ret = null;
        try {
            ret = (VoiceDistrictInfoModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return ret;
    }
}
