/*
 * Carries four text details about a property owner (name, province, photo URL and introduction),
 * each defaulting to an empty string and tagged with serialization indexes 0 to 3. The constructor
 * fixes the inherited realServiceCode, and clone relies on the shallow copy from super.clone,
 * which is enough because every field is an immutable String.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 房东相关信息
 */
public class HotelOwnerInforamtionModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=0, length=0, require=true, format="")
    public String ownerName = "";

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=1, length=0, require=true, format="")
    public String ownerProvince = "";

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=2, length=0, require=true, format="")
    public String ownerPhotoUrl = "";

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=3, length=0, require=true, format="")
    public String ownerIntro = "";

    public HotelOwnerInforamtionModel() {
        realServiceCode = "15100202";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelOwnerInforamtionModel clone() {
        HotelOwnerInforamtionModel result = null;
        try {
            result = ((HotelOwnerInforamtionModel) super.clone());

        } catch (Exception e) {
            // If super.clone throws, the exception is only logged and result stays null, so
            // callers must handle a null clone.
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
