/*
 * Holds verification-code state: whether a code was obtained, the code itself, the message to
 * show, and the phone number the code was requested for.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.tourcache.TourActivityCache;

public class FlightOrderVerifyCacheBean extends TourActivityCache {
    /**
     * 是否获取到验证码
     */
    public boolean bGetVerifyCode = false;

    /**
     * 验证码
     */
    public String verifyCode = "";

    /**
     * 临时的提示语：成功则显示验证获取的信息，失败则显示接口返回失败信息
     */
    public String verifyMsg = "";

    /**
     * 记录获取验证码的手机号码
     */
    public String phoneNum = "";

    /**
     * 构造方法
     */
    public FlightOrderVerifyCacheBean() {

    }

    /**
     * Only delegates to the base save; nothing extra is copied.
     */
    @Override
    public void saveViewData(String key, TourActivityCache bean) {
        super.saveViewData(key, bean);
    }
}
