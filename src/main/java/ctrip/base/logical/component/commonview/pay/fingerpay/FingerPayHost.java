/*
 * Gives startFingerPay its activity; null skips fingerprint verification.
 */
package ctrip.base.logical.component.commonview.pay.fingerpay;

import android.support.v4.app.FragmentActivity;

/**
 * 发起指纹支付的页面
 */
public interface FingerPayHost {

    FragmentActivity getActivity();
}
