/*
 * After a hotel order detail search succeeds, copies the hotel and order IDs into the
 * comment-submission cache bean given at construction and stores a T or F flag for that order in
 * the database.
 */
package ctrip.sender.system;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.hotel.HotelOrderDetailSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.myctrip.HotelCommentsSubmitCacheBean;

class LoadSender$38 extends SenderCallBack {
	
	final LoadSender sender;
	final HotelCommentsSubmitCacheBean cacheBean;

	LoadSender$38(LoadSender sender, HotelCommentsSubmitCacheBean hotelCommentsSubmitCacheBean) {
		this.sender = sender;
		this.cacheBean = hotelCommentsSubmitCacheBean;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		HotelOrderDetailSearchResponse orderDetailSearchResponse = (HotelOrderDetailSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
		this.cacheBean.hotelIdComment = orderDetailSearchResponse.hotelId;
		this.cacheBean.orderId = orderDetailSearchResponse.orderID;
		// Only bit 0 of flag decides the stored value: flag 3 gives T, flag 2 gives F; other bits
		// are ignored.
		if ((orderDetailSearchResponse.flag & 1) == 1) {
			// The long order ID is passed as its decimal string.
			DatabaseAccess.updateHotelOrderFlag(Long.toString(orderDetailSearchResponse.orderID), "T");
		} else {
			DatabaseAccess.updateHotelOrderFlag(Long.toString(orderDetailSearchResponse.orderID), "F");
		}
		return true;
	}
}
