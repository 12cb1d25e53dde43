/*
 * Holds an airport code with short airport and building names for serialization. clone is a plain
 * superclass copy because all fields are Strings.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandChangeAirportInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The code is typed Code3 with length 0, while the two names that follow are Dynamic, so only
     * this field uses a code-specific SerializeType.
     */
    @SerializeField(format = "", index = 0,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Code3)
    public String airportCode = "";
    @SerializeField(format = "", index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    public String airportShortName = "";
    @SerializeField(format = "", index = 2,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    public String buildingShortName = "";

    /**
     * Sets the service code inherited from CtripBusinessBean.
     */
    public FlightInlandChangeAirportInformationModel(){
        realServiceCode = "10002001";
    }

    /**
     * No nested objects or lists to copy. A failure is logged and null is returned.
     */
    @Override
    public FlightInlandChangeAirportInformationModel clone(){
        FlightInlandChangeAirportInformationModel toReturn = null;
        try {
            toReturn = (FlightInlandChangeAirportInformationModel) super.clone();
        }
        catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return toReturn;
    }
}
