/*
 * Holds whether the user is a vendor member and, if so, the platform's own room offered alongside.
 * clone() adds nothing to the base copy.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

public class HotelVendorMemberInfoViewModel extends ViewModel {
	public boolean isVendorMember = false;			//是否是同行会员
	public boolean hasCtripRoom = false;			//是否有本平台房型
	public HotelRoomInfoViewModel ctripRoom = new HotelRoomInfoViewModel();//本平台的房型

	@Override
	public Object clone() throws CloneNotSupportedException {
		HotelVendorMemberInfoViewModel cloneObj = null;
		// No field is reassigned after the base copy, so the copy's ctripRoom is whatever
		// ViewModel.clone() leaves there.
		cloneObj = (HotelVendorMemberInfoViewModel) super.clone();
		return cloneObj;
	}
}
