/*
 * Holds a domestic flight's ticket, fuel and tax prices and its discount, copied from a domestic
 * price-detail service model. It also keeps a separately built display string for an amount.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.flight.model.FlightInlandPriceDetailInformationModel;
import ctrip.business.handle.PriceType;

import java.math.BigDecimal;

/**
 * 机票价格ViewModel
 * 
 *
 */
public class FlightPriceViewModel extends ViewModel {

	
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
	 * 折扣
	 */
	public String discount;
	
	
	/**
	 * Decimal text of an amount given in hundredths; only setPriceValueForDisplay fills it.
	 */
	public String price4Display;
			
	
	public FlightPriceViewModel() {
		ticketPrice = new PriceType();
		fuelChargePrice = new PriceType();
		taxPrice = new PriceType();
		discount = "";
		price4Display = "";
	}
	
	public void setPriceValueForDisplay(int price) {
		BigDecimal bigP = new BigDecimal(price);
		// Dividing by 100 always gives an exact result, so no rounding mode is needed. For
		// example, 12345 becomes "123.45", 50 becomes "0.5" and 100 becomes "1".
		BigDecimal newp = bigP.divide(new BigDecimal(100));
		price4Display = newp.toString();
	}
	
	
	public void setViewModelFromServiceModel(CtripBusinessBean model) {
		if(model instanceof FlightInlandPriceDetailInformationModel){
			FlightInlandPriceDetailInformationModel temp = (FlightInlandPriceDetailInformationModel)model;
			ticketPrice = temp.price;
			fuelChargePrice = temp.fuelCharge;
			taxPrice = temp.tax;
			discount = temp.discount;
		}
	}
}
