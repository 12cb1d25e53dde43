/*
 * Carries a confirmation number and a remark, both required Dynamic Strings at indexes 0 and 1.
 * The constructor sets the service code shared with the contact-detail, credit-card and
 * delivery-detail models. clone() copies through super.clone() and returns null after logging if
 * that throws.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightConfirmationInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightConfirmationInformationModel() {
        realServiceCode = "11000701";
    }

    @SerializeField(index = 0, require = true, length = 0, type = SerializeType.Dynamic, format = "", serverType = "")
    public String confirmationNumber = "";

    @SerializeField(index = 1, require = true, length = 0, type = SerializeType.Dynamic, format = "", serverType = "")
    public String remarik = "";

    @Override
    public FlightConfirmationInformationModel clone() {
        FlightConfirmationInformationModel obj = null;
        try {
            obj = (FlightConfirmationInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }

}
