/*
 * Holds a stop city's name with arrival and departure time strings for serialization. clone is a
 * plain superclass copy, which suffices because all three fields are Strings.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightGroupStopCityInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    public String cityName = "";
    /**
     * Both times use SerializeType.DateTime with length 0, not the Default type with length 14 and
     * server type DateTime that other models here use for dates.
     */
    @SerializeField(format = "", index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.DateTime)
    public String arriveTime = "";
    @SerializeField(format = "", index = 2,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.DateTime)
    public String departTime = "";

    /**
     * Uses the same service code as FlightGroupInformationModel and
     * FlightInlandBasicFilterSettingModel.
     */
    public FlightGroupStopCityInformationModel(){
        realServiceCode = "10002301";
    }

    /**
     * No field needs a deep copy. On any exception the method logs it and returns null.
     */
    @Override
    public FlightGroupStopCityInformationModel clone(){
        FlightGroupStopCityInformationModel toReturn = null;
        try {
            toReturn = (FlightGroupStopCityInformationModel) super.clone();
        }
        catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return toReturn;
    }
}
