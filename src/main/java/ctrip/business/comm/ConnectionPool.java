/*
 * Keeps up to maxSize LongConnection objects and hands each to one request at a time.
 * borrowConnection marks a connection running, waiting on the available condition while the pool
 * is full and nothing is idle. releaseConnection sets the status back, closes idle connections
 * that have sent too many requests or lived too long, and signals waiters. The connection list and
 * the statuses set here are only changed under the single ReentrantLock. wakeWaiters and closeAll
 * also signal, so a blocked borrower rechecks its cancel flag and the free space.
 */
package ctrip.business.comm;

import android.annotation.SuppressLint;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.business.util.LogUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Long Connection Pool
 *
 */
@SuppressLint("UseValueOf")
public class ConnectionPool {
    /**
     * main lock guarding all access
     */
    private final Lock lock = new ReentrantLock();
    /**
     * Condition for waiting takes 方法队列信号
     */
    private Condition available = lock.newCondition();
    /**
     * 在pool连接集合
     */
    private List<LongConnection> connections = new LinkedList<LongConnection>();
    /**
     * 允许开启长链的最大数
     */
    private final int maxSize;

    public ConnectionPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Returns the first connection in list order with the given status, or null; callers hold the
     * lock.
     */
    private LongConnection findByStatus(ConnectionStatus status) {
        for (LongConnection connection : connections) {
            if (connection.getStatus() == status) {
                return connection;
            }
        }
        return null;
    }

    /**
     * borrowConnection
     */
    public LongConnection borrowConnection(KeepAliveRequest request) {
        LongConnection connection = null;
        lock.lock();// 锁住连接池
        try {
            // All three conditions are rechecked after every wake-up, so a spurious wake-up or a
            // signal another borrower already used sends the thread back to waiting; an interrupt
            // is only logged and the wait resumes.
            while (connections.size() >= maxSize && findByStatus(ConnectionStatus.idle) == null && !request.isCancelled()) {
                try {
                    CommLog.logTask(request, "等待获取连接，进入wait！");
                    available.await();
                } catch (InterruptedException ex) {
                    LogUtil.d("InterruptedException:", ex);
                }
            }

            // A cancelled request gets null with no fail type set, and no connection is marked;
            // the finally block still releases the lock.
            if (request.isCancelled()) {
                CommLog.logTask(request, "服务被取消！");
                return connection;
            }

            // Reuse is preferred over creation; with maxSize 3 and three running connections, the
            // loop above would still be waiting.
            if (findByStatus(ConnectionStatus.idle) != null) {
                connection = findByStatus(ConnectionStatus.idle);
                CommLog.logTask(request, "获取一个已有的连接！");
            } else if (connections.size() < maxSize) {
                connection = new LongConnection();
                connections.add(connection);
                CommLog.logTask(request, "创建了一个的连接！");
            } else {
                throw new RuntimeException("Pool.getObject未知异常！");
            }

            if (connection != null) {
                // Marking it running before the lock is released keeps findByStatus from giving
                // the same idle connection to a second borrower.
                connection.setStatus(ConnectionStatus.running);
            }
        } catch (Exception e) {
            CommLog.logTask(request, "Pool.getObject未知异常！");
            connection = null;
            request.setFailType(KeepAliveFailEnum.GET_CONNECTION_FAIL);
            request.setException(e);
        } finally {
            lock.unlock();
            CommLog.logTask(request, "释放连接池的锁！");
        }

        return connection;
    }

    /**
     * 返回所有非空闲状态的连接
     */
    public List<LongConnection> getBusyConnections() {
        lock.lock();
        List<LongConnection> usingList = new LinkedList<LongConnection>();
        try {
            for (LongConnection connection : connections) {
                if (connection.getStatus() != ConnectionStatus.idle)
                    usingList.add(connection);
            }
        } finally {
            lock.unlock();
        }
        CommLog.logMessage("", "检查到有" + usingList.size() + "个非空闲状态的连接");
        return usingList;
    }

    /**
     * A null connection is ignored; statuses other than idle and remove are only recorded, with no
     * wake-up.
     */
    public void releaseConnection(LongConnection connection, ConnectionStatus status) {
        if (connection != null) {
            lock.lock();
            try {
                //设置长链状态
                connection.setStatus(status);
                if (status == ConnectionStatus.idle) {
                    //关闭长链的条件：
                    // 1.request.requestCount >= 最大限制
                    // 2.使用的长链的时间超过最长KeepAlive时长
                    boolean isExceedMaxCount = connection.getRequestCount() >= KeepAliveConfig.keepAliveRequestCount;
                    long useTime = System.currentTimeMillis() - connection.getStartTime();
                    // keepAliveTime is in seconds: with keepAliveTime 60, a connection whose
                    // startTime is 61000 ms ago is closed. LongConnection resets startTime
                    // whenever it opens a new socket.
                    boolean isExceedMaxTime = useTime >= (KeepAliveConfig.keepAliveTime * 1000);// 时间关闭长链
                    if (isExceedMaxCount || isExceedMaxTime) {
                        // When both limits are exceeded, only the request-count reason is tagged
                        // and reported.
                        if (isExceedMaxCount) {
                            //由于链路发送Requet次数超过最大RequestCount，将其关闭
                            connection.setTag("链路发送Requet次数超过最大RequestCount=" + connection.getRequestCount());
                            UBTMobileAgent.getInstance().sendMetric("o_close_socket_return_max_count", new Double(connection.getRequestCount()), null);
                        } else if (isExceedMaxTime) {
                            //由于链路使用超过最长KeepAlive时长，将其关闭
                            connection.setTag("链路使用超过最长KeepAlive时长==" + ((float) useTime / 1000));
                            UBTMobileAgent.getInstance().sendMetric("o_close_socket_return_max_time", new Double(useTime / 1000F), null);
                        }
                        connection.reset();
                        connections.remove(connection);
                    }
                    // Signalled whether or not the connection was closed, since either an idle
                    // connection or a free slot now exists.
                    available.signalAll();
                } else if (status == ConnectionStatus.remove) {
                    connection.reset();
                    connections.remove(connection);
                    available.signalAll();
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * 返回所有空闲状态的连接
     */
    public List<LongConnection> getIdleConnections() {
        lock.lock();
        List<LongConnection> leisureList = new LinkedList<LongConnection>();
        try {
            for (LongConnection connection : connections) {
                if (connection.getStatus() == ConnectionStatus.idle)
                    leisureList.add(connection);
            }
        } finally {
            lock.unlock();
        }
        CommLog.logMessage("", "检查到有" + leisureList.size() + "个空闲状态的连接");
        return leisureList;
    }

    /**
     * Condition.signalAll requires the lock to be held; woken borrowers re-evaluate, and one whose
     * request was cancelled returns null.
     */
    public void wakeWaiters() {
        // 通知阻塞正在等待的 request 去连接池拿链
        lock.lock();
        try {
            this.available.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Shut down, closing all connections in the pool.
     */
    public void closeAll() {
        // Each socket is closed before the list is cleared; waiters woken afterwards see an empty
        // pool and may create new connections.
        lock.lock();
        try {
            for (LongConnection connection : connections) {
                connection.reset();
                CommLog.logMessage("", "关闭连接池时，关闭了连接:" + connection);
            }
            connections.clear();
            this.available.signalAll();
            CommLog.logMessage("", "关闭连接池时，清除了" + connections.size() + "连接");
        } finally {
            lock.unlock();
        }
    }

}
