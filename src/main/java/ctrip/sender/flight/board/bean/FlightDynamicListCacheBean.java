/*
 * Hands the chosen row of a flight status list to the detail page. When the next bean is a
 * FlightDynamicDetailCacheBean, the selected item's flight number, airport codes and short airport
 * names are written into its attentionFlightViewModel. City names are looked up from the airport
 * codes, the airline name is derived from the flight number, and the date comes from this bean's
 * searchDate.
 */
package ctrip.sender.flight.board.bean;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.enumclass.FlightDynamicSearchTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.board.model.FlightDynamicInfoViewModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.util.FlightDynamicUtil;

import java.util.ArrayList;

public class FlightDynamicListCacheBean extends TourActivityCache {

    /**
     * Stays NULL until the search bean sets it while opening this list.
     */
    public FlightDynamicSearchTypeEnum searchType = FlightDynamicSearchTypeEnum.NULL;

    public FlightDynamicInfoViewModel selectedFlightDynamicInfoModel = new FlightDynamicInfoViewModel();

    public String flightNo = "";
    public String searchDate = "";
    public String searchDateForDisplay = "";

    public ArrayList<FlightDynamicInfoViewModel> flightDynamicInfoList = new ArrayList<FlightDynamicInfoViewModel>();

    /**
     * The search bean sets this for flight-number searches and for international routes; otherwise
     * it keeps its current value.
     */
    public String intlNotice = "";

    @Override
    public void saveViewData(String pageTag, TourActivityCache cacheBean) {
        super.saveViewData(pageTag, cacheBean);
        if (cacheBean instanceof FlightDynamicDetailCacheBean) {
            FlightDynamicDetailCacheBean detailCacheBean = (FlightDynamicDetailCacheBean) cacheBean;
            detailCacheBean.attentionFlightViewModel.flightNo = selectedFlightDynamicInfoModel.flightNo;
            detailCacheBean.attentionFlightViewModel.departureAirportCode = selectedFlightDynamicInfoModel.departureAirportCode;
            // Uses the short display names already on the list item instead of a database lookup.
            detailCacheBean.attentionFlightViewModel.departureAirportName4Display = selectedFlightDynamicInfoModel.departureAirportShortName4Display;
            CityModel departureCityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, selectedFlightDynamicInfoModel.departureAirportCode);
            detailCacheBean.attentionFlightViewModel.departCityName = departureCityModel != null ? departureCityModel.cityName : "";

            detailCacheBean.attentionFlightViewModel.arrivalAirportCode = selectedFlightDynamicInfoModel.arrivalAirportCode;
            detailCacheBean.attentionFlightViewModel.arrivalAirportName4Display = selectedFlightDynamicInfoModel.arrivalAirportShortName4Display;
            CityModel arrivalCityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, selectedFlightDynamicInfoModel.arrivalAirportCode);
            detailCacheBean.attentionFlightViewModel.arriveCityName = arrivalCityModel != null ? arrivalCityModel.cityName : "";

            // Reads the flight number back from the target, where it was just set from the
            // selected item.
            detailCacheBean.attentionFlightViewModel.airlineName4Display = FlightDynamicUtil.getAirlineNameFromFlightNo(detailCacheBean.attentionFlightViewModel.flightNo);
            // The date is this list's search date, not a value from the selected item, so every
            // row opens with the same date.
            detailCacheBean.attentionFlightViewModel.attentionDate = searchDate;
            detailCacheBean.attentionFlightViewModel.attentionDate4Display = DateUtil.formatDate(detailCacheBean.attentionFlightViewModel.attentionDate);
        }
    }
}
