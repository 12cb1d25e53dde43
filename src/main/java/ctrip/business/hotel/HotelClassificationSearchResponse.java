/*
 * Carries the classification search result as an optional list of
 * HotelClassificationInformationModel entries, starting empty. It pairs with the request through
 * the shared service code, and clone gives the copy its own list via BeanListCloner.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelClassificationInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @名称 HotelClassificationSearch
 * @功能 酒店分类搜索
 */
public class HotelClassificationSearchResponse extends CtripBusinessBean implements Cloneable {
    public HotelClassificationSearchResponse() {
        // Matches the code in HotelClassificationSearchRequest.
        realServiceCode = "15003301";
    }

    /**
     * 搜索结果酒店基础信息列表
     */
    @SerializeField(type = SerializeType.List, require = false, length = 0, index = 0, format = "", serverType = "HotelClassificationInformation")
    public ArrayList<HotelClassificationInformationModel> hotelClassificationList = new ArrayList<HotelClassificationInformationModel>();

    @Override
    public HotelClassificationSearchResponse clone() {
        HotelClassificationSearchResponse obj = null;
        try {
            obj = (HotelClassificationSearchResponse) super.clone();
            // Reassigns the copy's list, so changes to one object's hotelClassificationList do not
            // reach the other through a shared reference.
            obj.hotelClassificationList = BeanListCloner.cloneBeans(this.hotelClassificationList);
        } catch (Exception e) {
            // Logs the exception; the returned obj is null if super.clone failed, or a copy still
            // sharing the list if only the list copy failed.
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }
}
