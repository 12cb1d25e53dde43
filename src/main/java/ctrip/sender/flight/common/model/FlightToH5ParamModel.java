/*
 * Bundles a flight number and departure and arrival cities and times as parameters for an H5 page.
 * With no constructor, every field starts null.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;
import ctrip.business.viewmodel.CityModel;

/**
 * 跳转到H5参数model
 * @ClassName: FlightToH5ParamModel 
 */
public class FlightToH5ParamModel extends ViewModel{

	public String flightNo;
	public CityModel departCityModel;
	public String departDateTime;
	public CityModel arriveCityModel;
	public String arriveDateTime;
}
