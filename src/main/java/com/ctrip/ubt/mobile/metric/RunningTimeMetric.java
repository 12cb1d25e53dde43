/*
 * An accumulating stopwatch: each startTimer and pauseTimer pair adds one span to runTime,
 * isPaused turns repeated starts or pauses into no-ops, and stopTimer returns the total and resets
 * it.
 */
package com.ctrip.ubt.mobile.metric;

public class RunningTimeMetric {
    private long runTime = 0;
    private long startTime = -1;
    private boolean isPaused = true;

    public void clearTimer() {
        startTime = -1;
        runTime = 0;
        isPaused = true;
    }

    public long getRunningTime() {
        return runTime;
    }

    public long pauseTimer() {
        if (!isPaused) {
            runTime += System.currentTimeMillis() - startTime;
            startTime = -1;
            isPaused = true;
        }
        return runTime;
    }

    public void startTimer() {
        if (isPaused) {
            startTime = System.currentTimeMillis();
            isPaused = false;
        }
    }

    public long stopTimer() {
        // Pausing first folds any open span into the total before clearTimer zeroes it.
        long runningTime = pauseTimer();
        clearTimer();
        return runningTime;
    }
}
