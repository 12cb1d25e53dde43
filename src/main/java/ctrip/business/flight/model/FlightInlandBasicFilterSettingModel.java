/*
 * Holds paging and sort settings (page index, sort key, sort direction), all marked required for
 * serialization. clone is a plain superclass copy, because the fields are an int pair and an enum
 * constant.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandBasicFilterSettingModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Int4)
    public int pageIndex = 0;
    /**
     * A plain Int4 rather than an enum. The format lists 1 for sort by time and 2 for sort by
     * price, and the default 0 matches neither.
     */
    @SerializeField(format = "1=按时间排序;2=按价格排序",
            index = 1,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Int4)
    public int orderBy = 0;
    /**
     * The format maps 1 to DESC and 2 to ASC. The default is the NULL constant, not one of those.
     */
    @SerializeField(format = "1=DESC=降序;2=ASC=升序",
            index = 2,
            length = 0,
            require = true,
            serverType = "BasicDirectionType",
            type = SerializeType.Enum)
    public BasicDirectionTypeEnum direction = BasicDirectionTypeEnum.NULL;

    /**
     * Shares service code 10002301 with FlightGroupInformationModel and
     * FlightGroupStopCityInformationModel.
     */
    public FlightInlandBasicFilterSettingModel(){
        realServiceCode = "10002301";
    }

    /**
     * Needs no deep copy. Any exception is logged and null is returned.
     */
    @Override
    public FlightInlandBasicFilterSettingModel clone(){
        FlightInlandBasicFilterSettingModel toReturn = null;
        try {
            toReturn = (FlightInlandBasicFilterSettingModel) super.clone();
        }
        catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return toReturn;
    }
}
