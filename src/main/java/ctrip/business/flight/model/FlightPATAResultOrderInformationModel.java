/*
 * Pairs a long order ID, tagged Int20, with a PriceType total; clone copies through super.clone()
 * only.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPATAResultOrderInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * A long rather than an int, alongside the Int20 serialize type.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long orderID = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType totalPrice = new PriceType();

    public FlightPATAResultOrderInformationModel() {
        super();
        this.realServiceCode = "10002201";
    }
    @Override
    public FlightPATAResultOrderInformationModel clone() {
        FlightPATAResultOrderInformationModel newObj = null;
        try {
            // totalPrice is not reassigned, so the copy holds whatever PriceType reference
            // super.clone() gives it.
            newObj = (FlightPATAResultOrderInformationModel)super.clone();

        } catch (Exception e) {
            // Exceptions are logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
