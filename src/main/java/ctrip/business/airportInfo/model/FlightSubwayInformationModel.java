/*
 * Describes one subway line serving the airport with the same fields as a bus route (direction,
 * start and end stations, hours, interval, description, route text, fare and phones), plus its own
 * ID and name. Instances fill FlightAirportTerminalModel.subwayInfoList. clone is a superclass
 * copy that returns null after logging if it fails.
 */
package ctrip.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSubwayInformationModel
        extends CtripBusinessBean
        implements Cloneable
{
    @Override
    public FlightSubwayInformationModel clone()
    {
        try
        {
            FlightSubwayInformationModel model = (FlightSubwayInformationModel)super.clone();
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
     * Expected as an HH:mm-HH:mm range, e.g. 05:45-23:10, but held as plain text; nothing here
     * checks the pattern.
     */
    @SerializeField(format="HH:mm-HH:mm", index=5, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String openTime = "";

    /**
     * Sample layout only; the field holds whatever phone text the server sends, possibly several
     * numbers.
     */
    @SerializeField(format="021-00000000", index=10, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String phones = "";

    /**
     * Per the format text 0 is towards the city and 1 towards the airport; the 0 default makes an
     * unset line read as city-bound.
     */
    @SerializeField(format="0:去市区;1:去机场", index=2, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int direction = 0;

    @SerializeField(format="（国内）15-20元;（国外）5美金", index=9, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String ticketPrice = "";

    @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String beginStation = "";

    @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String subwayID = "";

    @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String subwayName = "";

    @SerializeField(format="", index=8, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String routeContent = "";

    public FlightSubwayInformationModel()
    {
        this.realServiceCode = "12200101";
    }
}
