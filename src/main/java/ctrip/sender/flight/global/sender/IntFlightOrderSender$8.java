/*
 * Handles a coupon check reply for one coupon view model. It marks the model valid, copies the
 * reply's extension, flag and type, takes the amount and deduction type from the first deduction
 * strategy, then puts the model at the head of cacheBean.additionalCouponList. The position given
 * at construction decides between moving an entry already in the list and inserting a new one.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.flightCommon.FlightCouponCheckResponse;
import ctrip.business.flightCommon.model.FlightDeductionStrategyModel;
import ctrip.business.flightCommon.model.FlightUserCouponInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

class IntFlightOrderSender$8 extends SenderCallBack {
	final IntFlightOrderSender sender;
	final FlightAdditionalCouponViewModel couponModel;
	final IntFlightOrderCacheBean cacheBean;
	/**
	 * A non-negative value is used as the index of the entry to remove before couponModel is
	 * inserted at index 0.
	 */
	final int position;

	@Override
	public boolean senderFail(SenderTask senderTask, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask senderTask, int index) {
		couponModel.isValid = true;
		FlightUserCouponInformationModel couponInfoModel = ((FlightCouponCheckResponse) senderTask
				.getResponseEntityArr()[index].getResponseBean()).couponInfoModel;
		couponModel.extension = couponInfoModel.extension;
		couponModel.flag = couponInfoModel.flag;
		couponModel.couponType = couponInfoModel.couponTypeID;
		FlightAdditionalCouponViewModel targetCoupon;
		Iterator iterator;
		if (couponInfoModel.deductionStrategyList != null) {
			targetCoupon = couponModel;
			iterator = couponInfoModel.deductionStrategyList.iterator();
			// only the first deduction strategy is used
			if (iterator.hasNext()) {
				FlightDeductionStrategyModel strategyModel = (FlightDeductionStrategyModel) iterator.next();

				targetCoupon = couponModel;
				// Same scaling as the coupon list reply: "12.5" becomes 1250, and an empty or null
				// string becomes 0.
				if (StringUtil.emptyOrNull(strategyModel.deductionAmount))
					targetCoupon.priceTypeAmount = new PriceType(0);
				else
					targetCoupon.priceTypeAmount = new PriceType(
							(int) (100F * (new BigDecimal(strategyModel.deductionAmount))
									.floatValue()));
				targetCoupon.deductionType = strategyModel.deductionType;
			}
		}
		// a known coupon moves to the front; a new one is filled in and inserted first
		if (position >= 0) {
			cacheBean.additionalCouponList.remove(position);
			cacheBean.additionalCouponList.add(0, couponModel);
		} else {
			couponModel.promotionID = couponInfoModel.promotionID;
			couponModel.couponCode = couponInfoModel.couponCode;
			couponModel.displayName = couponInfoModel.displayName;
			// The list is created only in this branch, where position is negative.
			if (cacheBean.additionalCouponList == null)
				cacheBean.additionalCouponList = new ArrayList<FlightAdditionalCouponViewModel>();
			cacheBean.additionalCouponList.add(0, couponModel);
		}

		return true;
	}

	IntFlightOrderSender$8(IntFlightOrderSender sender, FlightAdditionalCouponViewModel couponModel,
			int position, IntFlightOrderCacheBean cacheBean) {
		this.sender = sender;
		this.couponModel = couponModel;
		this.position = position;
		this.cacheBean = cacheBean;
	}
}
