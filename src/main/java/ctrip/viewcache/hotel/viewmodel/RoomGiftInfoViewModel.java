/*
 * Gathers every benefit attached to a room rate: stored-value card, coupon, threshold and direct
 * discounts, gift, promotion, and a list of further coupons. Each benefit is a RoomGiftViewModel.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class RoomGiftInfoViewModel extends ViewModel{
	public RoomGiftViewModel	cardTicket     = new RoomGiftViewModel();    //储值卡
	public RoomGiftViewModel	couponTicket   = new RoomGiftViewModel();    //优惠券
	
	public RoomGiftViewModel	straightBackTicket = new RoomGiftViewModel();  //满减优惠券 
	public RoomGiftViewModel	reduceTicket	= new RoomGiftViewModel();   //直降券
	
	public RoomGiftViewModel	giftTicket	= new RoomGiftViewModel();   //赠品               
	public RoomGiftViewModel	promotionTicket	= new RoomGiftViewModel();   //促销
	/**
	 * Unlike the single pre-created slots above, this list starts empty and can hold any number of
	 * coupons.
	 */
	public ArrayList<RoomGiftViewModel>	favourTicketList	= new ArrayList<RoomGiftViewModel>();   //各种优惠券

	@Override
	public Object clone() throws CloneNotSupportedException {
		RoomGiftInfoViewModel cloneObj = null;
		// The slots and the list are not re-created, so nested objects depend entirely on
		// ViewModel.clone().
		cloneObj = (RoomGiftInfoViewModel) super.clone();
		return cloneObj;
	}
}
