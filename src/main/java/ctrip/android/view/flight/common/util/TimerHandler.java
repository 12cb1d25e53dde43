/*
 * Receives the timer thread's tick messages on the handler's looper thread and passes the current
 * time to the owning TimerObservable's observers.
 */
package ctrip.android.view.flight.common.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class TimerHandler extends Handler {
    final TimerObservable owner;

    TimerHandler(TimerObservable observer) {
        owner = observer;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only code 2, the message TimerThread posts, triggers a tick.
        if(msg.what == 2) {
            Log.v("TimerObservable", "this is notifyObservers" + System.currentTimeMillis());
            owner.notifyObservers(System.currentTimeMillis());
        }
    }
}
