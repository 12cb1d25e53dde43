/*
 * Callback run on each tick with the current time in milliseconds.
 */
package ctrip.android.view.flight.common.util;

public interface TimerObserver {
    void onTick(long time);
}
