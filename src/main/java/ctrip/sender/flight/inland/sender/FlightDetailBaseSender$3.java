/*
 * Handles a customer coupon search by writing the available balance into the coupon info of the
 * cached order model.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.system.CustomerCouponSearchResponse;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;

class FlightDetailBaseSender$3 extends SenderCallBack {
    final FlightDetailBaseSender sender;
    final FlightDetailBaseCacheBean cacheBean;

    FlightDetailBaseSender$3(FlightDetailBaseSender flightDetailBaseSender, FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        this.sender = flightDetailBaseSender;
        this.cacheBean = flightDetailBaseCacheBean;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        // On failure the balance's price value is set to 99999, and the callback still reports
        // false.
        this.cacheBean.flightOrderViewModel.flightCouponInfoModel.couponBalance.priceValue = 99999;
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[i];
        // A null response counts as success and leaves the balance unchanged.
        if (responseEntity == null) {
            return true;
        }
        // Assigns the response's availableAmount as the new coupon balance.
        this.cacheBean.flightOrderViewModel.flightCouponInfoModel.couponBalance = ((CustomerCouponSearchResponse) responseEntity.getResponseBean()).availableAmount;
        return true;
    }
}
