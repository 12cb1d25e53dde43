/*
 * Holds one statistics entry: an id, an optional display name and first letter, and a count. clone
 * copies shallowly, which is complete because every field is a String or an int.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店统计信息Model
 */
public class HotelStatInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * itemId and count are required; itemName and firstLetter are marked require=false, so an
     * empty string is a normal value for them.
     */
    @SerializeField(serverType="", type= SerializeType.Dynamic, index=0, length=0, require=true, format="")
    public String itemId = "";

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=1, length=0, require=false, format="")
    public String itemName = "";

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=2, length=0, require=false, format="")
    public String firstLetter = "";

    @SerializeField(serverType="", type= SerializeType.Int10, index=3, length=0, require=true, format="")
    public int count = 0;

    public HotelStatInformationModel() {
        realServiceCode = "15004601";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelStatInformationModel clone() {
        HotelStatInformationModel result = null;
        try {
            result = ((HotelStatInformationModel) super.clone());

        } catch (Exception e) {
            // Null is returned when super.clone fails; callers must check.
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
