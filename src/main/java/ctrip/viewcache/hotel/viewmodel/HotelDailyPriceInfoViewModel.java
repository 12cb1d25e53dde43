/*
 * Holds one night's price line for display. changeModel copies the currency, price, check-in date
 * and breakfast remark from a daily price record. A null record yields a default instance, and
 * type is not set there.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.model.HotelDailyTinyPriceModel;

public class HotelDailyPriceInfoViewModel extends ViewModel{
	public int			type;
	public String 		currency 	= ""; 	// 货币类型 
	public PriceType 	amount 		= new PriceType();	// 价格金额 
	public String 		checkInDate = ""; 	// 房费入住日期
	public String 		breakfastRemark	= ""; // 早餐备注

	public static HotelDailyPriceInfoViewModel changeModel(HotelDailyTinyPriceModel dailyPriceModel) {
		HotelDailyPriceInfoViewModel dailyPriceVM = new HotelDailyPriceInfoViewModel();
		
		if(dailyPriceModel != null){
			dailyPriceVM.currency = dailyPriceModel.currency;
			// The price object is shared with the source record.
			dailyPriceVM.amount = dailyPriceModel.price;
			dailyPriceVM.checkInDate = dailyPriceModel.checkInDate;
			dailyPriceVM.breakfastRemark = dailyPriceModel.breakfastRemark;
		}
		return dailyPriceVM;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		HotelDailyPriceInfoViewModel clonePriceViewModel = (HotelDailyPriceInfoViewModel) super.clone();
		
		// The clone gets its own PriceType holding only priceValue, so changing one copy's amount
		// leaves the other alone.
		clonePriceViewModel.amount = new PriceType();
		clonePriceViewModel.amount.priceValue = this.amount.priceValue;
		
		return clonePriceViewModel;
	}
}
