/*
 * Carries the gift details as a list of GiftInformationModel, which is marked not required and
 * starts empty. Its realServiceCode matches the one set by FlightGiftDescriptionSearchRequest.
 * clone() takes the copy from super.clone() and swaps in a BeanListCloner copy of the list.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.GiftInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightGiftDescriptionSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 礼品信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.List, serverType = "GiftInformation")
    public ArrayList<GiftInformationModel> giftInfoList = new ArrayList<GiftInformationModel>();

    public FlightGiftDescriptionSearchResponse() {
        this.realServiceCode = "13003901";
    }

    @Override
    public FlightGiftDescriptionSearchResponse clone() {
        FlightGiftDescriptionSearchResponse object = null;
        try {
            object = (FlightGiftDescriptionSearchResponse) super.clone();
            // Without this reassignment, the copy would keep the list reference left by
            // super.clone(), so an edit to one object's list could show up in the other.
            object.giftInfoList = BeanListCloner.cloneBeans(this.giftInfoList);

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
