/*
 * Describes one airline at a terminal: an ID, a code serialized as Code2, a name and an EN name, a
 * phone, a terminal position and a domestic flag. Instances populate
 * FlightAirportTerminalModel.airlineInfoList. clone copies through the superclass and returns null
 * after logging on failure.
 */
package ctrip.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightAirlineInformationModel
        extends CtripBusinessBean
        implements Cloneable
{
    @Override
    public FlightAirlineInformationModel clone()
    {
        try
        {
            FlightAirlineInformationModel model = (FlightAirlineInformationModel)super.clone();
            return model;
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return null;
    }

    /**
     * Serialized as Code2 while airlineID uses Dynamic, so code and ID are distinct values with
     * different serializer types.
     */
    @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Code2)
    public String airlineCode = "";

    @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String airlineID = "";

    @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String airlineNameEN = "";

    @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String airlinePhone = "";

    @SerializeField(format="", index=5, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String airportTerminalPosition = "";

    @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String airlineName = "";

    /**
     * The only primitive field here; it defaults to false, so an airline whose flag was never set
     * reads as not domestic.
     */
    @SerializeField(format="", index=6, length=0, require=false, serverType="", type=SerializeType.Boolean)
    public boolean isDomestic = false;

    public FlightAirlineInformationModel()
    {
        this.realServiceCode = "12200101";
    }
}
