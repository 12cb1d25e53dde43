/*
 * Fills a fare-policy view model from an international flight policy service model. It copies the
 * policy ID and the remaining seat count, and takes ticket, fuel and tax prices from the first
 * entry of the policy's price list.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.model.FlightPolicyListInformationModel;
import ctrip.business.intFlight.model.FlightPriceListInformationModel;

/**
 * 机票政策ViewModel
 * 
 *
 */
public class FlightPolicyViewModel extends ViewModel {

	/**
	 * 机票价
	 */
	public PriceType ticketPrice;
	
	/**
	 * 燃油费
	 */
	public PriceType fuelChargePrice;
	
	/**
	 * 税
	 */
	public PriceType taxPrice;
	
	/**
	 * 政策剩余座位
	 */
	public int quantity;
	
	/**
	 * 产品ID
	 */
	public String productID;
	
	/**
	 * 政策ID
	 */
	public String policyID;
	
	public FlightPolicyViewModel() {
		ticketPrice = new PriceType();
		fuelChargePrice = new PriceType();
		taxPrice = new PriceType();
		quantity = 0;
		productID = "";
		policyID = "";
	}

	public void setViewModelFromServiceModel(CtripBusinessBean model) {
		// Any other bean type leaves every field unchanged.
		if(model instanceof FlightPolicyListInformationModel){
			FlightPolicyListInformationModel temp = (FlightPolicyListInformationModel)model;
			policyID = temp.policyID;
			quantity = temp.quantity;
			
			// Only the first price entry is read. With a null or empty list, the three prices keep
			// their constructor defaults or the values set by an earlier call.
			if(temp.priceList != null && temp.priceList.size() > 0){
				FlightPriceListInformationModel priceListInformationModel = temp.priceList.get(0);
				ticketPrice = priceListInformationModel.price;
				fuelChargePrice = priceListInformationModel.fuelCharge;
				taxPrice = priceListInformationModel.tax;
			}
		}
	}
}
