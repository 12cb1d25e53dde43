/*
 * Holds the same flight status record as FlightFullVarItemInformationModel, field for field and
 * index for index. The differences are a nested FlightFullIntervalModel, one renamed date field
 * and a different service code. Each public field carries a @SerializeField annotation with its
 * wire index, declared length, server type and SerializeType, and starts from a non-null default.
 * clone copies the bean and gives the copy its own clone of the nested interval model.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightDelayStatusTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightFullVarItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * As in the sibling class, no field declares index 1 or 2. The fields run from 0 and then from
     * 3 to 32.
     */
    @SerializeField(format = "", index = 0,
            length = 8,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String flightNo = "";
    /**
     * Airport codes declare length 3. flightNo, statusRemark and punctualityRate declare 8, and
     * the terminals declare 4.
     */
    @SerializeField(format = "", index = 3,
            length = 3,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String departAirportCode = "";
    @SerializeField(format = "", index = 4,
            length = 3,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String arriveAirportCode = "";
    /**
     * Each event's time is a 4-length string here, and its date is a separate 14-length DateTime
     * field at indices 20 to 25. The two must be kept in step by whoever sets them.
     */
    @SerializeField(format = "", index = 5,
            length = 4,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String planDepartTime = "";
    @SerializeField(format = "", index = 6,
            length = 4,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String planArriveTime = "";
    @SerializeField(format = "", index = 7,
            length = 4,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String actualDepartTime = "";
    @SerializeField(format = "", index = 8,
            length = 4,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String actualArriveTime = "";
    @SerializeField(format = "", index = 9,
            length = 4,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String estimateDeparTime = "";
    @SerializeField(format = "", index = 10,
            length = 4,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String estimateArriveTime = "";
    @SerializeField(format = "", index = 11,
            length = 8,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String statusRemark = "";
    @SerializeField(format = "", index = 12,
            length = 4,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String departTerminal = "";
    @SerializeField(format = "", index = 13,
            length = 4,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String arriveTerminal = "";
    /**
     * The stop fields are Dynamic with length 0, so no fixed width is declared for them.
     */
    @SerializeField(format = "", index = 14,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    public String stopCity = "";
    @SerializeField(format = "", index = 15,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    public String stopAirport = "";
    /**
     * Decimal on the wire but stored as a String, with an empty default that code parsing it must
     * allow for.
     */
    @SerializeField(format = "", index = 16,
            length = 8,
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal)
    public String punctualityRate = "";
    /**
     * The nested type here is FlightFullIntervalModel with server type FlightFullInterval. The
     * sibling class uses FlightFullIntervalInformationModel, so values of this field cannot be
     * assigned across the two classes.
     */
    @SerializeField(format = "", index = 17,
            length = 0,
            require = false,
            serverType = "FlightFullInterval",
            type = SerializeType.NullableClass)
    public FlightFullIntervalModel flightFullIntervalModel = new FlightFullIntervalModel();
    @SerializeField(format = "", index = 18,
            length = 2,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String airlineCode = "";
    @SerializeField(format = "", index = 19,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    public String airlineName = "";
    @SerializeField(format = "", index = 20,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default)
    public String planDepartDate = "";
    @SerializeField(format = "", index = 21,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default)
    public String planArriveDate = "";
    @SerializeField(format = "", index = 22,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default)
    public String actualDepartDate = "";
    @SerializeField(format = "", index = 23,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default)
    public String actualArriveDate = "";
    /**
     * Index 24 is named estimateDepartDate here but estimateDeparDate in the sibling class, so
     * code copying between the two must map this field by hand.
     */
    @SerializeField(format = "", index = 24,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default)
    public String estimateDepartDate = "";
    @SerializeField(format = "", index = 25,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default)
    public String estimateArriveDate = "";
    /**
     * Int10 durations with no server type; an unset value reads as 0.
     */
    @SerializeField(format = "", index = 26,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int10)
    public int flightCostTime = 0;
    @SerializeField(format = "", index = 27,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int10)
    public int flightTime = 0;
    @SerializeField(format = "", index = 28,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default)
    public String stopDate = "";
    @SerializeField(format = "", index = 29,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    public String depZones = "";
    @SerializeField(format = "", index = 30,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    public String arrZones = "";
    /**
     * The format lists codes 0 Undetermined, 1 Correlative and 2 Actual. The default NULL constant
     * is not one of them.
     */
    @SerializeField(format = "0=Undetermined=待定延误;1=Correlative=关联延误;2=Actual=实际延误",
            index = 31,
            length = 0,
            require = false,
            serverType = "FlightDelayStatusType",
            type = SerializeType.Enum)
    public FlightDelayStatusTypeEnum delayStatusType = FlightDelayStatusTypeEnum.NULL;
    @SerializeField(format = "", index = 32,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    public String delayReason = "";

    /**
     * Sets the inherited service code, which differs from the one set by
     * FlightFullVarItemInformationModel.
     */
    public FlightFullVarItemModel(){
        realServiceCode = "10200501";
    }

    /**
     * Superclass copy first, then a separate clone of the nested interval model so that the copy
     * and the original do not share it. Strings, ints and the enum need no extra step.
     */
    @Override
    public FlightFullVarItemModel clone(){
        // Remains null and is returned as null if super.clone throws.
        FlightFullVarItemModel toReturn = null;
        try {
            toReturn = (FlightFullVarItemModel) super.clone();
            // Skips the nested copy when the model is null, so the copy keeps null too.
            if(flightFullIntervalModel != null){
                toReturn.flightFullIntervalModel = flightFullIntervalModel.clone();
            }
        }
        catch (Exception ex) {
            // Logs and swallows the exception. A failure in the nested clone still returns the
            // already-created copy.
            ExceptionLogger.logException("Exception", ex);
        }
        return toReturn;
    }
}
