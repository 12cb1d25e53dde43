/*
 * Groups a list of flight items, a list of policy items and a recommendation note, each tagged
 * with a @SerializeField index. Both lists start empty rather than null. clone gives the copy list
 * objects from BeanListCloner instead of the original references.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightGroupInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Indices 0 and 1 are List fields whose element server types are
     * FlightListGroupItemInformation and FlightPolicyItem.
     */
    @SerializeField(format = "", index = 0,
            length = 0,
            require = false,
            serverType = "FlightListGroupItemInformation",
            type = SerializeType.List)
    public ArrayList<FlightListGroupItemInformationModel> flightList = new ArrayList<>();
    @SerializeField(format = "", index = 1,
            length = 0,
            require = false,
            serverType = "FlightPolicyItem",
            type = SerializeType.List)
    public ArrayList<FlightPolicyItemModel> flightPolicyList = new ArrayList<>();
    @SerializeField(format = "", index = 2,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    public String recommendNote = "";

    public FlightGroupInformationModel(){
        realServiceCode = "10002301";
    }

    /**
     * Replaces each list with the result of BeanListCloner.cloneBeans, so adding to or removing
     * from the copy's lists leaves the original's lists unchanged. recommendNote is a String and
     * needs no copying.
     */
    @Override
    public FlightGroupInformationModel clone(){
        FlightGroupInformationModel toReturn = null;
        try {
            toReturn = (FlightGroupInformationModel) super.clone();
            toReturn.flightList = BeanListCloner.cloneBeans(flightList);
            toReturn.flightPolicyList = BeanListCloner.cloneBeans(flightPolicyList);
        }
        catch (Exception ex) {
            // Logs and swallows the exception. If super.clone failed, null is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return toReturn;
    }
}
