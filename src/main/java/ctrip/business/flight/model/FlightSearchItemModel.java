/*
 * Carries one flight search item with the same five fields as FlightSearchGroupItemModel, but each
 * is tagged SerializeType.Default with an explicit length and serverType. Each length equals its
 * format width: 3 for city codes, 14 for "yyyyMMddHHmmss" and 4 for "HHmm". clone returns the
 * superclass copy or null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSearchItemModel extends CtripBusinessBean implements Cloneable{

    public FlightSearchItemModel()
    {
        // This service code differs from the one in FlightSearchGroupItemModel, even though the
        // fields match.
        realServiceCode = "10400101";
    }

    /**
     * 1
     * 出发城市
     */
    @SerializeField(index = 0, length = 3, format = "", require = true ,type = SerializeType.Default,serverType = "String")
    public String departCityCode="";

    /**
     * 2
     * 到达城市
     */
    @SerializeField(index = 1, length = 3, format = "", require = true ,type = SerializeType.Default,serverType = "String")
    public String arriveCityCode="";

    /**
     * 3
     * 起飞时间
     */
    @SerializeField(index = 2, length = 14, format = "yyyyMMddHHmmss", require = true ,type = SerializeType.Default,serverType = "DateTime")
    public String departDate="";

    /**
     * 4
     * 起飞时间段的开始时间
     */
    @SerializeField(index = 3, length = 4, format = "HHmm", require = true ,type = SerializeType.Default,serverType = "String")
    public String startTime="";

    /**
     * 5
     * 起飞时间段的结束时间
     */
    @SerializeField(index = 4, length = 4, format = "HHmm", require = true ,type = SerializeType.Default,serverType = "String")
    public String endTime="";

    @Override
    public FlightSearchItemModel clone()
    {
        FlightSearchItemModel cloneObj = null;
        try
        {
            // All five fields are strings, so no field needs a separate copy.
            cloneObj = (FlightSearchItemModel)super.clone();
        }catch (Exception ex) {
            // After this logs, null is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
