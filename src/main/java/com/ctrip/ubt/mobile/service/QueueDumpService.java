/*
 * Runs a daemon thread that, about once every DUMP_PERIOD, drains LocalQueue into a list and
 * writes that list with QueueStorageService.save. Events travel from Producer.add into LocalQueue,
 * then through here into the database, where Consumer and the Dispatcher read them. A message
 * offered just after a dump waits up to one period before it is stored.
 */
package com.ctrip.ubt.mobile.service;

import com.ctrip.ubt.mobile.common.Message;
import com.ctrip.ubt.mobile.queue.LocalQueue;
import com.ctrip.ubt.mobile.util.LogCatUtil;
import com.ctrip.ubt.mobile.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the messages of the in-memory LocalQueue into storage once a second, where the dispatcher
 * takes them from and where they outlast the process.
 */
public class QueueDumpService implements Runnable {

    private static final String LOG_TAG = "UBTMobileAgent-QueueDumpService";
    private static final long DUMP_PERIOD = 1000L;

    private volatile Thread dumpThread;

    QueueDumpService() {
    }

    public static QueueDumpService getInstance() {
        return InstanceEnum.DumpService.instance;
    }

    @Override
    public void run() {
        while (dumpThread == Thread.currentThread()) {
            try {
                // An empty queue skips both the dump and the database write.
                if (LocalQueue.getInstance().size() > 0) {
                    List<Message> messages = new ArrayList<Message>();
                    LocalQueue.getInstance().dump(messages);
                    QueueStorageService.getInstance().save(messages);
                }
            } catch (Throwable e) {
                // A failure is logged, and the next pass still runs after the sleep.
                LogCatUtil.e(LOG_TAG, e.getMessage(), e);
            }
            TimeUtil.safeSleep(DUMP_PERIOD);
        }
    }

    /**
     * Starts the dump thread once; later calls do nothing.
     */
    public synchronized void start() {
        if (dumpThread != null) {
            return;
        }
        Thread thread = new Thread(this, "QueueDump-Thread");
        // As a daemon thread, it does not keep the process alive.
        thread.setDaemon(true);
        dumpThread = thread;
        thread.start();
    }

    enum InstanceEnum {
        DumpService(new QueueDumpService());

        QueueDumpService instance;

        InstanceEnum(QueueDumpService instance) {
            this.instance = instance;
        }
    }
}
