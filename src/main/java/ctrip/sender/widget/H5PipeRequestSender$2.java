package ctrip.sender.widget;

import ctrip.business.payment.PayServiceMapResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.widget.H5PipeCachebean;

/**
 * Copies the pay service response fields, unchanged, into the cache bean for the page to read.
 */
class H5PipeRequestSender$2 extends SenderCallBack {

    final H5PipeRequestSender sender;
    final H5PipeCachebean cacheBean;


    H5PipeRequestSender$2(H5PipeRequestSender sender, H5PipeCachebean cachebean) {
        this.sender = sender;
        this.cacheBean = cachebean;
    }


    @Override
    public boolean senderFail(SenderTask senderTask, int index) {
        // On failure the cache bean keeps whatever result fields it had before.
        return false;
    }


    @Override
    public boolean senderSuccess(SenderTask senderTask, int index) {
        PayServiceMapResponse payServiceMapResponse = (PayServiceMapResponse) senderTask.getResponseEntityArr()[index].getData();
        this.cacheBean.result = payServiceMapResponse.result;
        this.cacheBean.resultMessage = payServiceMapResponse.resultMessage;
        this.cacheBean.resultHead = payServiceMapResponse.resultHead;
        this.cacheBean.resultBody = payServiceMapResponse.resultBody;
        return true;
    }
}
