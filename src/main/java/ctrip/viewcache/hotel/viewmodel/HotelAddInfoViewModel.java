/*
 * Converts a HotelAddInfoEntityModel into display fields: distance, special-price tag with its
 * remark, and customer score. The remark is not part of the response; it is looked up by tag key
 * through the HotelCacheableDB singleton.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.hotel.model.HotelAddInfoEntityModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;

public class HotelAddInfoViewModel extends ViewModel {
	
	/**
	 * 距离
	 */
	public String distanceRemark = "";
	
	/**
	 * 特价标记类型
	 */
	public int specialPriceTag = 0;
	
	/**
	 * 特价描述
	 */
	public String specialPriceRemark = "";
	
	/**
	 * 酒店点评
	 */
	public String customerPoint = "";
	
	/**
	 * A null response yields a model with all defaults. customerPoint passes through
	 * StringUtil.toSafeString, while distanceRemark is assigned directly.
	 */
	public static HotelAddInfoViewModel transResponseModelToViewModel(HotelAddInfoEntityModel response) {
		HotelAddInfoViewModel model = new HotelAddInfoViewModel();
		if (response != null) {
			model.distanceRemark = response.distanceRemark;
			model.customerPoint = StringUtil.toSafeString(response.customerPoint);
			if (response.specialPriceTagModel != null) {
				model.specialPriceTag = response.specialPriceTagModel.itemKey;
				HotelCacheableDB db = HotelCacheableDB.instance();
				model.specialPriceRemark = db.getRemarkSpecialOfferByID(response.specialPriceTagModel.itemKey);
			} else {
				// Without a tag model the tag falls back to 0 and the remark to empty, the same as
				// the field defaults.
				model.specialPriceTag = 0;
				model.specialPriceRemark = "";
			}
		}
		return model;
	}
}
