/*
 * Holds the same six optional Int32 time fields as FlightFullIntervalInformationModel: estimated,
 * planned and actual departure and arrival at positions 0 to 5. It sets service code 10200501.
 * FlightFullVarItemExModel sets that same code, so the code alone does not tell the two types
 * apart.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @Class Name FlightFullInterval
 * @ServiceCode 10200501
 **/

public class FlightFullIntervalModel extends CtripBusinessBean implements Cloneable {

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

    public FlightFullIntervalModel() {
        // Assigns 10200501 to the inherited realServiceCode. Changing it here would not change
        // FlightFullVarItemExModel, which sets the same value in its own constructor.
        realServiceCode = "10200501";
    }

    @Override
    public FlightFullIntervalModel clone() {
        FlightFullIntervalModel copyObject = null;
        try {
            // Ints only, so nothing beyond super.clone() needs copying; if it fails, the error is
            // logged and null is returned.
            copyObject = (FlightFullIntervalModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return copyObject;
    }
}
