/*
 * Holds the flight items returned for the search. The list is optional and starts empty. clone()
 * rebuilds it through BeanListCloner so the copy's list is separate from this one.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightVarSearchResponse extends CtripBusinessBean implements Cloneable {

    public FlightVarSearchResponse() {
        // Same service code string as FlightVarSearchRequest.
        this.realServiceCode = "10200401";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightFullVarItemInformation", type = SerializeType.List)
    public ArrayList<FlightFullVarItemInformationModel> flightVarItemList = new ArrayList();

    @Override
    public FlightVarSearchResponse clone() {
        FlightVarSearchResponse response = null;

        try {
            response = (FlightVarSearchResponse)super.clone();
            // Without this, the copy and this response would share one ArrayList after
            // super.clone().
            response.flightVarItemList = BeanListCloner.cloneBeans(this.flightVarItemList);
        } catch (Exception e) {
            // Logged only; the result is null if super.clone() fails.
            ExceptionLogger.logException("Exception", e);
        }

        return response;
    }
}
