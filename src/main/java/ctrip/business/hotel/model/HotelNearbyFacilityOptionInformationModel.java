/*
 * Carries a single optional URL string, sosoUrl, under the same service code as the nearby
 * facility model. With only a string field, clone() needs nothing beyond super.clone() and returns
 * null after logging if that call fails.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * 酒店周边设施选项信息
 * 
 *
 */
public class HotelNearbyFacilityOptionInformationModel extends CtripBusinessBean implements Cloneable {

    public HotelNearbyFacilityOptionInformationModel() {
        super();
        this.realServiceCode = "15003501";

    }

    @Override
    public HotelNearbyFacilityOptionInformationModel clone() {
        HotelNearbyFacilityOptionInformationModel bean = null;
        try {
            bean = (HotelNearbyFacilityOptionInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }

    /**
     * 搜搜中相关地址
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String sosoUrl = "";

}
