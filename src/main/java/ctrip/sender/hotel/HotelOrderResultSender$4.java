package ctrip.sender.hotel;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

/**
 * 查询返现送积分状态
 */
class HotelOrderResultSender$4 extends SenderCallBack {
    /**
     * Callback for the rebate status query. Success stores nothing; it only reports true so
     * callers are notified.
     */
    final HotelOrderResultSender sender;

    HotelOrderResultSender$4(HotelOrderResultSender sender) {
        this.sender = sender;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
        return false;
    }
}
