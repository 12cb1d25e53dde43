/*
 * Holds one nearby-date price entry: the departure date, its price and an isApplyTicket flag.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightNearDateViewModel extends ViewModel {

	public String departDate = "";
	public boolean isApplyTicket = false;
	public PriceType price = new PriceType();

}
