/*
 * Pairs an airline code with its travel agreement text, both required. Clone uses a plain
 * super.clone() and returns null after logging a failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightAirlinePolicyInformationModel extends CtripBusinessBean implements Cloneable {


    /**
     * Typed Code2, while the airport and city codes in the other models use Code3.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Code2)
    public String airlineCode = "";// 航空公司简码

    /**
     * A Dynamic string with no fixed length, kept as text.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String agreement = "";// 差旅协议

    public FlightAirlinePolicyInformationModel() {
        realServiceCode = "10001501";
    }

    @Override
    public FlightAirlinePolicyInformationModel clone() {
        FlightAirlinePolicyInformationModel cloneModel = null;
        try {
            cloneModel = (FlightAirlinePolicyInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }

}
