package ctrip.sender.flight.inland.sender;

import ctrip.business.flight.FlightGetPATAResultResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightChangeListCacheBean;

/**
 * Stores the PATA price result that sendChangeApplyService uses when isNewPatta is true.
 */
class FlightChangeListSender$4 extends SenderCallBack {
    final FlightChangeListSender sender;
    final FlightChangeListCacheBean bean;

    FlightChangeListSender$4(FlightChangeListSender flightchangelistsender, FlightChangeListCacheBean flightchangelistcachebean) {
        sender = flightchangelistsender;
        bean = flightchangelistcachebean;
    }

    @Override
    public boolean senderFail(SenderTask mSenderTask, int requestCallBackID) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask mSenderTask, int requestCallBackID) {
        FlightGetPATAResultResponse response = (FlightGetPATAResultResponse) mSenderTask
                .getResponseEntityArr()[requestCallBackID].getResponse();
        // On a null response the earlier diff and total prices stay in the cache.
        if (response != null) {
            bean.checkResult = response.checkResult;
            bean.changeDiffPrice = response.changedDiffPrice;
            bean.changeTotalPrice = response.changedTotalPrice;
        }
        return true;
    }
}
