/*
 * Handles the reply to an international flight order creation request and copies its outcome into
 * two cache beans. Result codes 2, 1 and 3 map to OUTTIME, FAIL and BOOKING_FAIL, store the reply
 * message and return false; any other code counts as success. On success cacheBean gets the coupon
 * flag, guid, reminder, rebate data, payment fields and the per-order list with its summed total,
 * while otherBean gets only the message, that list and the total, and true is returned. senderFail
 * returns false and writes nothing.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.flight.model.FlightCreateOrderInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.IntlFlightOrderCreateResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.enumclass.OrderSubmitResultEnum;
import ctrip.sender.flight.common.model.FlightOrderPaymentInfoViewModel;
import ctrip.sender.flight.common.model.OrderInfoViewModel;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;
import ctrip.viewcache.home.HomeCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

class IntFlightOrderSender$22 extends SenderCallBack {

	final IntFlightOrderSender sender;
	final IntFlightOrderCacheBean cacheBean;
	/**
	 * On success this bean receives only the result message, the order list and the total, not the
	 * payment, rebate or coupon data.
	 */
	final IntFlightOrderCacheBean otherBean;

	IntFlightOrderSender$22(IntFlightOrderSender sender, IntFlightOrderCacheBean cacheBean,
			IntFlightOrderCacheBean otherBean) {
		this.sender = sender;
		this.cacheBean = cacheBean;
		this.otherBean = otherBean;
	}

	@Override
	public boolean senderFail(SenderTask senderTask, int i) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask senderTask, int i) {
		IntlFlightOrderCreateResponse response = (IntlFlightOrderCreateResponse) senderTask
				.getResponseEntityArr()[i].getResponseBean();
		@SuppressWarnings("rawtypes")
		ArrayList orderInfoList;
		if (response.result == 2) {
			cacheBean.orderResult = OrderSubmitResultEnum.OUTTIME;
			cacheBean.flightOrderResultInfoModel.orderResultMsg = response.resultMessage;
		} else if (response.result == 1) {
			cacheBean.orderResult = OrderSubmitResultEnum.FAIL;
			cacheBean.flightOrderResultInfoModel.orderResultMsg = response.resultMessage;
		} else if (response.result == 3) {
			cacheBean.orderResult = OrderSubmitResultEnum.BOOKING_FAIL;
			cacheBean.flightOrderResultInfoModel.orderResultMsg = response.resultMessage;
		} else {
			boolean flag = false;
			// hasCoupon is true only when the reply has a rebate code and a positive day count and
			// the order used a coupon with a positive balance; a null or empty day string stops
			// the chain before parseInt runs.
			if (response.rebateInfoModel != null
					&& response.rebateInfoModel.rebateCode != null
					&& response.rebateInfoModel.rebateLimitDay != null
					&& response.rebateInfoModel.rebateLimitDay.length() > 0
					&& Integer.parseInt(response.rebateInfoModel.rebateLimitDay) > 0
					&& cacheBean.flightCouponInfoModel.isUsedCoupon
					&& cacheBean.flightCouponInfoModel.usedCouponBalance.priceValue > 0)
				cacheBean.flightOrderResultInfoModel.hasCoupon = true;
			else
				cacheBean.flightOrderResultInfoModel.hasCoupon = false;
			cacheBean.flightOrderResultInfoModel.guid = response.gUID;
			cacheBean.flightOrderResultInfoModel.reminder = response.reminder;
			// These reads run only when rebateInfoModel is present.
			if (response.rebateInfoModel != null) {
				cacheBean.flightOrderResultInfoModel.validCode = response.rebateInfoModel.rebateCode;
				cacheBean.flightOrderResultInfoModel.rebateShareExpire = response.rebateInfoModel.rebateLimitDay;
			}
			cacheBean.flightOrderPaymentInfoModel.externalNo = response.externalNo;
			cacheBean.flightOrderPaymentInfoModel.payExpired = response.payExpired;
			FlightOrderPaymentInfoViewModel paymentInfoModel = cacheBean.flightOrderPaymentInfoModel;
			// the lowest bit of the response flag marks the pay risk check as open
			if ((response.flag & 1L) == 1L)
				flag = true;
			paymentInfoModel.isOpenPayRiskFlag = flag;
			// Reset to zero on every successful order creation, before the order list is built.
			HomeCacheBean.getInstance().lastUserSummaryRefreshTime = 0L;
			orderInfoList = new ArrayList();
			PriceType totalPrice = new PriceType();
			FlightCreateOrderInformationModel orderModel;
			// The update clause runs after each loop body, so each order's price is added once its
			// view entry exists; orders priced 1000 and 500 give a priceValue of 1500.
			for (Iterator iterator = response.orderList.iterator(); iterator
					.hasNext(); totalPrice.priceValue += orderModel.price.priceValue) {
				orderModel = (FlightCreateOrderInformationModel) iterator.next();
				OrderInfoViewModel orderInfo = new OrderInfoViewModel();
				orderInfo.orderID = orderModel.orderID;
				orderInfo.departDate = orderModel.departDate;
				// Adult and any other order type share one description string; only Child gets a
				// different one.
				switch (orderModel.orderType) {
				case Adult:
					orderInfo.orderDescription = "\u6210\u4EBA\u8BA2\u5355:";
					break;

				case Child:
					orderInfo.orderDescription = "\u513F\u7AE5\u8BA2\u5355:";
					break;

				default:
					orderInfo.orderDescription = "\u6210\u4EBA\u8BA2\u5355:";
					break;
				}
				orderInfoList.add(orderInfo);
			}

			cacheBean.flightOrderResultInfoModel.orderInfoViewModelList = orderInfoList;
			cacheBean.flightOrderResultInfoModel.orderTotalAmount = totalPrice.getPriceValueForDisplay();
			otherBean.flightOrderResultInfoModel.orderResultMsg = response.resultMessage;
			// Both beans hold the same list instance, so a change made through one bean is seen
			// through the other.
			otherBean.flightOrderResultInfoModel.orderInfoViewModelList = orderInfoList;
			otherBean.flightOrderResultInfoModel.orderTotalAmount = totalPrice.getPriceValueForDisplay();
			cacheBean.supportPaymentInfoModel = response.paymentInfoModel;

			return true;
		}
		return false;
	}
}
