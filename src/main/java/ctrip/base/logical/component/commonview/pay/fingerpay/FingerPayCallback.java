/*
 * Callback through which FingerPayVerifier reports its token or null.
 */
package ctrip.base.logical.component.commonview.pay.fingerpay;

/**
 * 指纹验证结束：fingerInfo 为指纹支付的令牌，没有使用指纹时为 null
 */
public interface FingerPayCallback {

    void onVerified(String fingerInfo);
}
