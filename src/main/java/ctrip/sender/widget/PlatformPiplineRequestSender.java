/*
 * Sends a pipeline request built from a caller-supplied service code, head and body. When the call
 * succeeds, it copies the server's result, message, head and body into the given H5PipeCachebean.
 * The caller keeps the bean and reads those fields from it after the callback has run. One lazily
 * created shared instance serves all calls, and the private constructor leaves getInstance as the
 * only way to obtain it.
 */
package ctrip.sender.widget;

import ctrip.business.controller.RequestEntity;
import ctrip.business.other.PlatformPiplineRequest;
import ctrip.business.other.PlatformPiplineResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.widget.H5PipeCachebean;

/**
 * H5模块请求网络相关
 *
 */
public class PlatformPiplineRequestSender extends Sender {

    public static PlatformPiplineRequestSender getInstance() {
        if (instance == null) {
            instance = new PlatformPiplineRequestSender();
        }

        return instance;
    }

    private static PlatformPiplineRequestSender instance;
    private PlatformPiplineRequestSender() {

    }

    public SenderResultModel sendGetPlatformPiplineResponse(final H5PipeCachebean payCacheBean, final String serviceCode,
                                                            final String requestHead, final String requestBody) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String methodName, StringBuilder errMsg) {
                // Checks run in order and stop at the first failure, so errMsg holds a single
                // message; null and empty strings are both rejected.
                if (payCacheBean == null) {
                    errMsg.append("payCacheBean can't be Null");
                    return false;
                }

                if (StringUtil.emptyOrNull(serviceCode)) {
                    errMsg.append("serviceCode can't be emptyOrNull");
                    return false;
                }

                if (StringUtil.emptyOrNull(requestHead)) {
                    errMsg.append("requestHead can't be emptyOrNull");
                    return false;
                }
                if (StringUtil.emptyOrNull(requestBody)) {
                    errMsg.append("requestBody can't be emptyOrNull");
                    return false;
                }

                return true;
            }

        }, "sendGetPlatformPiplineResponse");
        if (resultModel.isCanSender()) {
            SenderCallBack callBack = new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int remoteID) {
                    // remoteID is used as the index of this request's response in the task's
                    // response array.
                    PlatformPiplineResponse res = (PlatformPiplineResponse) task.getResponseEntityArr()[remoteID].getResponseBean();
                    payCacheBean.result = res.result;
                    payCacheBean.resultMessage = res.resultMessage;
                    payCacheBean.resultHead = res.resultHead;
                    payCacheBean.resultBody = res.resultBody;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int remoteID) {
                    // On failure the bean is not written, so it keeps whatever values it held
                    // before the call.
                    return false;
                }
            };
            RequestEntity requestEntity = RequestEntity.getInstance();
            PlatformPiplineRequest request = new PlatformPiplineRequest();
            requestEntity.setRequestBean(request);
            // The request carries only the service code, head and body given by the caller, with
            // no changes.
            request.serviceCode = serviceCode;
            request.head = requestHead;
            request.body = requestBody;
            senderService(resultModel, callBack, requestEntity);
        }
        return resultModel;
    }

}
