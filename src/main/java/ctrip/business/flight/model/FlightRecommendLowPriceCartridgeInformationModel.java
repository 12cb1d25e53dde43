/*
 * Holds a low-price cartridge's switch, its type and a list of content entries. Unlike the flat
 * models, clone also replaces the list, so adding to or removing from the copy's list does not
 * change the original's.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightRecommendLowPriceCartridgeInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightRecommendLowPriceCartridgeInformationModel() {
        // This service code string matches the one in
        // FlightRecommendLowPriceHelperInformationModel, which groups related low-price data.
        realServiceCode = "10002601";
    }

    /**
     * 1
     */
    @SerializeField(index = 0, format = "0=开;1=关", require = false, type = SerializeType.Int4)
    public int cartridgeSwitch = 0;

    /**
     * 2
     */
    @SerializeField(index = 1, format = "1=节假日设置", require = false, type = SerializeType.Int4)
    public int cartridgeType = 0;

    /**
     * 3
     */
    @SerializeField(index = 2, format = "", require = false, type = SerializeType.List, serverType = "FlightRecommendCartridgeContentInformation")
    public ArrayList<FlightRecommendCartridgeContentInformationModel> contentlistList = new ArrayList<FlightRecommendCartridgeContentInformationModel>();

    @Override
    public FlightRecommendLowPriceCartridgeInformationModel clone() {
        FlightRecommendLowPriceCartridgeInformationModel cloneObj = null;
        try {
            // This copy still points at the original contentlistList, and the next line replaces
            // that reference.
            cloneObj = (FlightRecommendLowPriceCartridgeInformationModel) super.clone();
            // A new list is built through BeanListCloner from the source list, so the two objects
            // stop sharing one ArrayList instance.
            cloneObj.contentlistList = BeanListCloner.cloneBeans(this.contentlistList);
        } catch (Exception ex) {
            // A failure in either step lands here; if the list clone throws, cloneObj is already
            // set and is returned with the original's list.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
