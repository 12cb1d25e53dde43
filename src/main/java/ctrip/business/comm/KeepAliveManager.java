/*
 * Owns one pool of long connections and a background task that removes connections held too long.
 * getInstance lazily builds the single manager, whose constructor creates the pool and schedules
 * scanConnections every scanTimeInterval seconds, starting one second after creation. Senders add
 * in-flight requests to the static activeRequests set. cancelByToken looks them up there by token,
 * cancels them on a new thread and then marks the token cancelled in the shared state map, locking
 * on BusinessController.class.
 */
package ctrip.business.comm;

import android.annotation.SuppressLint;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.util.LogUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 长链管理器，保持并使用连接池中的长链接
 * 
 *
 */
public class KeepAliveManager {
	
	/**
	 * Created lazily by getInstance under the class lock; the constructor also starts the scan
	 * schedule, so creating it more than once would start another scanner.
	 */
	private static KeepAliveManager instance = null;
	private ConnectionPool connectionPool = null;
	/**
	 * 未完成的请求
	 */
	public static HashSet<KeepAliveRequest> activeRequests = new HashSet<KeepAliveRequest>(20);
	private ScheduledExecutorService scheduler = null;

	private KeepAliveManager() {
		// 初始化连接池
		connectionPool = new ConnectionPool(2);

		// 初始化扫描线程
		scheduler = Executors.newScheduledThreadPool(1);
		scheduler.scheduleWithFixedDelay(new Runnable() {
			public void run() {
				// Exceptions are swallowed inside the task because an uncaught exception would
				// stop a fixed-delay schedule from running again.
				try {
					// 关闭超时的连接
					scanConnections();
				} catch (Exception e) {
				}
			}
		}, 1, KeepAliveConfig.scanTimeInterval, TimeUnit.SECONDS);

	}

	/**
	 * 获取长连接管理单例类
	 * 
	 * @return
	 */
	public static KeepAliveManager getInstance() {
		if (instance == null) {
			synchronized (KeepAliveManager.class) {
				if (instance == null) {
					instance = new KeepAliveManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 根据token终断请求
	 * 
	 * @param token
	 */
	public void cancelByToken(String token, Map<String, ThreadStateEnum> states) {
		// 未被取消，执行取消动作
		HashSet<KeepAliveRequest> set = new HashSet<KeepAliveRequest>(20);;
		// Matches are collected into a separate set first, so the cancel thread below works on its
		// own copy rather than the shared set.
		try {
			for (KeepAliveRequest request : activeRequests) {
				if (token.equals(request.getToken())) {
					set.add(request);
				}
			}
		} catch (Exception e) {
			// If walking the shared set throws, the token is marked cancelled at once; any matches
			// already collected are still cancelled below.
			synchronized (BusinessController.class) {
				states.put(token,ThreadStateEnum.cancel);
			}
			LogUtil.e("取消服务token:" + token + ",出现异常：", e);
		}

		// 没有找到请求，直接设置成取消
		if (set.size() <= 0) {
			// With no matching request in flight there is nothing to release, so the token is
			// marked cancelled directly.
			synchronized (BusinessController.class) {
				states.put(token,ThreadStateEnum.cancel);
			}
		}
		// 找到了，用线程释放资源
		else {
			// Cancelling can reset connections, so it runs on its own thread; the finally block
			// marks the token cancelled even if a cancel throws.
			new Thread(new Runnable() {
				public void run() {
					try {
						for (KeepAliveRequest request : set) {
							// 释放资源
							request.cancel();
						}
					} catch (Exception e) {

					} finally {
						// 设置取消状态
						synchronized (BusinessController.class) {
							states.put(token,ThreadStateEnum.cancel);
						}
					}
				}
			}).start();
		}
	}

	/**
	 * 扫描并关闭超时的连接
	 */
	@SuppressLint("UseValueOf")
	public void scanConnections() {
		// 先处理非idle
		for (LongConnection connection : connectionPool.getBusyConnections()) {
			// 上次非idle时间戳
			long time = connection.getConnectCost();
			// Busy connections are aged from getConnectCost, idle ones from getStartTime, and both
			// are compared with keepAliveTime in seconds; for example, with keepAliveTime set to
			// 60, any stamp 60000 ms or older is removed.
			long now = System.currentTimeMillis();
			// 加入进连接池很久了！！！
			if ((now - time) >= KeepAliveConfig.keepAliveTime * 1000) {
				connection.setTag("非Idle链路闲置时间过长");
				connectionPool.releaseConnection(connection, ConnectionStatus.remove);
				// The metric reports the age in seconds, for example 61500 ms becomes 61.5.
				UBTMobileAgent.getInstance().sendMetric("o_close_socket_timer_non_idle", new Double((now - time) / 1000.0f), null);
			}
		}

		// 然后处理idle
		for (LongConnection connection : connectionPool.getIdleConnections()) {
			long time = connection.getStartTime();
			long now = System.currentTimeMillis();
			// 加入进连接池很久了！！！
			if ((now - time) >= KeepAliveConfig.keepAliveTime * 1000) {
				connection.setTag("链路使用超过keep alive时长");
				connectionPool.releaseConnection(connection, ConnectionStatus.remove);
				UBTMobileAgent.getInstance().sendMetric("o_close_socket_timer_idle", new Double((now - time) / 1000.0f), null);
			}
		}
	}

	/**
	 * 异步关闭所有链接
	 */
	public void closeAllAsync() {
		new Thread(new Runnable() {

			public void run() {
				// Runs on a new thread so the caller does not wait for every connection to close.
				KeepAliveManager.getInstance().getConnectionPool().closeAll();
			}

		}).start();
	}

	public ConnectionPool getConnectionPool() {
		return connectionPool;
	}

}
