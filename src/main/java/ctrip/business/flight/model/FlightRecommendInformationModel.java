/*
 * Describes one recommendation query: departure city, arrival city and a departure date in
 * yyyyMMddHHmmss form, all three marked require = true. It fixes its service code in the
 * constructor, and clone returns the cast superclass copy, or null after logging a failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightRecommendInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightRecommendInformationModel()
    {
        realServiceCode = "10002401";
    }

    /**
     * 1
     */
    @SerializeField(index = 0, format = "", require = true ,type = SerializeType.Code3)
    public String departCityCode="";

    /**
     * 2
     */
    @SerializeField(index = 1, format = "", require = true ,type = SerializeType.Code3)
    public String arriveCityCode="";

    /**
     * 3
     */
    @SerializeField(index = 2, format = "yyyyMMddHHmmss", require = true ,type = SerializeType.DateTime)
    public String departDate="";

    @Override
    public FlightRecommendInformationModel clone()
    {
        FlightRecommendInformationModel cloneObj = null;
        try
        {
            // The three fields are immutable strings, so sharing them between the original and the
            // copy cannot let one change the other.
            cloneObj = (FlightRecommendInformationModel)super.clone();

        }catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
