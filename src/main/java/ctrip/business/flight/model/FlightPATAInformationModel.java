/*
 * Holds the outcome type of a PATA check and a message with it. clone needs no nested copying,
 * since the fields are an enum and a String.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightPATATypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPATAInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format lists wire values 0, 1 and 2 with their codes. Only this type is required; the
     * message may be absent.
     */
    @SerializeField(format = "0=nopata=pata结果无变化或者没有P价;1=pataup=pata上调;2=patadown=pata下调", index = 0, length = 0, require = true, serverType = "FlightPATAType", type = SerializeType.Enum)
    public FlightPATATypeEnum pATAType = FlightPATATypeEnum.NULL;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String pATAMessage = "";

    public FlightPATAInformationModel() {
        super();
        this.realServiceCode = "10401002";
    }
    @Override
    public FlightPATAInformationModel clone() {
        FlightPATAInformationModel newObj = null;
        try {
            // On failure the exception is logged and newObj remains null, which is what the method
            // returns.
            newObj = (FlightPATAInformationModel)super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
