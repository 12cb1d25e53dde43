/*
 * Holds a hotel's static details: phone text and a telephone list, short and long descriptions,
 * two flags and a promotion remark. The telephone list is the one field needing more than the
 * shallow copy from super.clone, so clone replaces that reference; the Strings and booleans are
 * copied by value or immutable. A new field with a mutable type would need the same treatment in
 * clone.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 酒店静态信息
 */
public class HotelStaticInfoEntityModel extends CtripBusinessBean implements Cloneable {

    /**
     * A single phone string sits alongside hotelTelephoneList; both are required, and nothing here
     * keeps them consistent.
     */
    @SerializeField(serverType="", type= SerializeType.Dynamic, index=0, length=0, require=true, format="")
    public String hotelPhone = "";

    @SerializeField(serverType="TelephoneInformation", type=SerializeType.List, index=1, length=0, require=true, format="")
    public ArrayList<TelephoneInformationModel> hotelTelephoneList = new ArrayList<>();

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=2, length=0, require=true, format="")
    public String hotelBrief = "";

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=3, length=0, require=true, format="")
    public String hotelDesc = "";

    /**
     * Both flags default to false and are required, so an unset flag is sent as false, not
     * omitted.
     */
    @SerializeField(serverType="", type= SerializeType.Boolean, index=4, length=0, require=true, format="")
    public boolean isNeedOutComment = false;

    @SerializeField(serverType="", type= SerializeType.Boolean, index=5, length=0, require=true, format="")
    public boolean isCollectedHotel = false;

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=6, length=0, require=true, format="")
    public String promoteRemark = "";

    public HotelStaticInfoEntityModel() {
        realServiceCode = "15100202";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelStaticInfoEntityModel clone() {
        HotelStaticInfoEntityModel result = null;
        try {
            result = ((HotelStaticInfoEntityModel) super.clone());

            // Replaces the list reference copied by super.clone with the list
            // BeanListCloner.cloneBeans returns.
            result.hotelTelephoneList = BeanListCloner.cloneBeans(hotelTelephoneList);

        } catch (Exception e) {
            // When cloneBeans fails the shallow copy sharing the telephone list is returned; null
            // only comes from a super.clone failure.
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
