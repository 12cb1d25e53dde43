/*
 * Success callback for the repeat-order check that copies the server's result flag and message
 * into the cached order bean's repeat info model.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flightCommon.FlightRepeatOrderCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;

class IntFlightOrderSender$13 extends SenderCallBack {
    final IntFlightOrderSender sender;
    final IntFlightOrderCacheBean bean;

    IntFlightOrderSender$13( IntFlightOrderSender sender,  IntFlightOrderCacheBean bean) {
        this.sender = sender;
        this.bean = bean;
	}

    @Override
    public boolean senderSuccess( SenderTask senderTask,  int responseIndex) {
         ResponseEntity responseEntity = senderTask.getResponseEntityArr()[responseIndex];
         FlightRepeatOrderCheckResponse response = (FlightRepeatOrderCheckResponse) responseEntity.getResponseBean();
        // Both fields are overwritten on every success, so a previous repeat warning is replaced
        // by the latest reply.
        this.bean.repeatInfoModel.isRepeatOrder = response.result;
        this.bean.repeatInfoModel.repeatMsg = response.resultMessage;
        return true;
    }

    @Override
    public boolean senderFail( SenderTask senderTask,  int responseIndex) {
        return false;
    }
}
