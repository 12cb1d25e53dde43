/*
 * Holds one required link target for third-party room information, and its clone is a shallow
 * copy, complete for a single String.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 第三方房型信息
 */
public class HotelThirdRoomInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=0, length=0, require=true, format="")
    public String targetUrl = "";

    public HotelThirdRoomInformationModel() {
        realServiceCode = "15005901";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelThirdRoomInformationModel clone() {
        HotelThirdRoomInformationModel result = null;
        try {
            result = ((HotelThirdRoomInformationModel) super.clone());

        } catch (Exception e) {
            // Failure is logged and null returned.
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
