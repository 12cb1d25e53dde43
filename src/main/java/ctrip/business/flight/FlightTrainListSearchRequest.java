/*
 * Asks for a flight-and-train list with a service version and a list of group information models,
 * both required. clone() gives the copy its own group list through BeanListCloner, so the groups
 * can be changed without affecting this request.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightTrainGroupInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightTrainListSearchRequest extends CtripBusinessBean implements Cloneable {

    public FlightTrainListSearchRequest() {
        this.realServiceCode = "10002501";
    }

    /**
     * Uses serializer type Int4, while several other requests here declare serviceVersion as Int32
     * with the Default type.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightTrainGroupInformation", type = SerializeType.List)
    public ArrayList<FlightTrainGroupInformationModel> flightTrainInfoList = new ArrayList();

    @Override
    public FlightTrainListSearchRequest clone() {
        FlightTrainListSearchRequest request = null;

        try {
            request = (FlightTrainListSearchRequest)super.clone();
            request.flightTrainInfoList = BeanListCloner.cloneBeans(this.flightTrainInfoList);
        } catch (Exception e) {
            // Logged rather than thrown; null is returned if super.clone() fails.
            ExceptionLogger.logException("Exception", e);
        }

        return request;
    }
}
