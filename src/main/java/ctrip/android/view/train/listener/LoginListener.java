/*
 * Two-outcome contract: success delivers the user info object; cancel carries nothing.
 */
package ctrip.android.view.train.listener;

/**
 * 12306账户登录结果
 */
public interface LoginListener {
    public void onLoginSuccess(Object userInfo);

    public void onLoginCancel();
}
