/*
 * Holds the flight-and-train list result: group items and cartridge entries, both optional lists
 * that start empty. clone() rebuilds each list through BeanListCloner so the copy does not share
 * them with this response. It shares its service code string with FlightTrainListSearchRequest.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.CartridgeInformationModel;
import ctrip.business.flight.model.FlightTrainGroupItemInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightTrainListSearchResponse extends CtripBusinessBean implements Cloneable {

    public FlightTrainListSearchResponse() {
        this.realServiceCode = "10002501";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightTrainGroupItemInformation", type = SerializeType.List)
    public ArrayList<FlightTrainGroupItemInformationModel> flightTrainGroupList = new ArrayList();

    /**
     * Starts as an empty list rather than null, so callers can iterate over it even when the
     * server sent no entries.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "CartridgeInformation", type = SerializeType.List)
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList();

    @Override
    public FlightTrainListSearchResponse clone() {
        FlightTrainListSearchResponse response = null;

        try {
            response = (FlightTrainListSearchResponse)super.clone();
            response.flightTrainGroupList = BeanListCloner.cloneBeans(this.flightTrainGroupList);
            // Runs after the group list is copied; if the first copy throws, this line is skipped.
            response.cartridgeList = BeanListCloner.cloneBeans(this.cartridgeList);
        } catch (Exception e) {
            // Logged only; the result is null when super.clone() fails.
            ExceptionLogger.logException("Exception", e);
        }

        return response;
    }
}
