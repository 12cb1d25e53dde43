package ctrip.sender.flight.inland.sender;

import ctrip.business.flight.FlightTicketChangeResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightChangeListCacheBean;

/**
 * Applies the change-apply result to the cache.
 */
class FlightChangeListSender$3 extends SenderCallBack {
    final FlightChangeListSender sender;
    final FlightChangeListCacheBean bean;

    FlightChangeListSender$3(FlightChangeListSender flightchangelistsender, FlightChangeListCacheBean flightchangelistcachebean) {
        sender = flightchangelistsender;
        bean = flightchangelistcachebean;
    }

    @Override
    public boolean senderFail(SenderTask mSenderTask, int requestCallBackID) {
        // Clears the stored prices on failure so a later apply does not reuse stale PATA totals.
        bean.changeDiffPrice = null;
        bean.changeTotalPrice = null;
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask mSenderTask, int requestCallBackID) {
        FlightTicketChangeResponse response = (FlightTicketChangeResponse) mSenderTask
                .getResponseEntityArr()[requestCallBackID].getResponse();
        if (response != null) {
            bean.checkResult = response.checkResult;
            // A non-zero checkResult stores new prices; zero stores related orders and the message
            // instead, leaving the prices as they were.
            if (bean.checkResult != 0) {
                bean.changeDiffPrice = response.changedPrice;
                bean.changeTotalPrice = response.changedTotalPrice;
            } else {
                bean.relativeOrders = response.relevanceOrderInfoList;
                bean.resultMessage = response.resultMessage;
            }
        }
        return true;
    }
}
