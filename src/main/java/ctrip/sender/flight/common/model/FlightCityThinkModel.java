/*
 * Holds one city or airport suggestion entry, with a nested near-airport model created up front.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;

public class FlightCityThinkModel extends ViewModel {
    /**
     * The name and code strings have no initializer, so they stay null until assigned, unlike
     * nearAirportModel.
     */
    public String cityName;
    public String cityCode;
    public String cityPEName; //城市拼音
    public boolean isShowCityName;
    public String displayName;

    public String airportName;
    public String airportCode;
    public boolean isNearAirport;
    public NearAirportModel nearAirportModel = new NearAirportModel(); //附近机场的数据

    // 视图布局指示符
    public int layoutFlag = 0;
}
