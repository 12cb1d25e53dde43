/*
 * Carries one flight's status record as public fields: number, airports, planned, actual and
 * estimated times and dates, terminals, stops, airline, durations and delay state. Each field has
 * a @SerializeField annotation giving its wire index, declared length, server type and
 * SerializeType. Every field starts from a non-null default, so a new instance holds empty
 * strings, zero ints, the enum's NULL constant and a fresh nested interval model. The constructor
 * sets the inherited service code. clone returns a copy whose nested interval model is cloned
 * instead of shared.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightDelayStatusTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightFullVarItemInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Indices start at 0 and then jump to 3. No field in this class declares index 1 or 2, and the
     * rest run from 3 to 32 without another gap, so a new field needs an index that none of these
     * uses.
     */
    @SerializeField(format = "", index = 0,
            length = 8,
            require = false,
            serverType = "String",
            type = SerializeType.Default)
    public String flightNo = "";
    /**
     * Both airport codes declare length 3, and flightNo and statusRemark declare 8, so these
     * strings carry a fixed declared width rather than the zero length of the Dynamic fields.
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
     * The times at indices 5 to 10 each declare length 4, while the matching dates at 20 to 25 are
     * separate 14-length fields with server type DateTime. Changing one event's time therefore
     * means updating two fields.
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
     * stopCity and stopAirport are Dynamic with length 0, unlike the fixed-length strings above,
     * so no width is declared for them.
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
     * The rate is kept as a String even though both its server type and SerializeType are Decimal
     * with length 8. Code that needs a number must parse it, and the empty default must be
     * handled.
     */
    @SerializeField(format = "", index = 16,
            length = 8,
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal)
    public String punctualityRate = "";
    /**
     * Starts as a new object rather than null, but it is typed NullableClass, and clone checks it
     * for null before copying.
     */
    @SerializeField(format = "", index = 17,
            length = 0,
            require = false,
            serverType = "FlightFullIntervalInformation",
            type = SerializeType.NullableClass)
    public FlightFullIntervalInformationModel flightFullIntervalModel = new FlightFullIntervalInformationModel();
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
    @SerializeField(format = "", index = 24,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default)
    public String estimateDeparDate = "";
    @SerializeField(format = "", index = 25,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default)
    public String estimateArriveDate = "";
    /**
     * Both durations are plain ints typed Int10 with no server type. Their default of 0 looks the
     * same as a value that was never set.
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
     * The format lists three codes: 0 Undetermined, 1 Correlative and 2 Actual. The field starts
     * at the NULL constant, which is not among them.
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
     * Every instance gets this service code on construction. The sibling FlightFullVarItemModel,
     * which has nearly the same fields, sets a different one.
     */
    public FlightFullVarItemInformationModel(){
        realServiceCode = "10200401";
    }

    /**
     * Makes the superclass copy, then replaces flightFullIntervalModel with that model's own
     * clone, so edits to the copy's interval model do not reach the original. Every other field is
     * a String, an int or an enum constant and keeps the value the superclass copy gave it. For
     * example, a source with a non-null interval model X yields a copy holding X.clone().
     */
    @Override
    public FlightFullVarItemInformationModel clone(){
        // Stays null if super.clone throws, in which case the method returns null and callers must
        // check for it.
        FlightFullVarItemInformationModel toReturn = null;
        try {
            toReturn = (FlightFullVarItemInformationModel) super.clone();
            // A null interval model stays null in the copy rather than causing a failure here.
            if(flightFullIntervalModel != null){
                toReturn.flightFullIntervalModel = flightFullIntervalModel.clone();
            }
        }
        catch (Exception ex) {
            // Exceptions are logged and not rethrown. If the nested clone is the one that throws,
            // toReturn is already set, and it is returned holding whatever interval model the
            // superclass copy gave it.
            ExceptionLogger.logException("Exception", ex);
        }
        return toReturn;
    }
}
