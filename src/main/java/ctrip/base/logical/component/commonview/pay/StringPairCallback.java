/*
 * Callback that delivers two string results together through a single method.
 */
package ctrip.base.logical.component.commonview.pay;

public interface StringPairCallback {
    void onResult(String first, String second);
}
