/*
 * Handles an alarm broadcast by checking for an app update only before 6 in the morning, and
 * cancels the zero-flow alarm from 6 onward. The check runs on the main thread. A callback answer
 * of 0 leads to a download, but only when boot data says an update is needed, the network is
 * Wi-Fi, the update URL is non-empty and zero-flow download is enabled. The receiver is also the
 * download listener and logs the start and finish events.
 */
package ctrip.android.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.CallOverlayManager;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.BootServiceDataModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.filedownloader.DownloadListener;
import ctrip.foundation.filedownloader.DownloadManager;
import ctrip.sender.commonality.httpsender.system.CtripAppUpdateManager;
import ctrip.sender.commonality.httpsender.system.CtripAppUpdateManager.AppUpdateCallBack;

import java.util.Calendar;

/***
 * 零流量事件提醒，下载事件等接收器
 */
public class ZeroFlowReceiver extends BroadcastReceiver implements
		DownloadListener {

	@Override
	public void onReceive(Context context, Intent _intent) {
		// The hour runs from 0 to 23: at 5:59 the value is 5 and the check runs; at 6:00 it is 6
		// and the alarm is cancelled.
		int now_hour = DateUtil.getCurrentCalendar().get(Calendar.HOUR_OF_DAY);
		if(now_hour >= 6){
			CallOverlayManager.getInstance().cancelZeroFlowAlarm();
		}else
			new Handler(Looper.getMainLooper()).post(updateTask);
		
	}

	Runnable updateTask = new Runnable() {
		
		@Override
		public void run() {
			//尝试更新
		 	CtripAppUpdateManager manager = CtripAppUpdateManager.getInstance();
			manager.setAppUpdateCallBack(new AppUpdateCallBack() {
				
				@Override
				public void appUpdateDelegate(int isSupport, String serverVersion) {
					// Only 0 starts the download path; any other value is ignored.
					if(isSupport == 0){	// 说明需要升到最新版本
						checkAndDownloadUpdate();
					}
				}
			});
			manager.sendAppUpdateRequest();
		}
	};

	/***
	 * 有升级，而且是WIFI模式下，直接下载
	 */
	final void checkAndDownloadUpdate() {
		if (ApplicationCache.getInstance().getBootServiceDataModel().isNeedUpdate
				&& NetworkUtil2.getNetworkType().equals("WIFI")) {
			BootServiceDataModel model = ApplicationCache.getInstance().getBootServiceDataModel();
			String updateUrl = model.updateURL;
			if (!StringUtil.isEmpty(updateUrl)
					&& AppConfigUtil.isZeroFlowDownloadEnabled()) {
				// 检查要更新的文件
				DownloadManager downloadManager = DownloadManager
						.getInstance();
				// A null task means this URL has not been downloaded before, so the start event is
				// logged once, while startDownload is called either way.
				if (downloadManager
						.getTask(updateUrl) == null) {
					// 说明第一次下载该文件
					CtripActionLogUtil
							.logCode("c_zeroflow_download_start");
				}
				downloadManager
						.startDownload(CtripBaseApplication
								.getInstance()
								.getBaseContext(),
								updateUrl,
								model.serverVersion,
								this);
			}
		}
	}

	/**
	 * Failures and progress are not acted on; only completion is logged.
	 */
	@Override
	public void onDownLoadFail() {
		
	}

	/***
	 * 下载完成，打log
	 */
	@Override
	public void onDownloadFinish(String filePath) {
		CtripActionLogUtil.logCode("c_zeroflow_download_finish");
	}


	@Override
	public void onDownloadSize(int downloadedSize, int totalSize) {

	}
}
