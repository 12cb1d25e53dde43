/*
 * Carries one recommended departure date and a tag index string as annotated fields, with a
 * constructor that sets the service code and a typed clone that returns null if the superclass
 * copy throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightRecommendDateInfomationModel extends CtripBusinessBean implements Cloneable{
    public FlightRecommendDateInfomationModel()
    {
        // This is the same service code string used by the other low-price helper models, such as
        // FlightRecommendPolicyInformationModel.
        realServiceCode = "10002601";
    }

    /**
     * 1
     */
    @SerializeField(index = 0, format = "", require = false ,type = SerializeType.DateTime)
    public String departDate="";

    /**
     * 2
     */
    @SerializeField(index = 1, format = "", require = false ,type = SerializeType.Dynamic)
    public String tagIndexNo="";

    @Override
    public FlightRecommendDateInfomationModel clone()
    {
        FlightRecommendDateInfomationModel cloneObj = null;
        try
        {
            // Both fields are strings, so the superclass copy needs no follow-up here.
            cloneObj = (FlightRecommendDateInfomationModel)super.clone();

        }catch (Exception ex) {
            // When this logs, the method returns null instead of a copy.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
