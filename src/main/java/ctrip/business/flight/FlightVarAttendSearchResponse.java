/*
 * Holds the attended-flight list returned for the search date. It starts empty and is required in
 * its tag. clone() rebuilds the list through BeanListCloner so the copy's list is its own.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightAttendInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightVarAttendSearchResponse extends CtripBusinessBean implements Cloneable {

    public FlightVarAttendSearchResponse() {
        // Same service code string as FlightVarAttendSearchRequest.
        this.realServiceCode = "10200801";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "FlightAttendInformation", type = SerializeType.List)
    public ArrayList<FlightAttendInformationModel> flightList = new ArrayList();

    @Override
    public FlightVarAttendSearchResponse clone() {
        FlightVarAttendSearchResponse response = null;

        try {
            response = (FlightVarAttendSearchResponse)super.clone();
            // Replaces the list reference copied by super.clone() with a separate list.
            response.flightList = BeanListCloner.cloneBeans(this.flightList);
        } catch (Exception e) {
            // Logged only; null is returned when super.clone() fails.
            ExceptionLogger.logException("Exception", e);
        }

        return response;
    }
}
