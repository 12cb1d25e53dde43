/*
 * Wraps one airline's two-letter code, serialized with the Code2 type, under service code
 * 10002301. The field is optional and defaults to an empty string.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @Class Name FlightFilterAirLineInformation
 * @Description 航空公司信息
 * @ServiceCode 10002301
 **/

public class FlightFilterAirLineInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航空公司二字码
     */
    @SerializeField(format = "",
        index = 0, require = false, serverType = "", length = 0, type = SerializeType.Code2)
    public String airLineCode = "";

    public FlightFilterAirLineInformationModel() {
        // Sets the inherited realServiceCode to 10002301.
        realServiceCode = "10002301";
    }

    @Override
    public FlightFilterAirLineInformationModel clone() {
        FlightFilterAirLineInformationModel copyObject = null;
        try {
            // With only one string field, the copy from super.clone() is complete as it stands; if
            // the call fails, the error is logged and null is returned.
            copyObject = (FlightFilterAirLineInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return copyObject;
    }
}
