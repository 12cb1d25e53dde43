/*
 * Posts a notification from an AsyncTask. doInBackground takes a single NotificationData, checks
 * its applyVersions against the app version, picks a layout class by type and builds the
 * Notification. onPostExecute then posts it, logs a show event and vibrates if the user enabled
 * that. The params field is written by build on the background thread and read by showNotification
 * on the main thread; when execute gets anything other than exactly one argument, build returns
 * null and nothing is shown.
 */
package ctrip.base.logical.component.commonview.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Vibrator;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.controller.AppConfig;
import ctrip.business.database.DatabaseAccess;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 创建通知栏的AsyncTask
 * 
 */
public class NotificationTask extends AsyncTask<Object, Object, Object> {
	/** 默认的通知id */
	public final int defaultId = 20050131;
	private Context context = null;
	private int notificationId = 20050130;

	public NotificationTask(Context context) {
		// The time in milliseconds modulo Integer.MAX_VALUE gives a non-negative int that usually
		// differs between tasks, replacing the initial value.
		notificationId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
		this.context = context;
	}

	private BaseNotification selectNotification(NotificationData data) {
		BaseNotification baseNotification = null;
		// Types 1, 5 and 6 pick dedicated layouts; 0 and every other value, unknown ones included,
		// use BasicNotification.
		switch (data.type) {
		case 1:
			baseNotification = new BasicNotification2(context, data);
			break;
		case 5:
			baseNotification = new ButtonNotification(context, data);
			break;
		case 6:
			baseNotification = new BannerNotification(context, data);
			break;
		case 0:
		default:
			baseNotification = new BasicNotification(context, data);
			break;
		}

		return baseNotification;
	}

	private boolean matchesPattern(String js, String ios) {
		boolean matched = false;
		Pattern pattern = Pattern.compile(js);
		Matcher matcher = pattern.matcher(ios);
		matched = matcher.matches();
		return matched;
	}

	/**
	 * 版本规则："!x" 排除该版本，"x+" 最低版本，"x-" 最高版本，"x" 指定版本
	 */
	private boolean isVersionApplicable(String[] applyVer) {
		// A null list means the notification applies. Entries are checked in order: an exclusion
		// that matches the app version returns false at once, and so does any entry that fits none
		// of the patterns; the "+", "-" and exact rules are OR-ed together. With app version
		// "6.5": ["6.0+", "!6.5"] becomes true at the first entry and returns false at the second,
		// ["7.0+"] gives false, and an empty array gives false because no rule sets the flag.
		boolean isVersionApplicable = false;

		if (applyVer == null) {
			return true;
		}

		try {
			String jsPlatformVersion = AppConfig.version;
			// Versions are compared as floats, so "6.10" equals "6.1" and counts as below "6.5".
			float fJsPlatformVersion = Float.parseFloat(jsPlatformVersion);

			for (String s : applyVer) {
				if (matchesPattern("^![1-9]\\d*\\.\\d*$", s)) {
					if (fJsPlatformVersion == Float.parseFloat(s.substring(1, s.length()))) {
						return false;
					}
				} else if (matchesPattern("^[1-9]\\d*\\.\\d*\\+$", s)) {
					float min = Float.parseFloat(s.substring(0, s.length() - 1));

					isVersionApplicable = isVersionApplicable || (fJsPlatformVersion >= min);

				} else if (matchesPattern("^[1-9]\\d*\\.\\d*-$", s)) {
					float max = Float.parseFloat(s.substring(0, s.length() - 1));

					isVersionApplicable = isVersionApplicable || (fJsPlatformVersion <= max);

				} else if (matchesPattern("^[1-9]\\d*\\.\\d*$", s)) {
					float ver = Float.parseFloat(s);

					isVersionApplicable = isVersionApplicable || (fJsPlatformVersion == ver);

				} else {
					// limits invalid, give up
					return false;
				}
			}
		} catch (Exception e) {
			// Reached when the app version or an entry does not parse as a float; it logs
			// "widget_notification_verror" and treats the notification as not applicable.
			isVersionApplicable = false;
			Map<String, Object> newMap = new HashMap<String, Object>();
			newMap.put("pid", params.pid);
			CtripActionLogUtil.logCode("widget_notification_verror");
		}

		return isVersionApplicable;
	}

	private NotificationData params = null;

	protected Notification build(Object... objects) {
		Notification notification = null;
		if (objects.length == 1) {
			params = (NotificationData) objects[0];
			if (isVersionApplicable(params.applyVersions)) {
				BaseNotification baseNoti = selectNotification(params);

				// This must happen before create so that the click intents carry this task's id.
				baseNoti.notifyId = notificationId;
				notification = baseNoti.create();

			}
		}
		return notification;
	}

	protected void showNotification(Notification notification) {
		if (notification != null) {
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			/* 如果 id 为 0 ，则系统会默认给一个 id */
			Map<String, Object> newMap = new HashMap<String, Object>();
			newMap.put("pid", params.pid);
			CtripActionLogUtil.logCode("widget_notification_show", newMap);

			// A nonzero id from the data is reused, so a later notification with the same id
			// replaces the earlier one; zero uses the task's time-based id.
			notificationManager.notify(params.id == 0 ? notificationId : params.id, notification);

			if ("T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.msgEnableVibrateNotify))) {

				// The pattern alternates wait and vibrate times in milliseconds (wait 100, buzz
				// 500, three times), and -1 plays it once without repeating.
				long[] pattern = { 100, 500, 100, 500, 100, 500 };
				((Vibrator) CtripBaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(
						pattern, -1);
			}
		}

		super.onPostExecute(notification);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return build(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		Notification nofiNotification = (Notification) result;
		showNotification(nofiNotification);
	}
}
