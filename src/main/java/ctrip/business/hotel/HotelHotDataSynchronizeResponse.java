/*
 * Response bean paired with the sync request through the same service code, 15902101. hotDataList
 * holds the returned HotelHotDataSynchronizeModel entries, and clone also replaces that list.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelHotDataSynchronizeModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelHotDataSynchronizeResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, type = SerializeType.List, format = "", require = true, serverType = "HotelHotDataSynchronize")
    public ArrayList<HotelHotDataSynchronizeModel> hotDataList = new ArrayList<>();

    public HotelHotDataSynchronizeResponse() {
        realServiceCode = "15902101";
    }

    @Override
    public HotelHotDataSynchronizeResponse clone() {
        HotelHotDataSynchronizeResponse response = null;
        try {
            response = (HotelHotDataSynchronizeResponse) super.clone();
            // The list is reassigned from BeanListCloner so the copy does not keep the list
            // reference super.clone() carried over. If this step throws, the copy already created
            // is still returned.
            response.hotDataList = BeanListCloner.cloneBeans(hotDataList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return response;
    }

}
