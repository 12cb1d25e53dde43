/*
 * Downloads a URL into a local file on a new thread and skips the download when a non-empty file
 * is already there. It then reports through the event on the main thread. Both paths end in
 * postResult, which checks the file again before choosing onLoad or onFail, so an empty or missing
 * file always means onFail. A null event drops the result.
 */
package ctrip.sender.destination.core.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 把网络图片下载到本地文件夹，本地已有时直接用；结果在主线程回调BitmapLoadEvent
 */
public class FileLoad {
	private static FileLoad instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized FileLoad getInstance() {
		if (instance == null) {
			instance = new FileLoad();
		}
		return instance;
	}

	/**
	 * 下载url到folderPath/fileName：已存在则不再下载；失败时调onFail
	 */
	public void loadImage(final BitmapLoadEvent event, final String url, final String folderPath, final String fileName) {
		final File file = new File(folderPath, fileName);
		if (file.exists() && file.length() > 0) {
			postResult(event, file);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays -1 when url is null or empty, so nothing is fetched, postResult gets null
				// and onFail runs.
				int status = -1;
				if (url != null && url.length() > 0) {
					new File(folderPath).mkdirs();
					status = new HttpUtil().downFile(url, folderPath, fileName);
				}
				postResult(event, status == 0 ? file : null);
			}
		}, "FileLoad").start();
	}

	private void postResult(final BitmapLoadEvent event, final File file) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (event == null) {
					return;
				}
				if (file != null && file.exists() && file.length() > 0) {
					event.onLoad(file.getAbsolutePath());
				} else {
					event.onFail();
				}
			}
		});
	}
}
