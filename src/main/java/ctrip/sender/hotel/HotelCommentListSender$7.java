package ctrip.sender.hotel;

import ctrip.business.hotel.HotelCommentUsefulSubmitRequest;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;

/**
 * Callback for the "useful" vote, which is sent in three slots. Success needs no action because
 * the mark was stored before sending.
 */
class HotelCommentListSender$7 extends SenderCallBack {
    final HotelCommentListSender sender;

    @Override
    public boolean senderFail(SenderTask senderTask, int resultKey) {
        // only the last of the three retries rolls back the locally stored "useful" mark
        if (resultKey == 2) {
            HotelCommentUsefulSubmitRequest request =
                    (HotelCommentUsefulSubmitRequest) senderTask.getRequestEntityArr()[resultKey].getRequestBean();
            HotelCacheableDB.instance().removeUsefulComment(request.commentId);
        }
        return true;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int resultKey) {
        return false;
    }

    HotelCommentListSender$7(HotelCommentListSender sender) {
        this.sender = sender;
    }
}
