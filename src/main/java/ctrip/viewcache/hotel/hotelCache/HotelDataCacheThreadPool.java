/*
 * Runs submitted tasks one at a time on a single worker thread that all callers share through one
 * eager singleton. An unbounded queue holds waiting tasks in the order they were submitted.
 */
package ctrip.viewcache.hotel.hotelCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 专用于 HotelDataCache 运行的线程池单例模式
 */
public class HotelDataCacheThreadPool {
    private HotelDataCacheThreadPool() {
        mPool = new ThreadPoolExecutor(
                1,
                1,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue()
        );
    }
    private static final HotelDataCacheThreadPool sInstance = new HotelDataCacheThreadPool();

    public static HotelDataCacheThreadPool instance() {
        return sInstance;
    }

    private ExecutorService mPool;

    public void execute(Runnable command)
    {
        mPool.execute(command);
    }
    /**
     * The Thread is run as a plain Runnable on the pool worker; its start method is never called.
     */
    public void executeThread(Thread thread){mPool.execute(thread);}
}
