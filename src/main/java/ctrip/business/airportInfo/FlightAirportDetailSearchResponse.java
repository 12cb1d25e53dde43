/*
 * Reply to the airport-detail search: an open flag, a bit map of which kinds of information are
 * present, per-terminal data, optional weather and traffic-flow objects, and lists of emergency
 * notices, taxi details and service phones. clone copies the object through the superclass and
 * then replaces each list field with the result of BeanListCloner.cloneBeans. Each non-null nested
 * model is replaced with its own clone().
 */
package ctrip.business.airportInfo;

import ctrip.business.CtripBusinessBean;
import ctrip.business.airportInfo.model.AirportEmergencyInformationModel;
import ctrip.business.airportInfo.model.AirportFlowInformationModel;
import ctrip.business.airportInfo.model.AirportWeatherInformationModel;
import ctrip.business.airportInfo.model.FlightAirportSvrPhoneInformationModel;
import ctrip.business.airportInfo.model.FlightAirportTerminalModel;
import ctrip.business.airportInfo.model.FlightTaxiInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightAirportDetailSearchResponse
        extends CtripBusinessBean
        implements Cloneable
{
    @Override
    public FlightAirportDetailSearchResponse clone()
    {
        try
        {
            FlightAirportDetailSearchResponse response = (FlightAirportDetailSearchResponse)super.clone();
            // The four lists handled here are terminalList, airportEmergencyList, taxiInfoList and
            // servicePhoneList; a list field added later must get the same line or it keeps
            // whatever the superclass clone left in it.
            response.terminalList = BeanListCloner.cloneBeans(this.terminalList);
            // Both nullable models may legitimately be null (serializer type NullableClass), so
            // the guard avoids calling clone on null and leaves the copy's field as the superclass
            // clone set it.
            if (this.airportWeatherInforModel != null) {
                response.airportWeatherInforModel = this.airportWeatherInforModel.clone();
            }
            if (this.airportFlowInforModel != null) {
                response.airportFlowInforModel = this.airportFlowInforModel.clone();
            }
            response.airportEmergencyList = BeanListCloner.cloneBeans(this.airportEmergencyList);
            response.taxiInfoList = BeanListCloner.cloneBeans(this.taxiInfoList);
            response.servicePhoneList = BeanListCloner.cloneBeans(this.servicePhoneList);
            return response;
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        // Any failure while copying ends here as a logged exception and a null result.
        return null;
    }

    /**
     * Defaults are empty, non-null containers, so reading code can iterate without a null check
     * unless something explicitly assigns null.
     */
    @SerializeField(format="", index=5, length=0, require=false, serverType="AirportEmergencyInformation", type=SerializeType.List)
    public ArrayList<AirportEmergencyInformationModel> airportEmergencyList = new ArrayList<>();

    @SerializeField(format="", index=4, length=0, require=false, serverType="AirportFlowInformation", type=SerializeType.NullableClass)
    public AirportFlowInformationModel airportFlowInforModel = new AirportFlowInformationModel();

    @SerializeField(format="", index=3, length=0, require=false, serverType="AirportWeatherInformation", type=SerializeType.NullableClass)
    public AirportWeatherInformationModel airportWeatherInforModel = new AirportWeatherInformationModel();

    /**
     * Bit flags per the format text: 1 bus, 2 subway, 4 airline, 8 taxi, 16 service-phone
     * information. Test with a mask; for example 9 = 8 + 1 means taxi and bus data are present,
     * and 9 & 2 == 0 rules out subway.
     */
    @SerializeField(format="1:含有大巴信息;2:含有地铁信息;4:含有航空公司信息;8:含有出租车信息;16:含有服务电话信息", index=1, length=0, require=true, serverType="", type=SerializeType.Int4)
    public int displayBitMap = 0;

    /**
     * isOpen and displayBitMap are the only fields here marked required; every other field is
     * optional and starts as an empty list or an empty model.
     */
    @SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Boolean)
    public boolean isOpen = false;

    @SerializeField(format="", index=7, length=0, require=false, serverType="FlightAirportSvrPhoneInformation", type=SerializeType.List)
    public ArrayList<FlightAirportSvrPhoneInformationModel> servicePhoneList = new ArrayList<>();

    @SerializeField(format="", index=6, length=0, require=false, serverType="FlightTaxiInformation", type=SerializeType.List)
    public ArrayList<FlightTaxiInformationModel> taxiInfoList = new ArrayList<>();

    @SerializeField(format="", index=2, length=0, require=false, serverType="FlightAirportTerminal", type=SerializeType.List)
    public ArrayList<FlightAirportTerminalModel> terminalList = new ArrayList<>();

    public FlightAirportDetailSearchResponse()
    {
        this.realServiceCode = "12200101";
    }
}
