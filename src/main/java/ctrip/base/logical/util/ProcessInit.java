/*
 * Creates the ThreadPool and then the KeepAliveManager singletons. The lock on init and the
 * initialized flag make this a one-time step.
 */
package ctrip.base.logical.util;

import ctrip.business.comm.KeepAliveManager;
import ctrip.business.util.ThreadPool;

/**
 * Readies the main process's request machinery before the first request: the business thread
 * pool every request runs on and the long-connection manager with its pool and scan thread. The
 * first call does the work; later calls, from any thread, find it done.
 */
public class ProcessInit {

    private static boolean initialized = false;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        ThreadPool.getInstance();
        KeepAliveManager.getInstance();
        // The flag is set last, so if either getInstance throws, a later call tries again.
        initialized = true;
    }
}
