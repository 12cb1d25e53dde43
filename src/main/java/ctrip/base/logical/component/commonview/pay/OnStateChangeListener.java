/*
 * Callback given a single flag telling whether its owner is now expanded.
 */
package ctrip.base.logical.component.commonview.pay;

public interface OnStateChangeListener {
    void onStateChanged(boolean expanded);
}
