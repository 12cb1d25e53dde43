/*
 * Logs one event named actionPrefix plus "_alipay_result" with resultStatus as its only value. A
 * null prefix gives the name "null_alipay_result".
 */
package ctrip.base.logical.component.commonview.pay;

import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.HashMap;

/**
 * 支付宝客户端支付结果上报：以页面的 action 前缀记一条埋点，带上支付宝返回的 resultStatus
 */
public class PayResultUtil {

    public static void reportResult(String resultStatus, String actionPrefix) {
        HashMap<String, String> values = new HashMap<String, String>();
        values.put("resultStatus", resultStatus);
        CtripActionLogUtil.logCode(actionPrefix + "_alipay_result", values);
    }
}
