/*
 * Holds six int times for a flight, the estimated, planned and actual departure and arrival, as
 * Int32 fields at positions 0 to 5. All of them are optional and default to 0. The fields and
 * annotations match FlightFullIntervalModel exactly; only the service code set in the constructor
 * differs, 10200401 here. The class gives no encoding for these ints, so by itself it cannot tell
 * a 0 that was never set from a real value.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @Class Name FlightFullIntervalInformation
 * @ServiceCode 10200401
 **/

public class FlightFullIntervalInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 预计起飞时间
     */
    @SerializeField(format = "",
        index = 0, require = false, serverType = "Int32", length = 4, type = SerializeType.Default)
    public int estimateDepart = 0;

    /**
     * 预计到达时间
     */
    @SerializeField(format = "",
        index = 1, require = false, serverType = "Int32", length = 4, type = SerializeType.Default)
    public int estimateArrive = 0;

    /**
     * 计划起飞时间
     */
    @SerializeField(format = "",
        index = 2, require = false, serverType = "Int32", length = 4, type = SerializeType.Default)
    public int planDepart = 0;

    /**
     * 计划到达时间
     */
    @SerializeField(format = "",
        index = 3, require = false, serverType = "Int32", length = 4, type = SerializeType.Default)
    public int planArrive = 0;

    /**
     * 实际起飞时间
     */
    @SerializeField(format = "",
        index = 4, require = false, serverType = "Int32", length = 4, type = SerializeType.Default)
    public int actualDepart = 0;

    /**
     * 实际到达时间
     */
    @SerializeField(format = "",
        index = 5, require = false, serverType = "Int32", length = 4, type = SerializeType.Default)
    public int actualArrive = 0;

    public FlightFullIntervalInformationModel() {
        // Stamps 10200401 into the inherited realServiceCode. This value is the only thing that
        // separates this type from FlightFullIntervalModel.
        realServiceCode = "10200401";
    }

    @Override
    public FlightFullIntervalInformationModel clone() {
        FlightFullIntervalInformationModel copyObject = null;
        try {
            // All six fields are ints, so the copy from super.clone() is complete; if the call
            // throws, the exception is logged and null is returned.
            copyObject = (FlightFullIntervalInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return copyObject;
    }
}
