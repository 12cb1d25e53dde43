/*
 * Describes a nearby-airport alternative: two city codes, a distance, a price and a flag that
 * tells whether the nearness is at arrival (1) or departure (2). Fields default to zero, empty
 * strings or a new PriceType, and clone returns the superclass copy or null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightRecommendNearAirportInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightRecommendNearAirportInformationModel() {
        // The constructor sets the same service code as the other recommend models.
        realServiceCode = "10002401";
    }

    /**
     * 1
     */
    @SerializeField(index = 0, format = "", require = false, type = SerializeType.Code3)
    public String departCityCode = "";

    /**
     * 2
     */
    @SerializeField(index = 1, format = "", require = false, type = SerializeType.Code3)
    public String arriveCityCode = "";

    /**
     * 3
     */
    @SerializeField(index = 2, format = "", require = false, type = SerializeType.Int10)
    public int distance = 0;

    /**
     * 4
     */
    @SerializeField(index = 3, format = "", require = false, type = SerializeType.Price)
    public PriceType price = new PriceType();

    /**
     * 5
     */
    @SerializeField(index = 4, format = "1=到达地临近;2=出发地临近", require = false, type = SerializeType.Int4)
    public int flag = 0;

    @Override
    public FlightRecommendNearAirportInformationModel clone() {
        FlightRecommendNearAirportInformationModel cloneObj = null;
        try {
            // price is a mutable object that this method does not replace, so unless the
            // superclass copy does, a change to the copy's price also shows on the original.
            cloneObj = (FlightRecommendNearAirportInformationModel) super.clone();
        } catch (Exception ex) {
            // A failure is logged and null is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
