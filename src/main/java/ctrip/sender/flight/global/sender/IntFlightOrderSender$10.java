/*
 * Success callback for a booking check request that copies the returned check number into the
 * cached order bean's QTE info model so later steps can read it from the bean.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.intFlight.IntlFlightBookingCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;

class IntFlightOrderSender$10 extends SenderCallBack {
    final IntFlightOrderSender sender;
    final IntFlightOrderCacheBean bean;

    IntFlightOrderSender$10( IntFlightOrderSender sender,  IntFlightOrderCacheBean bean) {
        this.sender = sender;
        this.bean = bean;
	}

    @Override
    public boolean senderSuccess( SenderTask senderTask,  int responseIndex) {
         // The cast assumes the entity at responseIndex holds an IntlFlightBookingCheckResponse;
         // any other bean type throws ClassCastException here.
         IntlFlightBookingCheckResponse response = (IntlFlightBookingCheckResponse) senderTask.getResponseEntityArr()[responseIndex].getResponseBean();
        this.bean.qTEInfoModel.qTESnNo = response.checkNo;
        return true;
    }

    @Override
    public boolean senderFail( SenderTask senderTask,  int responseIndex) {
        // On failure the bean is left untouched.
        return false;
    }
}
