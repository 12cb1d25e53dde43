/*
 * Groups six optional package lines for an order summary, each paired with a has-flag. All six
 * display models are created up front, so none is null by default. hasDelayGift gates
 * activityModel. getTotalPricevalue adds up only the lines whose flag is set.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;

public class FlightPackageInfoViewModel extends ViewModel {
	public boolean hasGift = false;
	public FlightPackageDisplayViewModel giftModel = new FlightPackageDisplayViewModel();
	public boolean hasAviation = false;
	public FlightPackageDisplayViewModel aviationModel = new FlightPackageDisplayViewModel();
	public boolean hasDelay = false;
	public FlightPackageDisplayViewModel delayModel = new FlightPackageDisplayViewModel();
	public boolean hasTicket = false;
	public FlightPackageDisplayViewModel ticketModel = new FlightPackageDisplayViewModel();
	public boolean hasDelayGift = false;
	public FlightPackageDisplayViewModel activityModel = new FlightPackageDisplayViewModel();
	public boolean hasAirInsurance = false;
	public FlightPackageDisplayViewModel airInsuranceModel = new FlightPackageDisplayViewModel();
	
	/**
	 * Adds the priceValue of each flagged line into an int. For example, hasGift with 30 and
	 * hasDelay with 20, all other flags false, returns 50. A flagged line's amount counts even
	 * when its count is zero, since count is not read.
	 */
	public int getTotalPricevalue(){
		int totalPrice = 0;
		if(hasGift){
			totalPrice += giftModel.totalAmount.priceValue;
		}
		if(hasDelay){
			totalPrice += delayModel.totalAmount.priceValue;
		}
		if(hasAviation){
			totalPrice += aviationModel.totalAmount.priceValue;
		}
		if(hasTicket){
			totalPrice += ticketModel.totalAmount.priceValue;
		}
		if(hasDelayGift){
			totalPrice += activityModel.totalAmount.priceValue;
		}
		if(hasAirInsurance){
			totalPrice += airInsuranceModel.totalAmount.priceValue;
		}
		return totalPrice;
	}
}
