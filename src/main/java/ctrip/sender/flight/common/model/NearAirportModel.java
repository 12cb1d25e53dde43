/*
 * Represents a nearby airport as a city-list entry. transfor copies the city and airport codes,
 * names, full name and distance from a close-airport service model.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.flightCommon.model.FlightCloseAirportInformationModel;
import ctrip.business.viewmodel.CityModelForCityList;

public class NearAirportModel extends CityModelForCityList{
	/****城市code*/
	public String cityCode ;
	
	/**城市名称*/
	public String cityName  ;
	
	/**城市全称*/
	public String dispayName ;
	
	/**机场code*/
	public String airportCode ;
	
	/**机场名称*/
	public String airportName ;
	
	/**机场距离*/
	public String distance ;
	
	public NearAirportModel(){
		cityCode = "";
		cityName = "";
		dispayName = "";
		airportCode = "";
		airportName = "";
		distance = "";
	}
	
	public void transfor(FlightCloseAirportInformationModel model){
		// A null model leaves all six fields at their empty-string defaults.
		if(model != null){
			this.cityCode = model.cityCode;
			this.cityName = model.cityName;
			this.dispayName = model.dispayName;
			this.airportCode = model.airportCode;
			this.airportName = model.airportName;
			this.distance = model.distance;
		}
	}
	
}
