/*
 * Holds the price parts of a hotel order and derives from them what the expense list shows.
 * Callers fill the totals, coupon, option, invoice, tax, insurance and chosen guarantee fields,
 * then call calculateDisplayOrderPrice. That method rebuilds the main and sub payable amounts from
 * the totals on every call, computes the room total and replaces the guarantee's main and sub
 * prices. The guarantee's price list itself is not modified.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;

import java.util.ArrayList;

public class HotelExpensesListViewModel extends ViewModel {
	public enum eTotlaPriceCurrencyEnmu {
		MainPriceOnly, // 显示 主单位 价格
		MainPriceAndSubPrice // 主、 副单位价格一起显示
	}
	
	public HotelTinyPriceViewModel 	mainTotalPrice	= new HotelTinyPriceViewModel(); //主货币的总金额
	public HotelTinyPriceViewModel 	subTotalPrice	= new HotelTinyPriceViewModel(); //副货币的总金额

	/**
	 * Only Global hotels have displayTaxAmount deducted when the room total is computed.
	 */
	public CountryEnum										hotelCountryType 				= CountryEnum.Domestic;		// 酒店国家类型
	
	public HotelTinyPriceViewModel							displayMainOrderPrice			= new HotelTinyPriceViewModel(); //主货币的最终应付
	public HotelTinyPriceViewModel							displaySubOrderPrice			= new HotelTinyPriceViewModel(); //副货币的最终应付
	public HotelTinyPriceViewModel							displayRoomOrderTotalPrice		= new HotelTinyPriceViewModel(); //房费总价
	public ArrayList<HotelDailyPriceInfoViewModel>					dailyPriceList						= new ArrayList<HotelDailyPriceInfoViewModel>(); // 每日价格信息
	
	public HotelTinyPriceViewModel							hotelOptionAmount				= new HotelTinyPriceViewModel(); 
	public HotelTinyPriceViewModel							hotelOptionCNYAmount			= new HotelTinyPriceViewModel(); 
	public HotelTinyPriceViewModel							invoiceDeliveryAmount			= new HotelTinyPriceViewModel();
	/**
	 * The coupon is subtracted from the main payable amount only; the sub amount is not reduced by
	 * it.
	 */
	public HotelTinyPriceViewModel							couponAmount					= new HotelTinyPriceViewModel();
	public HotelTinyPriceViewModel							displayTaxAmount				= new HotelTinyPriceViewModel();
	public HotelTinyPriceViewModel							displayTaxCNYAmount				= new HotelTinyPriceViewModel();
	
	public boolean 											hasInsurances					= false;
	public HotelTinyPriceViewModel							insuranceAmount					= new HotelTinyPriceViewModel();
	public HotelRoomGuranteeViewModel						selectGuranteeInformation		= new HotelRoomGuranteeViewModel();
	
	/**
	 * 深拷贝HotelTinyPriceModel
	 */
	private HotelTinyPriceModel hotelTinyPriceCopy(HotelTinyPriceModel model){
		HotelTinyPriceModel priceModel = new HotelTinyPriceModel();
		priceModel.price.priceValue = model.price.priceValue;
		priceModel.priceType = model.priceType;
		priceModel.currency = model.currency;
		priceModel.exchange = model.exchange;		
		return priceModel;
	}
	
	public void calculateDisplayOrderPrice(boolean isJustUseCNY) {
		try {
			// If cloning fails, the previous displayMainOrderPrice is kept and adjusted again
			// below.
			displayMainOrderPrice = (HotelTinyPriceViewModel) mainTotalPrice.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		// The sub price starts from the sub total in this mode. Otherwise it starts from an empty
		// price and holds only the option fee in CNY.
		if (isJustUseCNY) {
			try {
				displaySubOrderPrice = (HotelTinyPriceViewModel) subTotalPrice.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		} else {
			displaySubOrderPrice = new HotelTinyPriceViewModel();
		}

		// The coupon comes off before any fee is added, so the floor at 0 applies to the total
		// alone. For example, main 300 with coupon 500 and option 50 gives 0 + 50 = 50.
		if (couponAmount.price.priceValue > 0) { 	
			displayMainOrderPrice.price.priceValue -= couponAmount.price.priceValue;
			
			if (displayMainOrderPrice.price.priceValue < 0) {
				displayMainOrderPrice.price.priceValue = 0;
			}
		}

		// 选项费用只在为正时计入
		int optionAmount = 0;
		int optionCNYAmount = 0;
		// When the option fee is positive, its CNY value is taken as it stands and later added to
		// the sub amount and CNY guarantee prices.
		if (hotelOptionAmount.price.priceValue > 0) { 		
			optionAmount = hotelOptionAmount.price.priceValue;
			optionCNYAmount = hotelOptionCNYAmount.price.priceValue;
		}
		displayMainOrderPrice.price.priceValue += optionAmount;
		displaySubOrderPrice.price.priceValue += optionCNYAmount;
		
		// The room total starts from mainTotalPrice, before coupon and fees; for example, main
		// 1000 with tax 100 gives 900. In the other branch the field becomes the same object as
		// mainTotalPrice, so a write through either reaches both.
		if (hotelCountryType == CountryEnum.Global) {//如果国外酒店 要减去服务费 需要以总的主货币为基准(除去选项之前)
			//从服务器返回的最终的原始总价   显示在费用清单的值 //减去国外酒店的服务费 得到房费总计
			displayRoomOrderTotalPrice.price.priceValue = 
					mainTotalPrice.price.priceValue - displayTaxAmount.price.priceValue;
	
			displayRoomOrderTotalPrice.currency = mainTotalPrice.currency;
		} else {
			//房费总计得到从服务器返回的最终的原始总价   展示在费用清单的值
			displayRoomOrderTotalPrice = mainTotalPrice; 
		}
		
		/** 选择发票 **/
		if (invoiceDeliveryAmount.price.priceValue > 0) {
			// Invoice delivery is added only when positive, and only to the main amount.
			displayMainOrderPrice.price.priceValue += invoiceDeliveryAmount.price.priceValue;
		}
		
		
		/** 选择担保 **/
        if (selectGuranteeInformation != null) {
        	// Only the guarantee's mainPrice and subPrice fields are replaced; the entries of its
        	// price list are read through copies.
        	ArrayList<HotelTinyPriceModel> guranteePriceList = selectGuranteeInformation.guaranteePriceList;
        	// Outside CNY-only mode, the first RMB guarantee price plus the CNY option fee becomes
        	// mainPrice and subPrice is left as it was. With no RMB entry, mainPrice is unchanged.
        	if (!isJustUseCNY) {
        		for (HotelTinyPriceModel model : guranteePriceList) {
        			if (model.priceType == BasicCurrencyTypeEnum.RMB) {
        				HotelTinyPriceModel sureModel = hotelTinyPriceCopy(model);
        				sureModel.price.priceValue += optionCNYAmount;
        				selectGuranteeInformation.mainPrice = sureModel;
        				break;
        			}
        		}		
        	} else {
        		// The main and sub guarantee prices are replaced only when the list holds more
        		// than one price. A currency the list lacks starts from an empty price.
        		if (guranteePriceList.size() > 1) {
        			HotelTinyPriceModel mainPriceModel = new HotelTinyPriceModel();					
        			HotelTinyPriceModel subPriceModel = new HotelTinyPriceModel();
        			// If several entries share a currency, the last one wins.
        			for (HotelTinyPriceModel model : guranteePriceList) {
        				if (model.priceType == BasicCurrencyTypeEnum.RMB) {
        					subPriceModel = hotelTinyPriceCopy(model);
        				} else if (model.priceType == BasicCurrencyTypeEnum.Local) {
        					mainPriceModel = hotelTinyPriceCopy(model);
        				}
        			}
                    // For example, RMB 500 and Local 80 with option 10 and CNY option 60 give main
                    // 90 and sub 560.
                    mainPriceModel.price.priceValue += optionAmount;
                    subPriceModel.price.priceValue += optionCNYAmount;
                    selectGuranteeInformation.mainPrice = mainPriceModel;
                    selectGuranteeInformation.subPrice = subPriceModel;
        		}
        	}
        }
      
    	// Insurance is added to the main amount only, and only when it is flagged and positive.
    	if (hasInsurances && insuranceAmount != null && insuranceAmount.price.priceValue > 0) {
			displayMainOrderPrice.price.priceValue += insuranceAmount.price.priceValue;
		}
	}
}
