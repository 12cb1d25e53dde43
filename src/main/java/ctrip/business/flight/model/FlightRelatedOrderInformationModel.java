/*
 * Identifies a related order by its type string and a long ID, with both fields marked require =
 * true. The constructor fixes the service code, and clone returns the superclass copy, or null if
 * that copy fails.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightRelatedOrderInformationModel extends CtripBusinessBean implements Cloneable
    {
    public FlightRelatedOrderInformationModel()
    {
        // No other model in this set uses this service code string.
        realServiceCode = "10200301";
    }

    /**
    * 1
    */
    @SerializeField(index = 0, format = "", require = true ,type = SerializeType.Dynamic)
    public String orderType = "";

    /**
     * 2
     */
    @SerializeField(index = 1, format = "", require = true ,type = SerializeType.Int20)
    public long orderID = 0;

    @Override
    public FlightRelatedOrderInformationModel clone()
    {
        FlightRelatedOrderInformationModel cloneObj = null;
        try
        {
            // Both fields are a string and a long, so this copy needs no follow-up work.
            cloneObj = (FlightRelatedOrderInformationModel)super.clone();

        }catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
