/*
 * Response bean for service 15902201 that returns HotelHotMetroDataSynchronizeModel entries in
 * hotDataList. Its clone copies the bean through super.clone(), then replaces the list field, the
 * same as the general sync response.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelHotMetroDataSynchronizeModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelHotMetroDataSynchronizeResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, type = SerializeType.List, format = "", require = true, serverType = "HotelHotMetroDataSynchronize")
    public ArrayList<HotelHotMetroDataSynchronizeModel> hotDataList = new ArrayList<>();

    public HotelHotMetroDataSynchronizeResponse() {
        realServiceCode = "15902201";
    }

    @Override
    public HotelHotMetroDataSynchronizeResponse clone() {
        HotelHotMetroDataSynchronizeResponse response = null;
        try {
            response = (HotelHotMetroDataSynchronizeResponse) super.clone();
            // Without this reassignment, copy and original would share one list object wherever
            // the base clone copies references, and edits to one would show in the other.
            response.hotDataList = BeanListCloner.cloneBeans(hotDataList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return response;
    }

}
