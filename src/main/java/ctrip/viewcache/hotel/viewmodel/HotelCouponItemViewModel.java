/*
 * Describes one entry of the hotel coupon picker. Two factory methods build fixed entries for not
 * using a coupon and for typing a code, with itemIDs "-1" and "-2". transResponseModelToViewModel
 * maps one promotion from the response using the ID the caller passes in.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.model.HotelPromotionItemModel;

/** 
 * 酒店优惠券详情viewModel
 */
public class HotelCouponItemViewModel extends ViewModel {
	public enum CouponTypeEnum {
		CouponNoUse,   	// 不使用优惠券   
		CouponInput,		// 输入优惠券号码
		CouponNormal, 	// 普通优惠券
		CouponNoCode  	// 免输码优惠券
	}
	
	public CouponTypeEnum	itemType				= CouponTypeEnum.CouponNoUse;
	public String 		itemID 					= "";
	public String 		title 					= "";
	public String 		echoTitle 				= "";
	public String 		activityDescription 	= "";
	public PriceType 	amount					= new PriceType();
	public String 		couponCode 				= "";
	/**
	 * Flag bits copied from the promotion. Bit 0x1 marks a no-code coupon, and
	 * HotelCouponsSelectorViewModel reads bit 0x2.
	 */
	public int 			property;
	public String 		couponID 				= "";
	/**
	 * 获取不使用优惠券
	 */
	public static HotelCouponItemViewModel getNoUseCouponModel() {
		HotelCouponItemViewModel itemModel = new HotelCouponItemViewModel();
		itemModel.itemType = CouponTypeEnum.CouponNoUse;
		itemModel.itemID = "-1";
		itemModel.title = "不使用优惠券";
		itemModel.echoTitle = "不使用";
		return itemModel;
	}
	
	/**
	 * 获取直接输入优惠券的model
	 */
	public static HotelCouponItemViewModel getDirectCouponModel() {
		HotelCouponItemViewModel itemModel = new HotelCouponItemViewModel();
		itemModel.itemType = CouponTypeEnum.CouponInput;
		itemModel.itemID = "-2";
		itemModel.title = "输入优惠券码";
		return itemModel;
	}

	public static HotelCouponItemViewModel transResponseModelToViewModel(HotelPromotionItemModel model,
			int itemID) {
		HotelCouponItemViewModel itemModel = new HotelCouponItemViewModel();
		
		// additionalInfoModel must be non-null here. Bit 0x1 decides the type: property 3 gives 3
		// & 1 = 1, so CouponNoCode, while property 2 gives 0, so CouponNormal.
		if ((model.additionalInfoModel.property & 0x00000001) == 0x00000001) {
			itemModel.itemType = CouponTypeEnum.CouponNoCode;
		} else {
			itemModel.itemType = CouponTypeEnum.CouponNormal;
		}
		
		// The ID is the decimal text of the caller's number. HotelCouponsSelectorViewModel counts
		// from 0 upward, so these IDs differ from the fixed entries' "-1" and "-2".
		itemModel.itemID = String.valueOf(itemID);
		itemModel.title = model.additionalInfoModel.title;
		itemModel.echoTitle = model.additionalInfoModel.title;
		itemModel.activityDescription = model.additionalInfoModel.desription;
		// amount shares the response's PriceType object.
		itemModel.amount = model.amount;
		itemModel.couponCode = model.additionalInfoModel.code;
		itemModel.property = model.additionalInfoModel.property;
		itemModel.couponID = model.additionalInfoModel.iD;
		
		return itemModel;
	}

	@Override
	public Object clone() {
		// If super.clone throws, this fresh default instance is returned instead.
		HotelCouponItemViewModel cloneModel = new HotelCouponItemViewModel();
		try {
			cloneModel = (HotelCouponItemViewModel)super.clone();
			
			// The clone gets a new PriceType with only priceValue copied, so changing its amount
			// does not touch the original's.
			cloneModel.amount = new PriceType();
			cloneModel.amount.priceValue = this.amount.priceValue;
			
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
	
}
