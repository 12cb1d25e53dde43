/*
 * Converts the server's check-in guarantee records into display models, picking which of each
 * record's prices is shown first. The public list method filters out null records and maps each
 * remaining one through the private single-record converter. That converter copies the text and
 * guarantee fields, then scans the record's price list for an RMB entry and a Local entry. The
 * caller's isOverseaChoice flag decides which of the two becomes mainPrice and which becomes
 * subPrice.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.hotel.model.HotelRoomGuranteeInformationModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;

import java.util.ArrayList;

public class HotelRoomGuranteeViewModel extends ViewModel {
	public int						guaranteeType		= 0;						//保证类型
	public boolean					hasGuarantee		= false;					//是否有保证
	public String 					arrivalTimeText		= "";						//入住时间文字
	public String					arrivalTimeAbbrText	= "";						//入住时间简短文字
	public String 					earliestArrivalTime	= "";						//最早入住时间
	public String 					latestArrivalTime	= "";						//最迟入住时间
	public ArrayList<HotelTinyPriceModel> guaranteePriceList = new ArrayList<HotelTinyPriceModel>();  	//保证价格列表 
	public int 						guranteeWay			= 0;						//保证方式
	public String 					guranteeRemark		= "";						//保证信息
	
	public HotelTinyPriceModel		mainPrice			= new HotelTinyPriceModel();//第一显示价格
	public HotelTinyPriceModel		subPrice			= null;						//第二显示价格
	
	/**
	 * 将入住保证信息接口模型转换为ViewModel
	 */
	private static HotelRoomGuranteeViewModel transResponseModelToViewModel(
			HotelRoomGuranteeInformationModel model, boolean isOverseaChoice) {
		HotelRoomGuranteeViewModel result = new HotelRoomGuranteeViewModel();

		if (model != null) {
			result.guaranteeType = model.guaranteeType;
			// Only a guaranteeType of exactly 1 sets hasGuarantee; any other value leaves the
			// default false.
			if (1 == model.guaranteeType) {
				result.hasGuarantee = true;
			}
			result.arrivalTimeText = model.arrivalTimeText;
			result.arrivalTimeAbbrText = model.arrivalTimeAbbrText;
			result.earliestArrivalTime = model.earliestArrivalTime;
			result.latestArrivalTime = model.latestArrivalTime;
			// The view model keeps a reference to the response's list rather than a copy, so
			// changes through either object are seen by both.
			result.guaranteePriceList = model.guaranteePriceList;
			result.guranteeWay = model.guranteeWay;
			result.guranteeRemark = model.guranteeRemark;
			
			// Empty placeholders make mainPrice and subPrice non-null even when the list is null
			// or lacks that currency type.
			HotelTinyPriceModel rmbPrice = new HotelTinyPriceModel();
			HotelTinyPriceModel localPrice = new HotelTinyPriceModel();
			
			if(model.guaranteePriceList != null) {
				// A later entry of the same priceType overwrites an earlier one, and entries of
				// any other priceType are ignored.
				for(HotelTinyPriceModel tmpPriceModel : model.guaranteePriceList) {
					if(tmpPriceModel != null) {
						if(tmpPriceModel.priceType == BasicCurrencyTypeEnum.RMB)
							rmbPrice = tmpPriceModel;
						else if(tmpPriceModel.priceType == BasicCurrencyTypeEnum.Local)
							localPrice = tmpPriceModel;
					}
				}
			}
			
			// For example, with an RMB entry and a Local entry and isOverseaChoice true, the Local
			// price becomes mainPrice and the RMB price becomes subPrice; with false, the two
			// swap.
			if(isOverseaChoice) {
				result.mainPrice = localPrice;
				result.subPrice = rmbPrice;
			}
			else {
				result.mainPrice = rmbPrice;
				result.subPrice = localPrice;
			}
		}

		return result;
	}

	/**
	 * A null or empty input yields an empty list, and null records are skipped, so the output can
	 * be shorter than the input.
	 */
	public static ArrayList<HotelRoomGuranteeViewModel> transResponseModelToViewModelListresponse(
			ArrayList<HotelRoomGuranteeInformationModel> givUpitemModelArray, 
			boolean isOverseaChoice) {
		ArrayList<HotelRoomGuranteeViewModel> result = new ArrayList<HotelRoomGuranteeViewModel>();

		if (givUpitemModelArray != null && givUpitemModelArray.size() > 0) {
			for (HotelRoomGuranteeInformationModel model : givUpitemModelArray) {
				if (model != null) {
					result.add(transResponseModelToViewModel(model, isOverseaChoice));
				}
			}
		}

		return result;
	}
}
