/*
 * Describes one airport bus route: ID, name, direction, start and end stops, operating hours,
 * interval, description, route text, fare and phones. Instances fill
 * FlightAirportTerminalModel.busInfoList. Indexes 0 through 10 are each used once, and indexes 2
 * to 10 line up field for field with FlightSubwayInformationModel.
 */
package ctrip.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightBusInformationModel
        extends CtripBusinessBean
        implements Cloneable
{
    @Override
    public FlightBusInformationModel clone()
    {
        try
        {
            FlightBusInformationModel model = (FlightBusInformationModel)super.clone();
            return model;
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return null;
    }

    @SerializeField(format="", index=7, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String desc = "";

    @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String endStation = "";

    @SerializeField(format="", index=6, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String intervalTime = "";

    /**
     * Format text calls for a start-end range such as 06:30-22:00; the value stays a String and is
     * neither parsed nor validated here.
     */
    @SerializeField(format="HH:mm-HH:mm", index=5, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String openTime = "";

    @SerializeField(format="021-00000000", index=10, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String phones = "";

    /**
     * Per the format text 0 means towards the city and 1 towards the airport; with a default of 0,
     * an unset direction reads as city-bound.
     */
    @SerializeField(format="0:去市区;1:去机场", index=2, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int direction = 0;

    /**
     * Fare is free text; the format examples show a yuan range for domestic routes and a dollar
     * amount abroad, so no currency or numeric form can be assumed.
     */
    @SerializeField(format="（国内）15-20元;（国外）5美金", index=9, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String ticketPrice = "";

    @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String beginStation = "";

    @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String busID = "";

    @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String busName = "";

    @SerializeField(format="", index=8, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String routeContent = "";

    public FlightBusInformationModel()
    {
        this.realServiceCode = "12200101";
    }
}
