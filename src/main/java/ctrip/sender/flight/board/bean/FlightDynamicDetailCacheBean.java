/*
 * Copies a pre-flight record into the attention view model of the next detail page when view data
 * is handed over. When the target is a FlightDynamicDetailCacheBean and preFlightModel is set, its
 * flight number, both airport codes, airport and city names, airline name and date are written
 * into the target's attentionFlightViewModel; otherwise only the base handling runs.
 */
package ctrip.sender.flight.board.bean;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.CustomerPreFlightItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.board.model.AirportInfoViewModel;
import ctrip.sender.flight.board.model.AttentionFlightViewModel;
import ctrip.sender.flight.board.model.ShareMessageViewModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.util.FlightDynamicUtil;

public class FlightDynamicDetailCacheBean extends TourActivityCache {

    public AttentionFlightViewModel attentionFlightViewModel = new AttentionFlightViewModel();

    public AirportInfoViewModel departureAirportInfoViewModel = new AirportInfoViewModel();
    public AirportInfoViewModel arrivalAirportInfoViewModel = new AirportInfoViewModel();

    public String preFlightRemark = "";
    public String hqAdvertismentUrl = "";
    public String disclaimers4Display = "";
    public ShareMessageViewModel shareMessageViewModel = new ShareMessageViewModel();

    public CustomerPreFlightItemModel preFlightModel;

    @Override
    public void saveViewData(String pageTag, TourActivityCache cacheBean) {
        // Runs before the field writes below, so if it sets any of the same fields, those writes
        // replace them.
        super.saveViewData(pageTag, cacheBean);
        if (cacheBean instanceof FlightDynamicDetailCacheBean) {
            FlightDynamicDetailCacheBean detailCacheBean = (FlightDynamicDetailCacheBean) cacheBean;
            // Without a pre-flight record, the target's attention model is left as it was.
            if(preFlightModel != null){
                detailCacheBean.attentionFlightViewModel.flightNo = preFlightModel.flightNo;
                detailCacheBean.attentionFlightViewModel.departureAirportCode = preFlightModel.departAirportCode;
                // Airport display names come from the database by code, whereas the list and
                // search beans reuse the short names already on the selected list item.
                detailCacheBean.attentionFlightViewModel.departureAirportName4Display = FlightDBUtils.getCityAirportNamebyAirportCode(preFlightModel.departAirportCode);
                CityModel departureCityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, preFlightModel.departAirportCode);
                // A code with no matching city gives an empty city name rather than null.
                detailCacheBean.attentionFlightViewModel.departCityName = departureCityModel != null ? departureCityModel.cityName : "";

                detailCacheBean.attentionFlightViewModel.arrivalAirportCode = preFlightModel.arriveAirportCode;
                detailCacheBean.attentionFlightViewModel.arrivalAirportName4Display = FlightDBUtils.getCityAirportNamebyAirportCode(preFlightModel.arriveAirportCode);
                CityModel arrivalCityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, preFlightModel.arriveAirportCode);
                detailCacheBean.attentionFlightViewModel.arriveCityName = arrivalCityModel != null ? arrivalCityModel.cityName : "";

                detailCacheBean.attentionFlightViewModel.airlineName4Display = FlightDynamicUtil.getAirlineNameFromFlightNo(preFlightModel.flightNo);
                // Keeps the raw search date alongside its DateUtil-formatted form.
                detailCacheBean.attentionFlightViewModel.attentionDate = preFlightModel.searchDate;
                detailCacheBean.attentionFlightViewModel.attentionDate4Display = DateUtil.formatDate(preFlightModel.searchDate);
            }
        }
    }
}
