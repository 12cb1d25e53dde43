/*
 * Holds the signed third-party payment strings, one per provider, both empty by default.
 */
package ctrip.sender.pay.model;

/**
 * 第三方支付的签名串：支付宝用 url，微信用 weichatPayURL
 */
public class ThirdPayViewModel {
    public String url = "";
    public String weichatPayURL = "";
}
