/*
 * Holds the hotel comparison page state. This covers the compare URL and how to open it, the hotel
 * name, whether room comparison data exists along with its message, and the list of compared base
 * rooms.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

/** 
 * 酒店对比ViewModel
 */
public class HotelCompareViewModel extends ViewModel {
	public enum OpenURLType { 
	    OutBrowserOpen,         // URL在外部浏览器里打开                    
	    WebViewOpen
	}
	
	public enum CompareResultType{
		Success, // 酒店有对比信息
		NoRoomInfo // 酒店无对比信息
	}
	public String 	compareInfo 		= ""; 	// 酒店对比URL 
	public OpenURLType 				openURLType			= OpenURLType.WebViewOpen; 	// H5网页打开方式
	public String 	hotelName 			= ""; 	// 酒店名称
	public CompareResultType	resultType			= CompareResultType.Success; 	// 无房型对比信息时的文案类型
	public String 	resultMessage		= ""; 	// 无房型对比信息时的文案
	public ArrayList<HotelCompareBaseRoomViewModel> compareRoomList	= new ArrayList<HotelCompareBaseRoomViewModel>(); 	// 房型对比列表
	
	/**
	 * clean puts every field back to its declared default. The room list is replaced rather than
	 * cleared, so a list already handed out keeps its items.
	 */
	@Override
	public void clean() {
		super.clean();
		this.compareInfo 		= ""; 	// 酒店对比URL 
		this.openURLType			= OpenURLType.WebViewOpen;
		this.hotelName 			= ""; 	// 酒店名称
		this.resultType			= CompareResultType.Success;
		this.resultMessage		= ""; 	// 无房型对比信息时的文案
		this.compareRoomList	= new ArrayList<HotelCompareBaseRoomViewModel>();
	}
}
