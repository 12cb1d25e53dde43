/*
 * Response bean for service 15003101 holding EventLandMarkModel entries. The list is declared
 * optional (require = false) but starts empty, so a fresh bean never has a null list until
 * something sets one.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.EventLandMarkModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelHotLandmarkResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, type = SerializeType.List, format = "", require = false, serverType = "EventLandMark")
    public ArrayList<EventLandMarkModel> landMarksList = new ArrayList<>();

    public HotelHotLandmarkResponse() {
        realServiceCode = "15003101";
    }

    @Override
    public HotelHotLandmarkResponse clone() {
        HotelHotLandmarkResponse response = null;
        try {
            response = (HotelHotLandmarkResponse) super.clone();
            // The list is replaced with BeanListCloner's result instead of keeping the reference
            // super.clone() left. A failure here is logged and the copy is returned with that old
            // reference.
            response.landMarksList = BeanListCloner.cloneBeans(landMarksList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return response;
    }

}
