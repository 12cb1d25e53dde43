/*
 * Callback that receives a chosen year, month and day as three ints.
 */
package ctrip.base.logical.component.widget.wheeldatepicker;

public interface DateSetListener {
    void onDateSet(int year, int month, int day);
}
