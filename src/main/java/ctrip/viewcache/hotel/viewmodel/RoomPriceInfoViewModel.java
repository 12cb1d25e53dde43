/*
 * Holds four price sub-models for a room: the main and sub room prices and the taxed price of
 * each. Cloning copies all four, so the clone gets its own price objects rather than sharing the
 * source's.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

/**
 * 
 * 定义客户端房间价格信息 主房间·副房间的价格，含税，不含税的价格等
 * 
 */
public class RoomPriceInfoViewModel extends ViewModel {
	public HotelTinyPriceViewModel mainRoomPrice = new HotelTinyPriceViewModel();
	public HotelTinyPriceViewModel subRoomPrice = new HotelTinyPriceViewModel();
	public HotelTinyPriceViewModel mainTaxPrice = new HotelTinyPriceViewModel();
	public HotelTinyPriceViewModel subTaxPrice = new HotelTinyPriceViewModel();

	@Override
	public Object clone() throws CloneNotSupportedException {
		RoomPriceInfoViewModel cloneModel = (RoomPriceInfoViewModel) super
				.clone();
		// Each nested price model is cloned on its own, so changing a price on the copy does not
		// change the matching price object on the source.
		cloneModel.mainRoomPrice = (HotelTinyPriceViewModel) mainRoomPrice
				.clone();
		cloneModel.subRoomPrice = (HotelTinyPriceViewModel) subRoomPrice
				.clone();
		cloneModel.mainTaxPrice = (HotelTinyPriceViewModel) mainTaxPrice
				.clone();
		cloneModel.subTaxPrice = (HotelTinyPriceViewModel) subTaxPrice.clone();
		return cloneModel;
	}
}
