/*
 * Holds a city code and name with the list of nearby airports for that city; the list starts empty
 * rather than null, while both strings start null.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.tourcache.TourActivityCache;
import ctrip.sender.flight.common.model.NearAirportModel;

import java.util.ArrayList;
import java.util.List;

public class NearAirportCacheBean extends TourActivityCache {

    // 城市代码
    public String cityCode;
    
    // 城市名称
    public String cityName;
    
    // 机场信息
    public List<NearAirportModel> airportInfoList = new ArrayList<NearAirportModel>();
    
    
    
}
