/*
 * Receives identification outcomes as FingerIdentifyManager CODE_ values, split into success,
 * failure and warning.
 */
package ctrip.base.logical.component.commonview.pay.fingeridentify;

public interface FingerIdentifyListener {
    void onSuccess(int code);

    void onFailed(int code);

    void onWarning(int code);
}
