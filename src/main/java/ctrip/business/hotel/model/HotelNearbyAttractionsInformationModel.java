/*
 * Carries one attraction near a hotel: an optional id, a required name, an optional description, a
 * required link for reaching it and a required type number. Every field is a primitive or a string
 * defaulting to 0 or empty, so clone() does no copying beyond the super.clone() call.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * 酒店周边景点信息
 * 
 *
 */
public class HotelNearbyAttractionsInformationModel extends CtripBusinessBean implements Cloneable {

    public HotelNearbyAttractionsInformationModel() {
        super();
        // This service code differs from the one shared by the two nearby facility models.
        this.realServiceCode = "15003601";

    }

    @Override
    public HotelNearbyAttractionsInformationModel clone() {
        HotelNearbyAttractionsInformationModel bean = null;
        try {
            bean = (HotelNearbyAttractionsInformationModel) super.clone();
        } catch (Exception e) {
            // The exception is logged rather than rethrown, so a failed clone shows up only as a
            // null result that the caller must check.
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }

    /**
     * 周边景点ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long iD = 0;

    /**
     * 景点名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 景点描述
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String hotelDescription = "";

    /**
     * 前往景点url
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String toCtripUrl = "";

    /**
     * 景点类型
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int typeID = 0;

}
