/*
 * Runs a daemon thread that deletes messages whose expiry time has passed from
 * QueueStorageService. get already skips expired rows, so this only removes them from the database
 * so they do not pile up. The first pass runs as soon as the thread starts, and a new pass runs
 * every CLEAN_PERIOD after that.
 */
package com.ctrip.ubt.mobile.service;

import com.ctrip.ubt.mobile.util.LogCatUtil;
import com.ctrip.ubt.mobile.util.TimeUtil;

/**
 * Removes expired messages from storage, at start and then every ten minutes.
 */
public class QueueCleanService implements Runnable {

    private static final String LOG_TAG = "UBTMobileAgent-QueueCleanService";
    private static final long CLEAN_PERIOD = 10 * 60 * 1000L;

    /**
     * The loop keeps running only while this field points to its own thread.
     */
    private volatile Thread cleanThread;

    QueueCleanService() {
    }

    public static QueueCleanService getInstance() {
        return InstanceEnum.CleanService.instance;
    }

    @Override
    public void run() {
        while (cleanThread == Thread.currentThread()) {
            try {
                int count = QueueStorageService.getInstance().deleteExpired(System.currentTimeMillis());
                if (count > 0) {
                    LogCatUtil.i(LOG_TAG, "removed " + count + " expired messages.");
                }
            } catch (Throwable e) {
                // Any failure is logged and the loop carries on, so one bad pass does not end the
                // cleaning.
                LogCatUtil.e(LOG_TAG, e.getMessage(), e);
            }
            TimeUtil.safeSleep(CLEAN_PERIOD);
        }
    }

    /**
     * Starts the clean thread once; later calls do nothing.
     */
    public synchronized void start() {
        if (cleanThread != null) {
            return;
        }
        Thread thread = new Thread(this, "QueueClean-Thread");
        thread.setDaemon(true);
        cleanThread = thread;
        thread.start();
    }

    enum InstanceEnum {
        CleanService(new QueueCleanService());

        QueueCleanService instance;

        InstanceEnum(QueueCleanService instance) {
            this.instance = instance;
        }
    }
}
