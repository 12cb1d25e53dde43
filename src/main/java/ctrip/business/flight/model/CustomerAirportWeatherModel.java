/*
 * Holds weather details for one airport: its code, weather name, temperature, visibility and a
 * delay remark. All are optional fixed-length strings, and clone returns null after logging a
 * failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 客户机场天气
 * 
 */
public class CustomerAirportWeatherModel extends CtripBusinessBean implements Cloneable {
    /**
     * The lengths bound each value: 3 for the airport code, 4 each for the weather, temperature
     * and visibility texts, and 32 for the delay remark.
     */
    @SerializeField(format = "", index = 0, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String airportCode = ""; // 三字码

    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "String", type = SerializeType.Default)
    public String weatherType = ""; // 天气名称

    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "String", type = SerializeType.Default)
    public String temperature = ""; // 气温

    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "String", type = SerializeType.Default)
    public String visibility = ""; // 能见度

    /**
     * This is the longest field here; the delayRemark in CustomerPreFlightItemModel allows only 8.
     */
    @SerializeField(format = "", index = 4, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String delayRemark = ""; // 延误说明

    public CustomerAirportWeatherModel() {
        // CustomerPreFlightItemModel uses this same realServiceCode.
        realServiceCode = "10200501";
    }

    @Override
    public CustomerAirportWeatherModel clone() {
        CustomerAirportWeatherModel cloneModel = null;
        try {
            cloneModel = (CustomerAirportWeatherModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }

}
