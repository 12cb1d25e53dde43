package ctrip.sender.widget;

import ctrip.business.controller.RequestEntity;
import ctrip.business.payment.PayServiceMapRequest;
import ctrip.business.util.SenderCallBack;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.widget.H5PipeCachebean;

/**
 * Singleton sender that passes a page's pay service request through as a service code with raw
 * head and body strings.
 */
public class H5PipeRequestSender extends Sender
{
    private static H5PipeRequestSender instance;

    private H5PipeRequestSender()
    {

    }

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
        // The request is sent only when the cache bean is present and the service code, head and
        // body are all non-empty.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new H5PipeRequestSender$1(this, cachebean, serviceCode, head, body), "sendGetH5PayServiceMap");

        if (senderResultModel.isCanSender()) {
            SenderCallBack senderCallBack = new H5PipeRequestSender$2(this, cachebean);

            RequestEntity requestEntity = RequestEntity.getInstance();
            final PayServiceMapRequest payServiceMapRequest = new PayServiceMapRequest();
            requestEntity.setRequest(payServiceMapRequest);
            payServiceMapRequest.serviceCode = serviceCode;
            payServiceMapRequest.head = head;
            payServiceMapRequest.body = body;
            // The response is written to the cache bean by the callback once it arrives, not by
            // the time this returns.
            senderService(senderResultModel, senderCallBack, requestEntity);
        }
        return senderResultModel;
    }
}
