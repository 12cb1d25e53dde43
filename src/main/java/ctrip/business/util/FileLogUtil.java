/*
 * Writes payment log lines. writePaymentLog stamps the text to the millisecond, then starts a new
 * thread that appends it to an hourly file CommLog/PAY_LOG_TAG_<yyyy-MM-dd-HH>.txt under
 * FileStore.rootPath. Nothing is logged or written unless isProduct() returns false.
 */
package ctrip.business.util;

import ctrip.foundation.util.FileStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogUtil {

	/** 支付日志标签 */
	private static final String PAY_LOG_TAG = "PAY_LOG_TAG";

	/** 获取当前系统时间 */
	private static String getCurrentTime() {

		Date currentDt = new Date();

		String sysTime = null;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		sysTime = format.format(currentDt);
		return sysTime;
	}

	public static boolean isProduct(){
		return true;
	}
	public static void writePaymentLog(String text) {

		if (isProduct()) {
			return;
		}
		LogUtil.i(PAY_LOG_TAG + "----" + text);
		final StringBuilder recordData = new StringBuilder();
		recordData.append(getCurrentTime());
		recordData.append(" | ");

		recordData.append(text);
		Thread myThread = new Thread(new Runnable() {
			@Override
			public void run() {
				final String tag = PAY_LOG_TAG;
				final String msg = recordData.toString();
				Date date = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH");
				String logTime = sdf.format(date);
				String dirPath = FileStore.rootPath + "CommLog/";
				final String logFilePath = dirPath + PAY_LOG_TAG
						+ "_" + logTime + ".txt";

				// The lock is the interned tag constant, so every writer thread started here
				// shares it and directory creation and appends do not interleave.
				synchronized (tag) {
					// 创建日志文件夹
					File fileDirLog = new File(dirPath);
					if (!fileDirLog.exists()) {
						fileDirLog.mkdir();
					}
					// 写入日志文件
					FileStore.appendFile(tag + " | " + msg + "\n", logFilePath);
				}
			}
		});
		myThread.start();
	}

}
