/*
 * Builds the request for the domestic lowest price query over one month. It carries a service
 * version and the departure and arrival city codes. Each field is required, and each city code is
 * declared with length 3. The service code matches FlightLowestPriceSearchResponse. clone is a
 * shallow copy, which shares only an int and immutable Strings.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightLowestPriceSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 国内机票一个月内底价查询
     */
    public FlightLowestPriceSearchRequest() {
        // Same literal as FlightLowestPriceSearchResponse.
        this.realServiceCode = "10200101";
    }

    @SerializeField(require = true, type = SerializeType.Default, index = 0, length = 4, format = "", serverType = "Int32")
    public int serviceVersion = 0;

    /**
     * 出发城市三字码
     */
    @SerializeField(require = true, type = SerializeType.Default, index = 1, length = 3, format = "", serverType = "String")
    public String departCityCode = "";

    /**
     * 到达城市三字码
     */
    @SerializeField(require = true, type = SerializeType.Default, index = 2, length = 3, format = "", serverType = "String")
    public String arriveCityCode = "";

    @Override
    public FlightLowestPriceSearchRequest clone() {
        FlightLowestPriceSearchRequest cloneObj = null;
        try {
            // Nothing else needs copying after this call.
            cloneObj = (FlightLowestPriceSearchRequest) super.clone();
        } catch (Exception e) {
            // On failure the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
