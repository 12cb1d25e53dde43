/*
 * Describes one combined search condition: two city codes, a departure date in yyyyMMddHHmmss and
 * a time window whose start and end are HHmm strings, for example "0800" to "1200". All five
 * fields are required. clone returns the superclass copy or null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/// <summary>
/// 查询条件组合项
/// </summary>

public class FlightSearchGroupItemModel extends CtripBusinessBean implements Cloneable{
    public FlightSearchGroupItemModel()
    {
        // The constructor gives each instance this fixed service code before any fields are set.
        realServiceCode = "10002301";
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

    /**
     * 4
     */
    @SerializeField(index = 3, format = "HHmm", require = true ,type = SerializeType.Dynamic)
    public String startTime="";

    /**
     * 5
     */
    @SerializeField(index = 4, format = "HHmm", require = true ,type = SerializeType.Dynamic)
    public String endTime="";

    @Override
    public FlightSearchGroupItemModel clone()
    {
        FlightSearchGroupItemModel cloneObj = null;
        try
        {
            // All fields are strings, so the superclass copy is returned without extra work.
            cloneObj = (FlightSearchGroupItemModel)super.clone();

        }catch (Exception ex) {
            // A logged failure makes the method return null.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
