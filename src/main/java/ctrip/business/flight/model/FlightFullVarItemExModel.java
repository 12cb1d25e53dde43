/*
 * Carries airport-side details for a flight: the boarding gate, check-in counter and baggage
 * carousel, each paired with a free-text remark, plus a check-in status of type
 * FlightCheckInTypeEnum. All seven fields are optional, and the six strings use the Dynamic type
 * with length 0 and default to empty. The status starts at FlightCheckInTypeEnum.NULL, apart from
 * the Unknow entry at 0 in its format text, so an unset status and an explicit unknown are
 * different values.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightCheckInTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @Class Name FlightFullVarItemEx
 * @ServiceCode 10200501
 **/

public class FlightFullVarItemExModel extends CtripBusinessBean implements Cloneable {

    /**
     * 登机口
     */
    @SerializeField(format = "",
        index = 0, require = false, serverType = "String", length = 0, type = SerializeType.Dynamic)
    public String boardingGate = "";

    /**
     * 登机口备注
     */
    @SerializeField(format = "",
        index = 1, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String boardingRemark = "";

    /**
     * 值机柜台
     */
    @SerializeField(format = "",
        index = 2, require = false, serverType = "String", length = 0, type = SerializeType.Dynamic)
    public String checkInCounter = "";

    /**
     * 值机柜台备注
     */
    @SerializeField(format = "",
        index = 3, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String checkInRemark = "";

    /**
     * 行李转盘
     */
    @SerializeField(format = "",
        index = 4, require = false, serverType = "String", length = 0, type = SerializeType.Dynamic)
    public String baggageTurntable = "";

    /**
     * 行李转盘备注
     */
    @SerializeField(format = "",
        index = 5, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String baggageRemark = "";

    /**
     * 航班值机状态
     */
    @SerializeField(format = "0=Unknow=未知;1=Checking=正在值机;2=Checked=值机结束;3=Boarding=正在登机;4=PlsBoarding=催促登机;5=Boarded=登机结束",
        index = 6, require = false, serverType = "FlightCheckInType", length = 0, type = SerializeType.Enum)
    public FlightCheckInTypeEnum checkInStatus = FlightCheckInTypeEnum.NULL;

    public FlightFullVarItemExModel() {
        // Uses 10200501, the same service code that FlightFullIntervalModel sets.
        realServiceCode = "10200501";
    }

    @Override
    public FlightFullVarItemExModel clone() {
        FlightFullVarItemExModel copyObject = null;
        try {
            // The six strings and the status reference are carried over by super.clone() as they
            // stand; if the call fails, the error is logged and null is returned.
            copyObject = (FlightFullVarItemExModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return copyObject;
    }
}
