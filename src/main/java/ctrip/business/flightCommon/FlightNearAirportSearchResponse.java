/*
 * Receives the near-airport search results: a result code (0 success, 1 failure), the city's code
 * (typed Code3) and name for the given coordinates, a record count and a list of
 * FlightCloseAirportInformationModel. recordCount and airportInfoList are separate fields; nothing
 * here keeps the count equal to the list size. All fields are optional and start at 0, "" or an
 * empty list. clone() replaces only the list, using BeanListCloner.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightCloseAirportInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightNearAirportSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 0=成功;1=失败
     */
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int result = 0;

    /**
     * 经纬度所在城市三字码
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Code3, serverType = "")
    public String cityCode = "";

    /**
     * 经纬度所在城市名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String cityName = "";

    /**
     * 返回结果数
     */
    @SerializeField(format = "返回结果数", index = 3, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int recordCount = 0;

    /**
     * 机场信息
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.List, serverType = "FlightCloseAirportInformation")
    public ArrayList<FlightCloseAirportInformationModel> airportInfoList = new ArrayList<FlightCloseAirportInformationModel>();

    public FlightNearAirportSearchResponse() {
        // Matches the code set in FlightNearAirportSearchRequest.
        this.realServiceCode = "13002601";
    }

    @Override
    public FlightNearAirportSearchResponse clone() {
        FlightNearAirportSearchResponse object = null;
        try {
            object = (FlightNearAirportSearchResponse) super.clone();
            // Reassigning the list gives the copy the list cloneBeans returns. result, cityCode,
            // cityName and recordCount stay as super.clone() copied them.
            object.airportInfoList = BeanListCloner.cloneBeans(this.airportInfoList);

        } catch (Exception ex) {
            // Logged only. The caller gets null if super.clone() threw, or the copy otherwise.
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
