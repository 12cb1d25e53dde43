/*
 * Callback for a valid-coupon list search. On success it converts each
 * FlightUserCouponInformationModel in the response into a FlightAdditionalCouponViewModel and
 * appends it to the cache bean's order view model additionalCouponList. Identity and display
 * fields are copied one to one. The amount and deduction type come from the coupon's first
 * deduction strategy, with the amount turned into a whole-number PriceType. On failure it returns
 * false and the cache is left as it was.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.flightCommon.FlightValidCouponListSearchResponse;
import ctrip.business.flightCommon.model.FlightDeductionStrategyModel;
import ctrip.business.flightCommon.model.FlightUserCouponInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;

import java.math.BigDecimal;
import java.util.Iterator;

class FlightDetailBaseSender$13 extends SenderCallBack {
    final FlightDetailBaseSender sender;
    final FlightDetailBaseCacheBean cacheBean;

    FlightDetailBaseSender$13(FlightDetailBaseSender flightdetailbasesender, FlightDetailBaseCacheBean flightdetailbasecachebean) {
        sender = flightdetailbasesender;
        cacheBean = flightdetailbasecachebean;
    }

    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    public boolean senderSuccess(SenderTask sendertask, int i) {
        FlightValidCouponListSearchResponse flightvalidcouponlistsearchresponse = (FlightValidCouponListSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
        // A null couponList is treated as no coupons: nothing is added and the call still reports
        // success.
        if(flightvalidcouponlistsearchresponse.couponList != null) {
            FlightUserCouponInformationModel flightusercouponinformationmodel;
            FlightAdditionalCouponViewModel flightadditionalcouponviewmodel;
            // The for-update clause appends each finished view model after its body runs.
            // additionalCouponList is never created or cleared here, so it must already exist, and
            // repeated successes keep adding to the entries already in it.
            for(Iterator iterator = flightvalidcouponlistsearchresponse.couponList.iterator(); iterator.hasNext(); cacheBean.flightOrderViewModel.additionalCouponList.add(flightadditionalcouponviewmodel)) {
                flightusercouponinformationmodel = (FlightUserCouponInformationModel)iterator.next();
                flightadditionalcouponviewmodel = new FlightAdditionalCouponViewModel();
                flightadditionalcouponviewmodel.promotionID = flightusercouponinformationmodel.promotionID;
                flightadditionalcouponviewmodel.couponCode = flightusercouponinformationmodel.couponCode;
                flightadditionalcouponviewmodel.couponType = flightusercouponinformationmodel.couponTypeID;
                flightadditionalcouponviewmodel.extension = flightusercouponinformationmodel.extension;
                flightadditionalcouponviewmodel.displayName = flightusercouponinformationmodel.displayName;
                flightadditionalcouponviewmodel.flag = flightusercouponinformationmodel.flag;
                // With a null or empty strategy list, priceTypeAmount and deductionType are not
                // set by this method.
                if(flightusercouponinformationmodel.deductionStrategyList != null) {
                    Iterator strategyIterator = flightusercouponinformationmodel.deductionStrategyList.iterator();
                    // Only the first deduction strategy is read; any further strategies in the
                    // list are ignored.
                    if(strategyIterator.hasNext()) {
                        FlightDeductionStrategyModel flightdeductionstrategymodel = (FlightDeductionStrategyModel)strategyIterator.next();
                        // An empty amount string becomes PriceType(0). Otherwise the decimal text
                        // is scaled by 100 and truncated by the int cast. For example, "12.5"
                        // gives 12.5f * 100 = 1250, so the result is PriceType(1250). Text that
                        // BigDecimal cannot parse throws NumberFormatException.
                        if(StringUtil.isEmpty(flightdeductionstrategymodel.deductionAmount))
                            flightadditionalcouponviewmodel.priceTypeAmount = new PriceType(0);
                        else
                            flightadditionalcouponviewmodel.priceTypeAmount = new PriceType((int)((new BigDecimal(flightdeductionstrategymodel.deductionAmount)).floatValue() * 100F));
                        flightadditionalcouponviewmodel.deductionType = flightdeductionstrategymodel.deductionType;
                    }
                }
            }

        }
        // Reports success whether zero, some or all coupons were added.
        return true;
    }
}
