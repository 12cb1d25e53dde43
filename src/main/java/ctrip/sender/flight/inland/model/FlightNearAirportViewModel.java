/*
 * Describes one nearby-airport suggestion: a city pair, a distance, a price and an integer flag,
 * which default to empty or zero.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightNearAirportViewModel extends ViewModel {
	
	public String departCityName = "";
	public String arriveCityName = "";
	public int distance = 0;
	public PriceType price = new PriceType();
	public int flag = 0;;
}
