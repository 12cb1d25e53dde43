/*
 * Turns a valid-coupon search reply into coupon view models appended to
 * cacheBean.additionalCouponList. Each coupon's promotion id, code, type, extension, display name
 * and flag are copied, and the deduction amount and type come from its first strategy. A null
 * coupon list adds nothing; the method returns true on success and false on failure.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.flightCommon.FlightValidCouponListSearchResponse;
import ctrip.business.flightCommon.model.FlightDeductionStrategyModel;
import ctrip.business.flightCommon.model.FlightUserCouponInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;

import java.math.BigDecimal;
import java.util.Iterator;

class IntFlightOrderSender$6 extends SenderCallBack {
	final IntFlightOrderSender sender;
	final IntFlightOrderCacheBean cacheBean;

	@Override
	public boolean senderFail(SenderTask senderTask, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask senderTask, int index) {
		FlightValidCouponListSearchResponse response = (FlightValidCouponListSearchResponse) senderTask
				.getResponseEntityArr()[index].getResponseBean();
		// Entries are appended without clearing the list first, so models from earlier calls stay
		// ahead of these ones.
		if (response.couponList != null) {
			Iterator couponIterator = response.couponList.iterator();
			while (couponIterator.hasNext()) {
				FlightUserCouponInformationModel couponInfoModel = (FlightUserCouponInformationModel) couponIterator
						.next();
				FlightAdditionalCouponViewModel couponViewModel = new FlightAdditionalCouponViewModel();

				couponViewModel.promotionID = couponInfoModel.promotionID;
				couponViewModel.couponCode = couponInfoModel.couponCode;
				couponViewModel.couponType = couponInfoModel.couponTypeID;
				couponViewModel.extension = couponInfoModel.extension;
				couponViewModel.displayName = couponInfoModel.displayName;
				couponViewModel.flag = couponInfoModel.flag;
				// With no strategy list, or an empty one, priceTypeAmount and deductionType keep
				// the defaults of the new view model.
				if (couponInfoModel.deductionStrategyList != null) {
					Iterator iterator = couponInfoModel.deductionStrategyList.iterator();
					// only the first deduction strategy is used
					if (iterator.hasNext()) {
						FlightDeductionStrategyModel strategyModel = (FlightDeductionStrategyModel) iterator
								.next();
						// An empty or null amount string gives 0; otherwise the decimal string is
						// scaled by 100, so "12.5" becomes a PriceType of 1250.
						if (StringUtil.emptyOrNull(strategyModel.deductionAmount)) {
							couponViewModel.priceTypeAmount = new PriceType(0);
						} else {
							couponViewModel.priceTypeAmount = new PriceType(
									(int) (100F * (new BigDecimal(strategyModel.deductionAmount))
											.floatValue()));
						}
						couponViewModel.deductionType = strategyModel.deductionType;
					}
				}
				cacheBean.additionalCouponList.add(couponViewModel);
			}
		}
		return true;
	}

	IntFlightOrderSender$6(IntFlightOrderSender sender,
			IntFlightOrderCacheBean cacheBean) {
		this.sender = sender;
		this.cacheBean = cacheBean;
	}
}
