/*
 * Carries the reply to the city-data sync as an optional list of HotelCityDataSynchronizeModel
 * entries, which stays empty if none are filled. clone makes a copy whose list field is replaced
 * through BeanListCloner.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelCityDataSynchronizeModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @名称 HotelCityDataSynchronize
 * @功能 酒店城市信息同步
 */
public class HotelCityDataSynchronizeResponse extends CtripBusinessBean implements Cloneable {
    public HotelCityDataSynchronizeResponse() {
        // Matches the code set by HotelCityDataSynchronizeRequest.
        realServiceCode = "15902001";
    }

    /**
     * 酒店城市同步信息集合
     */
    @SerializeField(type = SerializeType.List, require = false, length = 0, index = 0, format = "", serverType = "HotelCityDataSynchronize")
    public ArrayList<HotelCityDataSynchronizeModel> cityDataSyncList = new ArrayList<HotelCityDataSynchronizeModel>();

    @Override
    public HotelCityDataSynchronizeResponse clone() {
        HotelCityDataSynchronizeResponse obj = null;
        try {
            obj = (HotelCityDataSynchronizeResponse) super.clone();
            // Reassigns the list so the copy does not keep a reference to this object's
            // cityDataSyncList.
            obj.cityDataSyncList = BeanListCloner.cloneBeans(this.cityDataSyncList);
        } catch (Exception e) {
            // On failure the error is logged and obj is returned: null if super.clone threw,
            // otherwise a copy that may still share the list.
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }
}
