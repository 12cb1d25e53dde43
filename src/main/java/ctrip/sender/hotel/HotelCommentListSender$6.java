package ctrip.sender.hotel;

import ctrip.business.hotel.HotelOrderCommentRuleSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.hotel.HotelCommentListCacheBean;

/**
 * Copies the rule response into cacheBean.commentRuleModel. On failure it returns false and leaves
 * the model unchanged.
 */
class HotelCommentListSender$6 extends SenderCallBack {
    final HotelCommentListSender sender;
    final HotelCommentListCacheBean cacheBean;

    @Override
    public boolean senderFail(SenderTask senderTask, int resultKey) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int resultKey) {
        HotelOrderCommentRuleSearchResponse response =
                (HotelOrderCommentRuleSearchResponse) senderTask.getResponseEntityArr()[resultKey].getResponseBean();
        HotelCommentListSender.setupCommentRule(cacheBean.commentRuleModel, response);
        return true;
    }

    HotelCommentListSender$6(HotelCommentListSender sender, HotelCommentListCacheBean cacheBean) {
        this.sender = sender;
        this.cacheBean = cacheBean;
    }
}
