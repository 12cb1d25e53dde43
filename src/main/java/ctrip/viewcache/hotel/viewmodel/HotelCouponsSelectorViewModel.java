/*
 * Holds the state of the hotel coupon picker. handleCouponsInfo fills it from promotion items,
 * splitting coupons into visible and hidden lists. When any coupon exists, it also sets up the
 * fixed no-use and input entries and selects no-use. sortCouponList later moves the chosen coupon
 * to the front of the visible list. clean resets the lists and fixed entries but leaves couponHelp
 * and noCouponRemark as they are.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.HotelPromotionTypeEnum;
import ctrip.business.hotel.model.HotelPromotionItemModel;

import java.util.ArrayList;
import java.util.Iterator;

/** 
 * 酒店优惠券选择决策ViewModel
 */
public class HotelCouponsSelectorViewModel extends ViewModel {
	public ArrayList<HotelCouponItemViewModel>  couponsList  			= new ArrayList<HotelCouponItemViewModel>();
	public ArrayList<HotelCouponItemViewModel>  noShowCouponsList  		= new ArrayList<HotelCouponItemViewModel>();
	
	public HotelCouponItemViewModel noUseCouponItem	  					= new HotelCouponItemViewModel();
	public HotelCouponItemViewModel inputCouponItem	  					= new HotelCouponItemViewModel();
	public HotelCouponItemViewModel selectCouponItem	  				= new HotelCouponItemViewModel();
	public String couponHelp	= "";
	public String noCouponRemark = "";
	
	public static boolean handleCouponsInfo(HotelCouponsSelectorViewModel selectorViewModel,
			ArrayList<HotelPromotionItemModel> promotionItemList) {
		
		boolean isHaveCoupons 	= false;	// 判断当前是否有优惠券

		// Each accepted coupon takes the next number from 0 upward, hidden ones included, so IDs
		// are distinct within one call.
		int itemModelID = 0;
		for (HotelPromotionItemModel promoModel : promotionItemList) {
			if(promoModel != null){		
				// Only promotions of type Y that carry additional info become coupons; null
				// entries and other types are dropped.
				if (promoModel.type == HotelPromotionTypeEnum.Y && promoModel.additionalInfoModel != null) {
					HotelCouponItemViewModel itemModel = HotelCouponItemViewModel.transResponseModelToViewModel(promoModel, itemModelID++);
					
					// Bit 0x2 hides a coupon: property 2 or 3 goes to noShowCouponsList, while
					// property 0 or 1 goes to couponsList.
					if ((itemModel.property & 0x00000002) == 0x00000002) {
						selectorViewModel.noShowCouponsList.add(itemModel);
						continue;
					}
					// Items are appended to whatever the lists already hold, so calling this twice
					// without clean adds them again.
					selectorViewModel.couponsList.add(itemModel);
				}
			}	
		}

		// Hidden coupons alone are enough to count as having coupons.
		if (selectorViewModel.couponsList.size() > 0 || selectorViewModel.noShowCouponsList.size() > 0) {
			isHaveCoupons = true;
			selectorViewModel.inputCouponItem = HotelCouponItemViewModel.getDirectCouponModel();
			
			selectorViewModel.noUseCouponItem = HotelCouponItemViewModel.getNoUseCouponModel();
			// The selection is the same object as noUseCouponItem. Its type is CouponNoUse, so
			// sortCouponList leaves the list alone until a coupon is chosen.
			selectorViewModel.selectCouponItem = selectorViewModel.noUseCouponItem;
		}
		
		// When no coupon was found, the fixed entries, selection and help text are left untouched
		// and false is returned.
		if (isHaveCoupons) {
			// 获取帮助说明
			selectorViewModel.couponHelp = HotelDBUtils.getRemarkSpecialOffer(150014);
		}
		
		return isHaveCoupons;
	}
	
	@Override
	public void clean() {
		this.couponsList = new ArrayList<HotelCouponItemViewModel>();
		this.noShowCouponsList = new ArrayList<HotelCouponItemViewModel>();
		this.noUseCouponItem = HotelCouponItemViewModel.getNoUseCouponModel();
		this.inputCouponItem = HotelCouponItemViewModel.getDirectCouponModel();
		this.selectCouponItem= this.noUseCouponItem;
		this.noShowCouponsList	= new ArrayList<HotelCouponItemViewModel>();
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	/**
	 * 将选择的优惠券提前(保证couponsList列表的第一个是选择的)
	 */
	public void sortCouponList(){
		// Only a CouponNormal or CouponNoCode selection is moved. The no-use and input entries
		// cause no reordering.
		if(selectCouponItem != null && (selectCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNormal || selectCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNoCode)){

			if(couponsList.size() > 1){//只有一个元素的情况 无需排序
				HotelCouponItemViewModel firstCouponModel = couponsList.get(0);
				// Matching is by itemID, not identity, so a selection that is a clone still finds
				// its list entry.
				if(firstCouponModel != null && firstCouponModel.itemID.equals(selectCouponItem.itemID)){
					//默认选择的第一个   无需排序
				}else{
					HotelCouponItemViewModel selectCouponVM = null;
					for (Iterator<HotelCouponItemViewModel> it = couponsList.iterator(); it.hasNext();) {
						HotelCouponItemViewModel itemVM = it.next();
						if(itemVM != null && itemVM.itemID.equals(selectCouponItem.itemID)){
							selectCouponVM = itemVM;
							break;
						}
					}
					// For example, IDs [0, 1, 2] with "2" selected become [2, 0, 1]. If no entry
					// matches, the list stays as it was.
					if(selectCouponVM != null){
						couponsList.remove(selectCouponVM);
						couponsList.add(0, selectCouponVM);
					}
				}
			}
		}
	}
}
