/*
 * One airport terminal with its name, a default-terminal flag and lists of bus routes, subway
 * lines and airlines. It is the element type of the detail response's terminalList and the only
 * model in this package that owns lists of other models. clone copies through the superclass and
 * then sets each of its three lists from BeanListCloner.
 */
package ctrip.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightAirportTerminalModel
        extends CtripBusinessBean
        implements Cloneable
{
    @Override
    public FlightAirportTerminalModel clone()
    {
        try
        {
            FlightAirportTerminalModel model = (FlightAirportTerminalModel)super.clone();
            // All three list fields are reassigned here; a list field added later but left out
            // would keep whatever the superclass clone produced.
            model.busInfoList = BeanListCloner.cloneBeans(this.busInfoList);
            model.subwayInfoList = BeanListCloner.cloneBeans(this.subwayInfoList);
            model.airlineInfoList = BeanListCloner.cloneBeans(this.airlineInfoList);
            return model;
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return null;
    }

    @SerializeField(format="", index=4, length=0, require=false, serverType="FlightAirlineInformation", type=SerializeType.List)
    public ArrayList<FlightAirlineInformationModel> airlineInfoList = new ArrayList<>();

    @SerializeField(format="", index=2, length=0, require=false, serverType="FlightBusInformation", type=SerializeType.List)
    public ArrayList<FlightBusInformationModel> busInfoList = new ArrayList<>();

    /**
     * The terminal's only required field; the false default means a terminal is not the default
     * unless the server says so.
     */
    @SerializeField(format="", index=1, length=0, require=true, serverType="", type=SerializeType.Boolean)
    public boolean isDefault = false;

    @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String terminalName = "";

    @SerializeField(format="", index=3, length=0, require=false, serverType="FlightSubwayInformation", type=SerializeType.List)
    public ArrayList<FlightSubwayInformationModel> subwayInfoList = new ArrayList<>();

    public FlightAirportTerminalModel()
    {
        this.realServiceCode = "12200101";
    }
}
