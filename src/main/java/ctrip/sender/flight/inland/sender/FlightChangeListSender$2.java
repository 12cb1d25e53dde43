package ctrip.sender.flight.inland.sender;

import ctrip.business.flight.FlightBookingCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightChangeListCacheBean;

/**
 * Stores the booking check results that later PATA and change-apply requests read.
 */
class FlightChangeListSender$2 extends SenderCallBack {
    final FlightChangeListSender sender;
    final FlightChangeListCacheBean bean;

    FlightChangeListSender$2(FlightChangeListSender flightchangelistsender, FlightChangeListCacheBean flightchangelistcachebean) {
        sender = flightchangelistsender;
        bean = flightchangelistcachebean;
    }

    @Override
    public boolean senderFail(SenderTask mSenderTask, int requestCallBackID) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask mSenderTask, int requestCallBackID) {
        FlightBookingCheckResponse response = (FlightBookingCheckResponse) mSenderTask
                .getResponseEntityArr()[requestCallBackID].getResponse();
        // On a null response the cache keeps its previous checkNo, PNR and checkResult.
        if (response != null) {
            bean.checkNo = response.checkNo;
            bean.newPNR = response.pNR;
            bean.checkResult = response.checkResult;
        }
        return true;
    }
}
