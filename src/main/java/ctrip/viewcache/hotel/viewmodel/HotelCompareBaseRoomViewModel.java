/*
 * Converts the base room records of a compare response into view models. Each carries its name,
 * ID, currency and price, plus the related rooms built by
 * HotelRoomInfoViewModel.transToViewModelListForCompare, which also receives the parent record.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.model.HotelBaseRoomInformationModel;

import java.util.ArrayList;

public class HotelCompareBaseRoomViewModel extends ViewModel{
	public String 					baseRoomName		= ""; 	// 基础房型名称 
	public int 						baseRoomID			= 0; 		// 基础房型ID 
	public String 					currency			= ""; 	// 基础房型价格货币
	public PriceType 				roomPrice			= new PriceType();					// 基础房型价格 
	public ArrayList<HotelRoomInfoViewModel>	roomInfoList	= new ArrayList<HotelRoomInfoViewModel>();	// 关联房型信息列表 
	
	public static ArrayList<HotelCompareBaseRoomViewModel> transResponseModelToViewModelList(ArrayList<HotelBaseRoomInformationModel> baseRoomInfoModelList) {
		ArrayList<HotelCompareBaseRoomViewModel> viewModelList = new ArrayList<HotelCompareBaseRoomViewModel>();
		// A null or empty input yields an empty list rather than null.
		if(baseRoomInfoModelList ==null || baseRoomInfoModelList.size() <= 0) return viewModelList;
		
		for(HotelBaseRoomInformationModel baseRoomModel : baseRoomInfoModelList){
			// Null records are skipped, so they leave no gap in the output.
			if(baseRoomModel == null ) {
				continue;
			}
			HotelCompareBaseRoomViewModel baseViewModel = new HotelCompareBaseRoomViewModel();
			baseViewModel.baseRoomName = baseRoomModel.baseRoomName;
			baseViewModel.baseRoomID = baseRoomModel.baseRoomID;
			baseViewModel.currency = baseRoomModel.currency;
			// The price object is shared with the response record, not copied.
			baseViewModel.roomPrice = baseRoomModel.baseRoomPrice;
			baseViewModel.roomInfoList = HotelRoomInfoViewModel.transToViewModelListForCompare(baseRoomModel.comparativeInfoList, baseRoomModel);

			viewModelList.add(baseViewModel);
		}
		return viewModelList;
	}
}
