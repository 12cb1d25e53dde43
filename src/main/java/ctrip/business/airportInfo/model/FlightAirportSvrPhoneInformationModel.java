/*
 * One service telephone entry for an airport, made of a number, a type label and a position text,
 * collected in the detail response's servicePhoneList. All three fields are optional strings
 * defaulting to "", and clone is a plain superclass copy that yields null after logging on
 * failure.
 */
package ctrip.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightAirportSvrPhoneInformationModel
        extends CtripBusinessBean
        implements Cloneable
{
    @Override
    public FlightAirportSvrPhoneInformationModel clone()
    {
        try
        {
            FlightAirportSvrPhoneInformationModel model = (FlightAirportSvrPhoneInformationModel)super.clone();
            return model;
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return null;
    }

    @SerializeField(format="", index=1, length=0, require=false, serverType="string", type=SerializeType.Dynamic)
    public String phoneType = "";

    /**
     * The format attribute shows only a sample layout with area code and hyphen; the value itself
     * is free text and nothing here checks it.
     */
    @SerializeField(format="021-00000000", index=0, length=0, require=false, serverType="string", type=SerializeType.Dynamic)
    public String phone = "";

    @SerializeField(format="", index=2, length=0, require=false, serverType="string", type=SerializeType.Dynamic)
    public String position = "";

    public FlightAirportSvrPhoneInformationModel()
    {
        this.realServiceCode = "12200101";
    }
}
