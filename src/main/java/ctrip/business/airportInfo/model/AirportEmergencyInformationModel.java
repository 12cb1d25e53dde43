/*
 * Holds one emergency notice text for an airport; instances fill the detail response's
 * airportEmergencyList, and clone returns a superclass copy, or null after logging if that copy
 * fails.
 */
package ctrip.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class AirportEmergencyInformationModel
        extends CtripBusinessBean
        implements Cloneable
{
    @Override
    public AirportEmergencyInformationModel clone()
    {
        try
        {
            AirportEmergencyInformationModel model = (AirportEmergencyInformationModel)super.clone();
            return model;
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return null;
    }

    /**
     * Optional and defaults to "", so an absent notice reads as an empty string rather than null.
     */
    @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String content = "";

    public AirportEmergencyInformationModel()
    {
        this.realServiceCode = "12200101";
    }
}
