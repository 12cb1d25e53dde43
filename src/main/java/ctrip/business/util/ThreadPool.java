/*
 * A single shared ThreadPoolExecutor runs SenderTask work. Tasks it refuses are parked in a side
 * queue, and one parked task is resubmitted each time a task finishes. It records which task
 * tokens are running in nowExeNames, so file-type submissions whose key is already registered are
 * refused until takeExeName removes that key. It also keeps a per-token map of the DataReadThread
 * instances started by getResponseModel.
 */
package ctrip.business.util;

import android.os.Handler;
import android.os.Message;

import ctrip.business.viewmodel.ResponseModel;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool extends ThreadPoolExecutor {

	/**
	 * A SynchronousQueue has no capacity, so each task goes straight to a thread. Once
	 * maximumPoolSize threads are busy, the submission is rejected.
	 */
	private static BlockingQueue<Runnable> syncQueue = null;

	private static ThreadPool instance = null;

	/**
	 * A key being present marks that token as executing. The value's capacity is 5 for task type 2
	 * and 1 for any other type.
	 */
	private Map<String, ArrayBlockingQueue<ResponseModel>> nowExeNames = new Hashtable<String, ArrayBlockingQueue<ResponseModel>>();

	private Map<String, DataReadThread> dataThreadMap = new Hashtable<String, DataReadThread>();

	/**
	 * This queue is unbounded and receives every rejected task. It is drained only by
	 * afterExecute.
	 */
	final BlockingQueue<Runnable> rejectTasks = new LinkedBlockingQueue<Runnable>();

	private ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
		// Rejected tasks are stored instead of raising RejectedExecutionException, so execute
		// never fails because of saturation.
		super.setRejectedExecutionHandler(new RejectedExecutionHandler() {
			@Override
			public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
				// 被拒绝的任务暂存，待有任务执行完后再提交
				rejectTasks.offer(r);
			}
		});
	}

	public static ThreadPool getInstance() {
		if (instance == null) {
			syncQueue = new SynchronousQueue<Runnable>();
			// The pool is sized from the processor count. With 4 processors it has 8 core threads
			// and at most 40 threads, and non-core threads end after 60 idle seconds.
			int corePoolSize = Runtime.getRuntime().availableProcessors() * 2;
			int maximumPoolSize = Runtime.getRuntime().availableProcessors() * 10;
		
			instance = new ThreadPool(corePoolSize, maximumPoolSize, 60, TimeUnit.SECONDS, syncQueue);
		}
		return instance;
	}

	private synchronized void putExeNameForSender(SenderTask task) {
		String key = task.getToken();
		// Tokens ending in these suffixes are never registered, so isExecutable keeps returning
		// true for them.
		if (key.endsWith("Test") || key.endsWith("updateHomeDynList")) {
			return;
		}

		if (task.getTaskType() == 2) {
			// An existing queue is kept, so registering the same token twice does not replace it
			// or change its capacity.
			if (nowExeNames.get(key) == null) {
				nowExeNames.put(key, new ArrayBlockingQueue<ResponseModel>(5));
			}
		} else {
			if (nowExeNames.get(key) == null) {
				nowExeNames.put(key, new ArrayBlockingQueue<ResponseModel>(1));
			}
		}
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		// 有空闲时提交一个之前被拒绝的任务
		Runnable task = rejectTasks.poll();
		if (task != null) {
			super.execute(task);
		}
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r) {
	}

	public void cancleResponseModel(String token) {
	}

	public boolean executeSenderTask(String key, SenderTask task, boolean isFileType) {
		boolean result = true;
		// Only file-type submissions are gated. Registration uses task.getToken() while the check
		// uses key, so the two must match for repeat submissions to be refused.
		if (isFileType && !isExecutable(key)) {
			result = false;
		} else {
			if (isFileType) {
				// File-type tasks of type 3 run without being registered, so they never block
				// later submissions.
				if (task.getTaskType() != 3) {
					putExeNameForSender(task);
				}
			}
			// Non-file submissions always reach this line and always return true.
			super.execute(task);
			result = true;
		}
		return result;
	}

	public DataReadThread findDataThread(String key) {
		if (dataThreadMap.containsKey(key)) {
			// Returns null when no thread has been stored for the key.
			DataReadThread dataReadThread = dataThreadMap.get(key);
			return dataReadThread;
		}
		return null;
	}

	public Map<String, ArrayBlockingQueue<ResponseModel>> getNowExeNames() {
		// Returns the live map itself, so callers see and affect the same registration state.
		return nowExeNames;
	}

	public void getResponseModel(String key, Handler handler, Message message) {
		getResponseModel(key, handler, message, null);
	}

	public void getResponseModel(String token, Handler handler, Message message, DataReadThreadCallBack callBack) {
		DataReadThread readThread = new DataReadThread(token, handler, message, callBack);
		// The thread is started before it is stored. A new thread for the same token replaces the
		// earlier map entry without stopping the earlier thread.
		readThread.start();
		dataThreadMap.put(token, readThread);
	}

	public boolean isExecutable(String key) {
		if (key == null) {
			// A null key is never executable, so a file-type submission with a null key returns
			// false.
			return false;
		}
		return nowExeNames.get(key) == null;
	}

	public void removeResponseModel(String token) {
		// This only drops the map entry; any thread that is still running is left as it is.
		if (dataThreadMap.containsKey(token)) {
			dataThreadMap.remove(token);
		}
	}

	/**
	 * 移除key对应的执行队列
	 * 
	 * @param key
	 *            nowExeNames的键
	 */
	public synchronized void takeExeName(String key, String msg) {
		// Removing the key is what makes isExecutable return true again for that token.
		ArrayBlockingQueue<ResponseModel> queue = nowExeNames.remove(key);
	}
}
