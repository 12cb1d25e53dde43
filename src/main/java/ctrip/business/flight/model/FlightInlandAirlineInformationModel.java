/*
 * Pairs an airline code with a list of FlightFFPInformationModel entries for serialization. clone
 * copies the bean and gives the copy a list from BeanListCloner.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightFFPInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightInlandAirlineInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Typed Code2 with length 0, where other models in this package give airline codes
     * SerializeType.Default with length 2.
     */
    @SerializeField(format = "", index = 0,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Code2)
    public String airlineCode = "";
    @SerializeField(format = "", index = 1,
            length = 0,
            require = false,
            serverType = "FlightFFPInformation",
            type = SerializeType.List)
    public ArrayList<FlightFFPInformationModel> fFPInfoList = new ArrayList<>();

    public FlightInlandAirlineInformationModel(){
        this.realServiceCode = "10400202";
    }

    /**
     * Replaces fFPInfoList with the result of BeanListCloner.cloneBeans, so changes to the copy's
     * list do not reach the original's. airlineCode is a String and needs no copying.
     */
    @Override
    public FlightInlandAirlineInformationModel clone() {
        FlightInlandAirlineInformationModel toReturn = null;
        try {
            toReturn = (FlightInlandAirlineInformationModel) super.clone();
            toReturn.fFPInfoList = BeanListCloner.cloneBeans(fFPInfoList);
        } catch (Exception ex) {
            // Logs and swallows the exception; the return is null if super.clone threw.
            ExceptionLogger.logException("Exception", ex);
        }
        return toReturn;
    }
}
