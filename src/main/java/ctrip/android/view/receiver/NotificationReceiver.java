/*
 * Logs every click with its pid first, using an empty string when the pid is absent. Then it picks
 * one destination in a fixed order: an explicit target intent, then a web address, then the boot
 * activity.
 */
package ctrip.android.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.view.home.CtripBootActivity;
import ctrip.base.logical.component.commonview.notification.NotificationUtils;
import ctrip.base.logical.util.CtripActionLogUtil;

/***
 * 通知栏点击：收起状态栏、取消该通知，打开通知带的页面或地址，没有时打开首页
 */
public class NotificationReceiver extends BroadcastReceiver {

	public static final String ACTION_HOME_PAGE = "HOME_PAGE_INDEX";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		String pid = intent.getStringExtra("pid");
		Map<String, Object> logMap = new HashMap<String, Object>();
		logMap.put("pid", pid == null ? "" : pid);
		CtripActionLogUtil.logCode("widget_notification_click", logMap);

		NotificationUtils.collapseStatusBar(context);
		int notifyId = intent.getIntExtra("notifyId", 0);
		// Zero is the default for a missing notifyId, so it means there is no notification to
		// cancel.
		if (notifyId != 0) {
			NotificationUtils.cancelNotification(context, notifyId);
		}

		Intent target = intent.getParcelableExtra("target");
		Uri data = intent.getData();
		if (target != null) {
			// NEW_TASK is needed on every start because a receiver's context is not an activity.
			target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(target);
		} else if (data != null && ("http".equals(data.getScheme()) || "https".equals(data.getScheme()))) {
			Intent viewIntent = new Intent(Intent.ACTION_VIEW, data);
			viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(viewIntent);
		} else {
			// 应用内链接（ctrip://...）和回首页都由启动页分发
			Intent bootIntent = new Intent(context, CtripBootActivity.class);
			if (data != null) {
				bootIntent.setData(data);
			} else {
				bootIntent.setAction("UNKOWN_MESSAGE");
			}
			bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(bootIntent);
		}
	}
}
