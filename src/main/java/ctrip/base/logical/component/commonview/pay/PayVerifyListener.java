/*
 * Callback through which a received SMS verification code reaches the page.
 */
package ctrip.base.logical.component.commonview.pay;

/**
 * 收到短信验证码时回填
 */
public interface PayVerifyListener {

    void onVerifyCodeReceived(String verifyCode);
}
