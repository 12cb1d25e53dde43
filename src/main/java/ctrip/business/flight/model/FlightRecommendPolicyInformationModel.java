/*
 * Holds a discount rate as a string tagged Decimal1 and a total price, as the policy part of the
 * low-price helper model. clone returns the cast superclass copy, or null after logging.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightRecommendPolicyInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightRecommendPolicyInformationModel() {
        // This shares its service code with the helper model that nests it.
        realServiceCode = "10002601";
    }

    /**
     * 1
     */
    @SerializeField(index = 0, format = "", require = false, type = SerializeType.Decimal1)
    public String discoundRate = "";

    /**
     * 2
     */
    @SerializeField(index = 1, format = "", require = false, type = SerializeType.Price)
    public PriceType totalPrice = new PriceType();

    @Override
    public FlightRecommendPolicyInformationModel clone() {
        FlightRecommendPolicyInformationModel cloneObj = null;
        try {
            // totalPrice is not replaced here, so the helper's policy clone shares it unless the
            // superclass copy does not.
            cloneObj = (FlightRecommendPolicyInformationModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
