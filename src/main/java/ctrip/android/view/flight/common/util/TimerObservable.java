/*
 * A lazily created singleton that ticks its observers about once a second. TimerThread posts a
 * message each second while not paused, and TimerHandler turns it into notifyObservers on the
 * handler's thread. startTimer starts the thread, pause and resume only skip ticks, and destroy
 * ends the loop and drops the singleton.
 */
package ctrip.android.view.flight.common.util;

import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;

public class TimerObservable {
    private TimerObservable()
    {
        // Field initializers, including handler, run before this body, so the thread is built
        // after the handler already exists.
        if(null == timerThread)
            timerThread = new TimerThread(this, this);
    }

    private static TimerObservable instance = null;
    private TimerThread timerThread;
    ArrayList<TimerObserver> observers = new ArrayList<TimerObserver>();
    boolean paused = false;

    /**
     * Built with Handler's no-argument constructor, so it is bound to the looper of the thread
     * that first calls getInstance.
     */
    Handler handler = new TimerHandler(this);
    boolean running = false;

    public static TimerObservable getInstance() {
        if(null == instance) {
            instance = new TimerObservable();
        }
        return instance;
    }

    public void notifyObservers(long tick) {
        for (TimerObserver observer : observers)
        {
            observer.onTick(tick);
        }
    }

    public void addObserver(TimerObserver observer)
    {
        if(null != observer && !observers.contains(observer))
            observers.add(observer);
    }

    public void startTimer()
    {
        if(null != timerThread) {
            if (!timerThread.isAlive())
            {
                running = true;
                timerThread.start();
            }
        }
    }

    public void removeObserver(TimerObserver observer)
    {
        if(observers.contains(observer))
            observers.remove(observer);
    }

    public void destroy()
    {
        Log.v("TimerObservable", "this is destroyObservable");
        running = false;
        if(null != instance)
        {
            instance.observers.clear();
            instance = null;
            // After this, startTimer on this object does nothing; getInstance builds a new object
            // with a new thread.
            timerThread = null;
        }
    }

    public void pause() {
        Log.v("TimerObservable", "this is pauseObserable");
        paused =  true;
    }

    public void resume() {
        Log.v("TimerObservable", "this is resumeObserable");
        paused = false;
    }
}
