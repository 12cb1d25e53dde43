/*
 * Callbacks a payment page implements. Three report the local Alipay result, and three launch
 * payment by app URI, by counter URI or by a web Intent.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Intent;

/**
 * 支付宝支付的发起与结果：本地客户端、收银台、网页三种方式
 */
public interface AlipayListener {

    void alipayLocalSuccess(String message);

    void alipayLocalFail(String message);

    void alipayLocalCancel(String message);

    void goAliPayLocal(String uriString);

    void goAliPayForSimpleCounter(String aliPayURI);

    void goAliPayWap(Intent intent);
}
