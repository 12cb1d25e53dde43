/*
 * Handles a coupon balance query: success replaces cacheBean's couponBalance object with the
 * reply's availableAmount, and failure writes the fixed value 9999900 into the existing balance's
 * priceValue and returns false.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.system.CustomerCouponSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;

class IntFlightOrderSender$4 extends SenderCallBack {
	final IntFlightOrderSender sender;
	final IntFlightOrderCacheBean cacheBean;

	@Override
	public boolean senderFail(SenderTask senderTask, int index) {
		// the balance query failed: fall back to a fixed large balance
		this.cacheBean.flightCouponInfoModel.couponBalance.priceValue = 9999900;
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask senderTask, int index) {
		CustomerCouponSearchResponse response = (CustomerCouponSearchResponse) senderTask
				.getResponseEntityArr()[index].getResponseBean();
		// The whole PriceType reference is swapped here, while the failure path only changes the
		// priceValue field of whatever object is already cached.
		cacheBean.flightCouponInfoModel.couponBalance = response.availableAmount;
		return true;
	}

	IntFlightOrderSender$4(IntFlightOrderSender sender,
			IntFlightOrderCacheBean cacheBean) {
		this.sender = sender;
		this.cacheBean = cacheBean;
	}

}
