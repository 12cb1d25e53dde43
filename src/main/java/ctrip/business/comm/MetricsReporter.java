/*
 * Sends a request using the first strategy that matches and then reports how long the send took
 * and whether it failed. The checks run in this order: the request's sendIfSucceeded flag, then
 * payment services with reconnect, then the pool when BusinessConfig.useConnectionPool is on and
 * the entity does not disable it; otherwise the request is sent once. sendStartTime and
 * sendEndTime bracket the send. The metric is o_task_success or o_task_fail, with tags for
 * service, fail code, server address, serial number and network.
 */
package ctrip.business.comm;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.RequestEntity;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkUtil2;

import java.util.HashMap;

// 发送报文并提交度量数据
public class MetricsReporter {
    /**
     * 发送报文去通信-->提交度量数据
     *
     * @param keepAliveRequest 通信请求
     * @param reqEntity        业务数据
     */
    public static void reportMetrics(KeepAliveRequest keepAliveRequest, RequestEntity reqEntity) {
        long beginTime = System.currentTimeMillis();
        keepAliveRequest.sendStartTime = DateUtil.getCurrentTime();

        // 发送报文去通信
        if (keepAliveRequest.sendIfSucceeded) {
            KeepAliveSender.sendIfSucceeded(keepAliveRequest);
        } else if (KeepAliveConfig.isPaymentServices(keepAliveRequest.serviceName)) {
            KeepAliveSender.sendWithReconnect(keepAliveRequest);
        } else if (BusinessConfig.useConnectionPool && !reqEntity.isPoolDisabled()) {
            KeepAliveSender.sendWithPool(keepAliveRequest);
        } else {
            KeepAliveSender.sendOnce(keepAliveRequest);
        }

        keepAliveRequest.sendEndTime = DateUtil.getCurrentTime();

        // 提交度量数据
        String networkInfo = NetworkUtil2.getNetworkInfo();
        HashMap<String, String> metricTags = new HashMap<String, String>();
        metricTags.put("businessCode", keepAliveRequest.getServiceName());
        metricTags.put("failTypeCode", keepAliveRequest.getFailCode());
        metricTags.put("serverIP", keepAliveRequest.getExtraInfo());
        metricTags.put("serverPort", keepAliveRequest.getRetryIndexText());
        metricTags.put("serialNumber", keepAliveRequest.getSerialNumberText());
        metricTags.put("networkInfo", networkInfo);
        // A send that takes 2300 ms is reported as 2.3.
        double metricValue = (System.currentTimeMillis() - beginTime) / 1000F;
        if (keepAliveRequest.getFailType() == KeepAliveFailEnum.NO_FAIL) {
            UBTMobileAgent.getInstance().sendMetric("o_task_success", metricValue, metricTags);
        } else {
            UBTMobileAgent.getInstance().sendMetric("o_task_fail", metricValue, metricTags);
        }

    }
}
