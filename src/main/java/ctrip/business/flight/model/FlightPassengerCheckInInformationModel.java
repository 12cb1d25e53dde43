/*
 * Carries what a passenger check-in needs: the credential type, its number, and the passenger's
 * name and mobile phone. Only credentialType is required. clone needs no nested copying, because
 * every field is an enum or a String.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPassengerCheckInInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format lists 1 to 3 for ID card, passport and ticket number. credentialNo is a free
     * String, and nothing here checks that it fits the chosen type.
     */
    @SerializeField(format = "1=NI=身份证;2=PP=护照;3=TN=票号", index = 0, length = 0, require = true, serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum)
    public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String credentialNo = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String mobilephone = "";

    public FlightPassengerCheckInInformationModel() {
        super();
        this.realServiceCode = "10001102";
    }
    @Override
    public FlightPassengerCheckInInformationModel clone() {
        FlightPassengerCheckInInformationModel newObj = null;
        try {
            // On failure the exception is logged and null is returned.
            newObj = (FlightPassengerCheckInInformationModel)super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
