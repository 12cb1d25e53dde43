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

/**
 * Applies the result of checking one coupon and moves it to the front of the cached coupon list.
 */
class FlightDetailBaseSender$15 extends SenderCallBack {
    final FlightDetailBaseSender this$0;
    final FlightDetailBaseCacheBean val$cacheBean;
    final FlightAdditionalCouponViewModel val$couponViewModel;
    final int val$index;

    FlightDetailBaseSender$15(FlightDetailBaseSender flightdetailbasesender, FlightAdditionalCouponViewModel flightadditionalcouponviewmodel, int i, FlightDetailBaseCacheBean flightdetailbasecachebean) {
        this$0 = flightdetailbasesender;
        val$couponViewModel = flightadditionalcouponviewmodel;
        val$index = i;
        val$cacheBean = flightdetailbasecachebean;
    }

    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    /**
     * On success the coupon is marked valid and takes the server's extension, flag and type.
     */
    public boolean senderSuccess(SenderTask sendertask, int i) {
        FlightCouponCheckResponse flightcouponcheckresponse = (FlightCouponCheckResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
        FlightUserCouponInformationModel flightusercouponinformationmodel = flightcouponcheckresponse.couponInfoModel;
        val$couponViewModel.isValid = true;
        val$couponViewModel.extension = flightusercouponinformationmodel.extension;
        val$couponViewModel.flag = flightusercouponinformationmodel.flag;
        val$couponViewModel.couponType = flightusercouponinformationmodel.couponTypeID;
        // As with coupon search, only the first deduction strategy sets the amount and type;
        // "8.00" becomes 800 cents, empty becomes 0.
        if(flightusercouponinformationmodel.deductionStrategyList != null) {
            Iterator iterator = flightusercouponinformationmodel.deductionStrategyList.iterator();
            if(iterator.hasNext()) {
                FlightDeductionStrategyModel flightdeductionstrategymodel = (FlightDeductionStrategyModel)iterator.next();
                if(StringUtil.isEmpty(flightdeductionstrategymodel.deductionAmount))
                    val$couponViewModel.priceTypeAmount = new PriceType(0);
                else
                    val$couponViewModel.priceTypeAmount = new PriceType((int)((new BigDecimal(flightdeductionstrategymodel.deductionAmount)).floatValue() * 100F));
                val$couponViewModel.deductionType = flightdeductionstrategymodel.deductionType;
            }
        }
        // A non-negative index means the coupon is already listed: its old slot is removed and it
        // is reinserted at the head, so the index must still point at it.
        if(val$index >= 0) {
            val$cacheBean.flightOrderViewModel.additionalCouponList.remove(val$index);
            val$cacheBean.flightOrderViewModel.additionalCouponList.add(0, val$couponViewModel);
        } else {
            val$couponViewModel.promotionID = flightusercouponinformationmodel.promotionID;
            val$couponViewModel.couponCode = flightusercouponinformationmodel.couponCode;
            val$couponViewModel.displayName = flightusercouponinformationmodel.displayName;
            if(val$cacheBean.flightOrderViewModel.additionalCouponList == null)
                val$cacheBean.flightOrderViewModel.additionalCouponList = new ArrayList();
            val$cacheBean.flightOrderViewModel.additionalCouponList.add(0, val$couponViewModel);
        }
        return true;
    }
}
