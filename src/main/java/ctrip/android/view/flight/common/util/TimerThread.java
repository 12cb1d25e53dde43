/*
 * A background loop that posts tick code 2 every second while the observable is running and not
 * paused. It exits after the sleep that follows destroy.
 */
package ctrip.android.view.flight.common.util;

class TimerThread extends Thread {
    private TimerObservable observable;
    final TimerObservable timerObservable;

    /**
     * TimerObservable passes itself as both arguments.
     */
    public TimerThread(TimerObservable object, TimerObservable observable) {
        this.timerObservable = object;
        this.observable = observable;
    }

    @Override
    public void run() {
        while(observable.running) {
            if(!timerObservable.paused)
                timerObservable.handler.sendEmptyMessage(2);
            try
            {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
