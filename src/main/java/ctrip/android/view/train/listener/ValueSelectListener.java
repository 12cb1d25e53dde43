/*
 * Callback receiving a selected value passed as a plain Object.
 */
package ctrip.android.view.train.listener;

public interface ValueSelectListener {
    public void onValueSelected(Object value);
}
