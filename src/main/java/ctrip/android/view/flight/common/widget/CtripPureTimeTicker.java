/*
 * Keeps a target time and rewrites its text whenever onTick or setTargetMillsSeconds is called.
 */
package ctrip.android.view.flight.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ctrip.android.view.flight.common.util.TimerObserver;

import java.util.Locale;

/**
 * Countdown text for a flash sale: on each tick of the shared TimerObservable it shows the time
 * left until the target moment as hh:mm:ss, and 00:00:00 once it has passed.
 */
public class CtripPureTimeTicker extends TextView implements TimerObserver {

    private long targetMillsSeconds;

    public CtripPureTimeTicker(Context context) {
        super(context);
    }

    public CtripPureTimeTicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetMillsSeconds(long targetMillsSeconds) {
        this.targetMillsSeconds = targetMillsSeconds;
        // Updates at once, so the text is right before the next tick arrives.
        onTick(System.currentTimeMillis());
    }

    @Override
    public void onTick(long time) {
        // Example: 3,725,400 ms left gives 3725 s, shown as 01:02:05. Hours are not capped, so
        // 100,000 s shows as 27:46:40.
        long left = Math.max(0, (targetMillsSeconds - time) / 1000);
        setText(String.format(Locale.US, "%02d:%02d:%02d", left / 3600, (left / 60) % 60, left % 60));
    }
}
