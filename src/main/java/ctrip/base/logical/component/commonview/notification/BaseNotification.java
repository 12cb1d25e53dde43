/*
 * Builds one Android status-bar Notification from a NotificationData. The constructor turns title
 * and content into highlighted HTML and reads the sound setting, and buildNotification sets icon,
 * LED, auto-cancel and sound. Subclasses override buildNotification, attachActions and canShow to
 * add their own views and clicks. create runs buildNotification and then attachActions, falls back
 * to a BasicNotification when that yields null or throws, and finally sets the tap intent;
 * notifyId must be set before create because it goes into that intent's extras.
 */
package ctrip.base.logical.component.commonview.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ctrip.android.unicom.R;
import ctrip.android.view.receiver.NotificationReceiver;
import ctrip.business.database.DatabaseAccess;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.StringUtil;

public class BaseNotification {
	public static String soundDir = FileStore.rootPath + "notification/";
	public static String soundPath = soundDir + "notification.mp3";

	protected int notifyId = 0;
	protected String label = "";
	protected String titleHtml = "";
	protected String contentHtml = "";
	protected Context context = null;
	boolean soundEnabled = false;
	protected String actionUri = "";
	protected NotificationData params = null;
	protected Notification notification = null;
	protected String hint = "";

	public BaseNotification(Context context, NotificationData data) {
		// Sound is on only when the stored user setting is exactly "T"; any other value, including
		// null, leaves it off.
		soundEnabled = "T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.msgEnableSoundNotify));

		this.context = context;
		this.params = data;
		// Highlighted title characters are wrapped in a light-blue font tag and content characters
		// in a white one; without highlight data the raw text is kept.
		this.titleHtml = NotificationUtils.highlightText(data.title, data.titleHighlight, "<font color=\"#80d9ff\">", "</font>");
		this.contentHtml = NotificationUtils.highlightText(data.content, data.contentHighlight, "<font color=\"#ffffff\">", "</font>");
		this.actionUri = data.action;
		this.hint = data.hint;
	}

	private Notification createBasic(NotificationData data) {
		Notification not = null;

		// The fallback calls BasicNotification.buildNotification directly, so it gets no actions,
		// and it returns null when the title or content is empty.
		BaseNotification basic = new BasicNotification(context, data);
		not = basic.buildNotification();

		return not;
	}

	protected Notification buildNotification() {
		Notification notification = new Notification();
		notification.icon = R.drawable.ic_notification;
		notification.ledARGB = 0xff00ff00; // a,r,g,b
		notification.ledOnMS = 300; // millisecond
		notification.ledOffMS = 300; // millisecond
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		if (soundEnabled) {
			// An empty sound value uses the system default sound; otherwise the value is parsed as
			// a URI and played instead.
			if (StringUtil.isEmpty(params.sound)) {
				notification.defaults |= Notification.DEFAULT_SOUND;
			} else {
				notification.sound = Uri.parse(params.sound);
			}
		}

		return notification;
	}

	protected Notification attachActions(Notification notification) {
		return notification;
	}

	protected boolean canShow() {
		return !StringUtil.isEmpty(this.titleHtml);
	}

	public Notification create() {
		Notification notification = null;
		try {
			notification = buildNotification();
			notification = attachActions(notification);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached when a subclass refused to show (canShow false) or threw while building or
		// attaching actions.
		if (notification == null) notification = createBasic(this.params);

		if (notification != null) {
			// Tap target priority: a ready PendingIntent from the data comes first, then a target
			// Intent passed through NotificationReceiver as the "target" extra, and otherwise a
			// broadcast asking for the home page.
			if (params.contentIntent != null) {
				notification.contentIntent = params.contentIntent;
			} else if (params.targetIntent != null) {
				params.targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				Intent contentIntent = new Intent(context, NotificationReceiver.class);
				contentIntent.setAction(NotificationReceiver.class.getName());
				contentIntent.putExtra("notifyId", notifyId);
				contentIntent.putExtra("pid", params.pid);
				contentIntent.putExtra("target", params.targetIntent);
				// The request code is the current time modulo Integer.MAX_VALUE, a non-negative
				// int, which usually keeps this PendingIntent apart from other notifications' ones
				// under FLAG_CANCEL_CURRENT.
				PendingIntent mainIntent = PendingIntent.getBroadcast(context,
						(int) (System.currentTimeMillis() % Integer.MAX_VALUE), contentIntent,
						PendingIntent.FLAG_CANCEL_CURRENT);
				notification.contentIntent = mainIntent;
			} else {
				Intent intent = new Intent(NotificationReceiver.class.getName());
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setAction("HOME_PAGE_INDEX");
				intent.putExtra("pid", params.pid);
				PendingIntent mainIntent = PendingIntent.getBroadcast(context,
						(int) (System.currentTimeMillis() % Integer.MAX_VALUE), intent, PendingIntent.FLAG_CANCEL_CURRENT);
				notification.contentIntent = mainIntent;
			}
		}

		return notification;
	}
}
