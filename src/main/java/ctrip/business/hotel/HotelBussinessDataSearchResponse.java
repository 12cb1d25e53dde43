/*
 * Carries the reply to the business-data search: one required list of HotelBusinessDataSyncModel
 * entries, under the same service code as the matching request. clone copies the object and then
 * gives the copy its own list through BeanListCloner.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelBusinessDataSyncModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @名称 HotelBussinessDataSearch
 * @功能 获取业务数据
 */
public class HotelBussinessDataSearchResponse extends CtripBusinessBean implements Cloneable {
    public HotelBussinessDataSearchResponse() {
        // Same code as HotelBussinessDataSearchRequest, set on every instance.
        realServiceCode = "15901901";
    }

    /**
     * 业务数据集合
     */
    @SerializeField(type = SerializeType.List, require = true, length = 0, index = 0, format = "", serverType = "HotelBusinessDataSync")
    public ArrayList<HotelBusinessDataSyncModel> hotelBusinessDataSyncList = new ArrayList<HotelBusinessDataSyncModel>();

    @Override
    public HotelBussinessDataSearchResponse clone() {
        HotelBussinessDataSearchResponse obj = null;
        try {
            obj = (HotelBussinessDataSearchResponse) super.clone();
            // Without this reassignment the copy and the original would refer to one list, so
            // adding or removing entries through either would show in both.
            obj.hotelBusinessDataSyncList = BeanListCloner.cloneBeans(this.hotelBusinessDataSyncList);
        } catch (Exception e) {
            // If super.clone or the list copy throws, the error is logged and obj is returned as
            // it stands: null, or a copy still sharing the list.
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }
}
