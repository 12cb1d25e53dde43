/*
 * Holds the detail items returned for the search items sent. The list is optional and starts
 * empty. clone() rebuilds it through BeanListCloner so the copy holds its own list.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightVarDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    public FlightVarDetailSearchResponse() {
        // Same service code string as FlightVarDetailSearchRequest.
        this.realServiceCode = "10200501";
    }

    @SerializeField(index = 0, length = 0, require = false, serverType = "FlightVarDetailItem", type = SerializeType.List)
    public ArrayList<FlightVarDetailItemModel> flightVarDetailItemList = new ArrayList();

    @Override
    public FlightVarDetailSearchResponse clone() {
        FlightVarDetailSearchResponse response = null;

        try {
            response = (FlightVarDetailSearchResponse)super.clone();
            // Gives the copy its own list instead of the one super.clone() shares.
            response.flightVarDetailItemList = BeanListCloner.cloneBeans(this.flightVarDetailItemList);
        } catch (Exception e) {
            // Logged only; null comes back when cloning fails.
            ExceptionLogger.logException("Exception", e);
        }

        return response;
    }
}
