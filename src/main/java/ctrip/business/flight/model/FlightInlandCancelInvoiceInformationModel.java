/*
 * Holds a title and body text for serialization. Only the title is marked required, and clone is a
 * plain superclass copy because both fields are Strings.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandCancelInvoiceInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Both fields are Dynamic with length 0. title is required and body is optional, yet both
     * start as empty strings.
     */
    @SerializeField(format = "", index = 0,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Dynamic)
    public String title = "";
    @SerializeField(format = "", index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    public String body = "";

    public FlightInlandCancelInvoiceInformationModel(){
        realServiceCode = "10400702";
    }

    /**
     * Strings need no deep copy. On an exception this logs it and returns null.
     */
    @Override
    public FlightInlandCancelInvoiceInformationModel clone(){
        FlightInlandCancelInvoiceInformationModel toReturn = null;
        try {
            toReturn = (FlightInlandCancelInvoiceInformationModel) super.clone();
        }
        catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return toReturn;
    }
}
