/*
 * Callback for a single coupon check. On success it fills couponViewModel from the response's
 * couponInfoModel and marks it valid. It then places that model at the front of the cache bean's
 * additionalCouponList. A non-negative index means the coupon is already in the list at that
 * position, so it is moved there. A negative index means the coupon is new, so it gets its
 * identity fields and is prepended. On failure it returns false and neither the model nor the list
 * is touched.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.flightCommon.FlightCouponCheckResponse;
import ctrip.business.flightCommon.model.FlightDeductionStrategyModel;
import ctrip.business.flightCommon.model.FlightUserCouponInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

class FlightDetailBaseSender$15 extends SenderCallBack {
    final FlightDetailBaseSender sender;
    final FlightDetailBaseCacheBean cacheBean;
    /**
     * The view model being checked; this callback updates it in place instead of building a new
     * one.
     */
    final FlightAdditionalCouponViewModel couponViewModel;
    /**
     * Position of couponViewModel in additionalCouponList, or a negative value when the coupon is
     * not in the list yet.
     */
    final int index;

    FlightDetailBaseSender$15(FlightDetailBaseSender flightdetailbasesender, FlightAdditionalCouponViewModel flightadditionalcouponviewmodel, int i, FlightDetailBaseCacheBean flightdetailbasecachebean) {
        sender = flightdetailbasesender;
        couponViewModel = flightadditionalcouponviewmodel;
        index = i;
        cacheBean = flightdetailbasecachebean;
    }

    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    public boolean senderSuccess(SenderTask sendertask, int i) {
        FlightCouponCheckResponse flightcouponcheckresponse = (FlightCouponCheckResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
        FlightUserCouponInformationModel flightusercouponinformationmodel = flightcouponcheckresponse.couponInfoModel;
        // isValid is set before any field is read, and couponInfoModel is dereferenced without a
        // null check.
        couponViewModel.isValid = true;
        couponViewModel.extension = flightusercouponinformationmodel.extension;
        couponViewModel.flag = flightusercouponinformationmodel.flag;
        couponViewModel.couponType = flightusercouponinformationmodel.couponTypeID;
        // As in the coupon list callback, only the first deduction strategy sets the amount. An
        // amount of "8" becomes 800 hundredths, and an empty string becomes 0.
        if(flightusercouponinformationmodel.deductionStrategyList != null) {
            Iterator iterator = flightusercouponinformationmodel.deductionStrategyList.iterator();
            if(iterator.hasNext()) {
                FlightDeductionStrategyModel flightdeductionstrategymodel = (FlightDeductionStrategyModel)iterator.next();
                if(StringUtil.isEmpty(flightdeductionstrategymodel.deductionAmount))
                    couponViewModel.priceTypeAmount = new PriceType(0);
                else
                    couponViewModel.priceTypeAmount = new PriceType((int)((new BigDecimal(flightdeductionstrategymodel.deductionAmount)).floatValue() * 100F));
                couponViewModel.deductionType = flightdeductionstrategymodel.deductionType;
            }
        }
        // The existing entry is moved to the front. For example, with list [A, B, C] and index 2,
        // removing gives [A, B] and inserting gives [X, A, B]. Here the list is assumed to be
        // non-null, and promotionID, couponCode and displayName keep the values already on the
        // model.
        if(index >= 0) {
            cacheBean.flightOrderViewModel.additionalCouponList.remove(index);
            cacheBean.flightOrderViewModel.additionalCouponList.add(0, couponViewModel);
        } else {
            couponViewModel.promotionID = flightusercouponinformationmodel.promotionID;
            couponViewModel.couponCode = flightusercouponinformationmodel.couponCode;
            couponViewModel.displayName = flightusercouponinformationmodel.displayName;
            // Only the new-coupon branch creates the list when it is missing.
            if(cacheBean.flightOrderViewModel.additionalCouponList == null)
                cacheBean.flightOrderViewModel.additionalCouponList = new ArrayList();
            cacheBean.flightOrderViewModel.additionalCouponList.add(0, couponViewModel);
        }
        return true;
    }
}
