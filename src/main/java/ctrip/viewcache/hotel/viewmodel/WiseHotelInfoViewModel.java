/*
 * Builds client hotel view models from HotelInformationModel response objects. The single-item
 * converter copies the basic, activity, status, discount, league and vendor fields across and
 * converts the add-info part through HotelAddInfoViewModel. It then walks the price list and the
 * gift list, sending each entry to a field by its integer type code. The list converter applies
 * this to each element and drops null elements. Price and gift fields stay null unless a matching
 * entry arrives, while the other object fields start non-null but are replaced by whatever the
 * response holds.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.hotel.model.GHILeagueInformationModel;
import ctrip.business.hotel.model.HotelActiveInformationModel;
import ctrip.business.hotel.model.HotelBasicInformationModel;
import ctrip.business.hotel.model.HotelInformationModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.hotel.model.PriceInfoEntityModel;
import ctrip.business.hotel.model.TicketGiftEntityModel;

import java.util.ArrayList;

/**
 * 
 * 定义客户端酒店基础信息类 包括酒店的基础信息，酒店的状态信息，酒店的优惠政策信息
 * 
 */
public class WiseHotelInfoViewModel extends ViewModel {
	/** 酒店基础信息 */
	public HotelBasicInformationModel hotelBasicInfo = new HotelBasicInformationModel();
	/** 酒店活动信息 */
	public HotelActiveInformationModel hotelActiveInfoModel = new HotelActiveInformationModel();
	/** 酒店价格信息 */
	public HotelTinyPriceModel firstDayPrice = null;// 当天的价格数据
	public HotelTinyPriceModel avgPrice = null;// 平均的价格数据
	public HotelTinyPriceModel costPrice = null;// 成本价数据
	/** 酒店附加信息 */
	public HotelAddInfoViewModel hotelAddInfo = new HotelAddInfoViewModel();
	/** 酒店状态信息 */
	public int hotelStatusBitMap = 0;
	/** 现金券信息 */
	public TicketGiftEntityModel cashGiftModel = null;
	/** 卡礼品信息 */
	public TicketGiftEntityModel cardGiftModel = null;
	/** 代金券信息 */
	public TicketGiftEntityModel vouchersGiftModel = null;
	/** 优惠券信息 */
	public TicketGiftEntityModel couponsGiftModel = null;
	/** 返现信息 */
	public TicketGiftEntityModel reduceGiftModel = null;
	/** 酒店折扣 */
	public String hotelDiscountRate = "";
	/** GHI联盟信息 */
	public GHILeagueInformationModel ghiInfoModel = new GHILeagueInformationModel();
	/** 酒店供应商code */
	public String vendorCode = "";

	/**
	 * Always returns a new object; a null response yields one holding only the defaults. Response
	 * sub-objects are assigned by reference, so later changes to the response objects show through
	 * the view model.
	 */
	public static WiseHotelInfoViewModel transResponseModelToViewModel(
			HotelInformationModel hotelInfoResponseModel) {
		WiseHotelInfoViewModel hotelInfoViewModel = new WiseHotelInfoViewModel();

		if (hotelInfoResponseModel != null) {
			// 酒店基础信息
			hotelInfoViewModel.hotelBasicInfo = hotelInfoResponseModel.hotelBasicInfoModel;
			// 酒店活动信息
			hotelInfoViewModel.hotelActiveInfoModel = hotelInfoResponseModel.hotelActiveInfoModel;
			// 酒店额外信息
			hotelInfoViewModel.hotelAddInfo = HotelAddInfoViewModel
					.transResponseModelToViewModel(hotelInfoResponseModel.hotelAddInfoModel);
			hotelInfoViewModel.hotelStatusBitMap = hotelInfoResponseModel.hotelStatusBitMap;
			// 酒店折扣信息
			hotelInfoViewModel.hotelDiscountRate = hotelInfoResponseModel.hotelDiscountRate;

			hotelInfoViewModel.ghiInfoModel = hotelInfoResponseModel.gHILeagueInfoModel;
			hotelInfoViewModel.vendorCode = hotelInfoResponseModel.hotelVendorCode;
			// 价格信息
			if (hotelInfoResponseModel.priceInfoList != null
					&& hotelInfoResponseModel.priceInfoList.size() > 0) {
				for (PriceInfoEntityModel priceInfo : hotelInfoResponseModel.priceInfoList) {
					if (priceInfo == null)
						continue;
					// A later entry with the same priceType overwrites an earlier one, and
					// unlisted types are ignored. Types 2 and 4 both feed avgPrice, chosen by
					// hotelDataType: type 2 only when hotelDataType is 2, type 4 only when it is 1
					// or 3. For example, with hotelDataType 1, a type 2 entry is skipped and a
					// type 4 entry becomes avgPrice.
					switch (priceInfo.priceType) {
					case 1:
						hotelInfoViewModel.firstDayPrice = priceInfo.priceBasicInfoModel;
						break;
					case 2:
						if (hotelInfoResponseModel.hotelBasicInfoModel.hotelDataType == 2) {
							hotelInfoViewModel.avgPrice = priceInfo.priceBasicInfoModel;
						}
						break;
					case 3:
						hotelInfoViewModel.costPrice = priceInfo.priceBasicInfoModel;
						break;
					case 4:
						if (hotelInfoResponseModel.hotelBasicInfoModel.hotelDataType == 1
								|| hotelInfoResponseModel.hotelBasicInfoModel.hotelDataType == 3) {
							hotelInfoViewModel.avgPrice = priceInfo.priceBasicInfoModel;
						}
						break;
					}
				}
			}
			// 礼包信息
			if (hotelInfoResponseModel.ticketGiftList != null
					&& hotelInfoResponseModel.ticketGiftList.size() > 0) {
				for (TicketGiftEntityModel ticketEntitiy : hotelInfoResponseModel.ticketGiftList) {
					if (ticketEntitiy == null)
						continue;
					// The bitmap is matched as a whole value, so only the single-bit values 1, 2,
					// 4, 8 and 16 are routed. A combined value such as 3 matches no case and is
					// dropped. A later entry with the same value replaces an earlier one.
					switch (ticketEntitiy.promotTypeBitmap) {
					case 1:
						hotelInfoViewModel.cashGiftModel = ticketEntitiy;
						break;
					case 2:
						hotelInfoViewModel.cardGiftModel = ticketEntitiy;
						break;
					case 4:
						hotelInfoViewModel.vouchersGiftModel = ticketEntitiy;
						break;
					case 8:
						hotelInfoViewModel.couponsGiftModel = ticketEntitiy;
						break;
					case 16:
						hotelInfoViewModel.reduceGiftModel = ticketEntitiy;
						break;
					}
				}
			}
		}

		return hotelInfoViewModel;
	}

	/**
	 * Returns an empty list, never null, for null or empty input; because null elements are
	 * skipped, the result can be shorter than the input.
	 */
	public static ArrayList<WiseHotelInfoViewModel> transResponseModelToViewModelList(
			ArrayList<HotelInformationModel> hotelInfoResponseModelList) {
		ArrayList<WiseHotelInfoViewModel> hotelViewModelList = new ArrayList<WiseHotelInfoViewModel>();
		if (hotelInfoResponseModelList != null
				&& hotelInfoResponseModelList.size() > 0) {
			for (HotelInformationModel hotelInfoModel : hotelInfoResponseModelList) {
				if (hotelInfoModel == null)
					continue;
				hotelViewModelList
						.add(transResponseModelToViewModel(hotelInfoModel));
			}
		}
		return hotelViewModelList;
	}

	/**
	 * Unlike RoomPriceInfoViewModel, no nested model is cloned here; only the parent's clone
	 * result is returned.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
