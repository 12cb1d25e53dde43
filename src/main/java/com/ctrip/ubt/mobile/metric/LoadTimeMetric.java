/*
 * Measures app launch time once. The clock starts when this class is first initialized. The first
 * init call posts a task to the main looper that stores the elapsed milliseconds and reports them
 * through UBTMobileAgent as the metric fx.ubt.mobile.launch.
 */
package com.ctrip.ubt.mobile.metric;

import android.content.Context;
import android.os.Handler;

import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.ctrip.ubt.mobile.util.LogCatUtil;

public class LoadTimeMetric {

    final static String LOG_TAG = "UBTMobileAgent-" + LoadTimeMetric.class.getSimpleName();

    /**
     * Captured during class initialization, so the span starts at the first use of LoadTimeMetric,
     * not at process start.
     */
    final static long loadStartTime = System.currentTimeMillis();
    static long loadTime = -1;
    private static LoadTimeMetric INSTANCE = new LoadTimeMetric();

    private LoadTimeMetric() {

    }

    public static LoadTimeMetric getInstance() {
        return INSTANCE;
    }

    private boolean isInited = false;
    private Context mContext;

    /**
     * Stays -1 until the task posted by the first init call has run on the main thread.
     */
    public long getLoadTime() {
        return loadTime;
    }

    public void init(Context context) {
        if (!isInited) {
            mContext = context;
            Handler handler = new Handler(mContext.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadTime = System.currentTimeMillis() - loadStartTime;
                    LogCatUtil.d(LOG_TAG, "loadTime:" + loadTime);
                    UBTMobileAgent.getInstance().sendMetric("fx.ubt.mobile.launch", loadTime, null);
                }
            });
            isInited = true;
        }
    }
}
