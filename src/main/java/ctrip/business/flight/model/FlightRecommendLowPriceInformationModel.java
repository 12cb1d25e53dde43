/*
 * Records a lowest price for one departure date, together with an applied flag. clone returns the
 * cast superclass copy, or null after logging a failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightRecommendLowPriceInformationModel extends CtripBusinessBean implements Cloneable{
    public FlightRecommendLowPriceInformationModel()
    {
        realServiceCode = "10002401";
    }

    /**
     * 1
     */
    @SerializeField(index = 0, format = "", require = false ,type = SerializeType.DateTime)
    public String departDate="";

    /**
     * 2
     */
    @SerializeField(index = 1, format = "", require = false ,type = SerializeType.Price)
    public PriceType lowPrice=new PriceType();

    /**
     * 3
     */
    @SerializeField(index = 2, format = "", require = false ,type = SerializeType.Boolean)
    public boolean isApply=false;

    @Override
    public FlightRecommendLowPriceInformationModel clone()
    {
        FlightRecommendLowPriceInformationModel cloneObj = null;
        try
        {
            // This method does not replace lowPrice, so unless the superclass copy does, the clone
            // and the original refer to the same PriceType.
            cloneObj = (FlightRecommendLowPriceInformationModel)super.clone();

        }catch (Exception ex) {
            // When this logs, the caller gets null.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
