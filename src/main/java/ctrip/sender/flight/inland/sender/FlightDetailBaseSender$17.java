/*
 * Callback for a repeat-order check. On success it copies the response's result and resultMessage
 * into the cache bean's repeatInfoModel, where later steps can read them to decide whether to warn
 * about a duplicate order. On failure it returns false and repeatInfoModel is left as it was.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.flightCommon.FlightRepeatOrderCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;

class FlightDetailBaseSender$17 extends SenderCallBack {
    final FlightDetailBaseSender sender;
    final FlightDetailBaseCacheBean cacheBean;

    FlightDetailBaseSender$17(FlightDetailBaseSender flightdetailbasesender, FlightDetailBaseCacheBean flightdetailbasecachebean) {
        sender = flightdetailbasesender;
        cacheBean = flightdetailbasecachebean;
    }

    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    public boolean senderSuccess(SenderTask sendertask, int i) {
        FlightRepeatOrderCheckResponse flightrepeatordercheckresponse = (FlightRepeatOrderCheckResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
        // repeatInfoModel is written to without a null check, so it must already exist on the
        // cache bean.
        cacheBean.repeatInfoModel.isRepeatOrder = flightrepeatordercheckresponse.result;
        cacheBean.repeatInfoModel.repeatMsg = flightrepeatordercheckresponse.resultMessage;
        return true;
    }
}
