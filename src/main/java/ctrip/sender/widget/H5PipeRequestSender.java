/*
 * Forwards a pipe request from an H5 page to the payment service map and copies the reply onto an
 * H5PipeCachebean. sendGetH5PayServiceMap validates the bean and the three strings with
 * PayServiceMapCheck, builds a PayServiceMapRequest carrying serviceCode, head and body, and hands
 * it to senderService with PayServiceMapCallBack, which writes the result fields on success. One
 * lazily created instance is shared through getInstance.
 */
package ctrip.sender.widget;

import ctrip.business.controller.RequestEntity;
import ctrip.business.payment.PayServiceMapRequest;
import ctrip.business.payment.PayServiceMapResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.widget.H5PipeCachebean;

public class H5PipeRequestSender extends Sender
{
    private static H5PipeRequestSender instance;

    private H5PipeRequestSender()
    {

    }

    /**
     * Creates the instance on the first call and returns the same object afterwards; the private
     * constructor leaves this as the only way to get one.
     */
    public static H5PipeRequestSender getInstance()
    {
        if(instance == null)
        {
            instance = new H5PipeRequestSender();
        }
        return instance;
    }

    /**
     * 获取H5管道请求的数据。
     */
    public SenderResultModel sendGetH5PayServiceMap(final H5PipeCachebean cachebean, final String serviceCode, final String head, final String body) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new PayServiceMapCheck(this, cachebean, serviceCode, head, body), "sendGetH5PayServiceMap");

        // The request is built only when the check passes; otherwise nothing is sent and the model
        // is returned as the check left it.
        if (senderResultModel.isCanSender()) {
            SenderCallBack senderCallBack = new PayServiceMapCallBack(this, cachebean);

            RequestEntity requestEntity = RequestEntity.getInstance();
            final PayServiceMapRequest payServiceMapRequest = new PayServiceMapRequest();
            requestEntity.setRequest(payServiceMapRequest);
            payServiceMapRequest.serviceCode = serviceCode;
            payServiceMapRequest.head = head;
            payServiceMapRequest.body = body;
            senderService(senderResultModel, senderCallBack, requestEntity);
        }
        return senderResultModel;
    }

    static class PayServiceMapCheck implements Sender.CheckValueInterface {

        final H5PipeRequestSender sender;
        final H5PipeCachebean cacheBean;
        final String serviceCode;
        final String head;
        final String body;


        PayServiceMapCheck(H5PipeRequestSender sender, H5PipeCachebean cachebean, String serviceCode, String head, String body) {
            this.sender = sender;
            this.cacheBean = cachebean;
            this.serviceCode = serviceCode;
            this.head = head;
            this.body = body;
        }


        /**
         * Stops at the first failure: null bean, then empty or null serviceCode, head and body in
         * that order, each appending its own message.
         */
        @Override
        public boolean checkValue(String pageSource, StringBuilder validTipInfo) {
            boolean flag = true;
            if (this.cacheBean == null) {
                flag = false;
                validTipInfo.append("payCacheBean can't be Null");
            } else if (StringUtil.isEmpty(this.serviceCode)) {
                flag = false;
                validTipInfo.append("serviceCode can't be emptyOrNull");
            } else if (StringUtil.isEmpty(this.head)) {
                flag = false;
                validTipInfo.append("requestHead can't be emptyOrNull");
            } else if (StringUtil.isEmpty(this.body)) {
                flag = false;
                validTipInfo.append("requestBody can't be emptyOrNull");
            }

            return flag;
        }
    }

    static class PayServiceMapCallBack extends SenderCallBack {

        final H5PipeRequestSender sender;
        final H5PipeCachebean cacheBean;


        PayServiceMapCallBack(H5PipeRequestSender sender, H5PipeCachebean cachebean) {
            this.sender = sender;
            this.cacheBean = cachebean;
        }


        /**
         * On failure the bean's result fields keep their previous values.
         */
        @Override
        public boolean senderFail(SenderTask senderTask, int index) {
            return false;
        }


        @Override
        public boolean senderSuccess(SenderTask senderTask, int index) {
            // All four result fields are copied as received; head and body are not parsed here.
            PayServiceMapResponse payServiceMapResponse = (PayServiceMapResponse) senderTask.getResponseEntityArr()[index].getData();
            this.cacheBean.result = payServiceMapResponse.result;
            this.cacheBean.resultMessage = payServiceMapResponse.resultMessage;
            this.cacheBean.resultHead = payServiceMapResponse.resultHead;
            this.cacheBean.resultBody = payServiceMapResponse.resultBody;
            return true;
        }
    }
}
