/*
 * Handles push broadcasts. For the hotel-order action, it rebroadcasts the unread count and extra
 * payload as HOTEL_ORDER_TAG. When the hotel notify setting is "T" and the message body is
 * non-empty, it also posts a notification that opens HotelOrderCommentActivity. Any other action
 * leaves notifyIntent null, so no notification is posted. getInstance shares one instance, while
 * parseIds and the title accessors store values for callers.
 */
package ctrip.android.view.hotel.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import ctrip.android.view.hotel.inland.HotelOrderCommentActivity;
import ctrip.base.logical.component.commonview.notification.NotificationData;
import ctrip.base.logical.component.commonview.notification.NotificationTask;
import ctrip.business.database.DatabaseAccess;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelMessagePushReceiver extends BroadcastReceiver {
	private static HotelMessagePushReceiver instance;
	private static IntentFilter intentFilter;
	private static Context appContext;
	public static String fromPushIntentKey = "FromPushIntent";
	public static String unreadCountKey = "UnreadCount";
	public static String typeKey = "Type";
	public static String titleKey = "Title";
	private int hotelId, orderId;
	private String pushTitle;

	/**
	 * appContext is overwritten on every call, even when the instance already exists. The
	 * IntentFilter is created once and empty, with no actions added here.
	 */
	public static HotelMessagePushReceiver getInstance(Context c) {
		if (instance == null) {
			instance = new HotelMessagePushReceiver(c);
			intentFilter = new IntentFilter();
		}
		appContext = c;
		return instance;
	}

	private HotelMessagePushReceiver(Context c) {
		super();
	}

	/**
	 * The public no-argument constructor is the one Android uses when it creates the receiver
	 * itself.
	 */
	public HotelMessagePushReceiver() {
	}

	public int getHotelId() {
		return hotelId;
	}

	public void setPushTitle(String pushTitle) {
		this.pushTitle = pushTitle;
	}

	public int getOrderId() {
		return orderId;
	}

	/**
	 * optInt gives 0 for a missing or non-numeric key, so {"hid":123} sets hotelId to 123 and
	 * orderId to 0. Invalid JSON keeps the previous ids.
	 */
	public void parseIds(String content) {
		try {
			JSONObject json = new JSONObject(content);
			hotelId = json.optInt("hid");
			orderId = json.optInt("oid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getPushTitle() {
		return pushTitle;
	}

	@Override
	public void onReceive(Context context, Intent data) {
		if (data != null) {
			String pushMessageTitle = data
					.getStringExtra("PARAM_PUSH_MSG_BODY");
			int unReadCount = data.getIntExtra(unreadCountKey, 0);
			// Any setting value other than "T" turns the notification off, but the count broadcast
			// below is still sent.
			boolean isShowHotelNotify = "T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.hotelNotifySwitch));
			String additionData = data.getStringExtra("PARAM_PUSH_MSG_EXT");
			Log.d("tag", "additionData:" + additionData);
			Intent notifyIntent = null;
			String action = data.getAction();

			Log.d("tag", "sendBroadcast action " + action);

			if (action.equals("ctrip.android.view.push.receiver.1.16")) { // 酒店订单
				Intent countIntent = new Intent("HOTEL_ORDER_TAG");
				countIntent.putExtra("message_count", unReadCount);
				if (!StringUtil.isEmpty(additionData))
					countIntent.putExtra("PARAM_PUSH_MSG_EXT", additionData);
				// The count broadcast goes out whatever the notify setting is and whether or not
				// there is a title.
				context.sendBroadcast(countIntent);

				Log.d("tag",
						"sendBroadcast intent HOTEL_COMMENT_PUSH_MESSAGE_RECEIVER");
				if (!StringUtil.isEmpty(pushMessageTitle)) {
					notifyIntent = new Intent(context,
							HotelOrderCommentActivity.class);
					notifyIntent.setAction("hotel_message_push_action");
					notifyIntent.putExtra(fromPushIntentKey, true);
					if (!StringUtil.isEmpty(additionData))
						notifyIntent.putExtra("PARAM_PUSH_MSG_EXT",
								additionData);
					Log.d("tag", "clik intent");
				}
			}

			// The notification needs three things at once: the setting turned on, a non-empty body
			// and a hotel-order intent.
			if (!isShowHotelNotify || StringUtil.isEmpty(pushMessageTitle)
					|| null == notifyIntent) {
				return;
			}

			// 设置酒店订单点击后的响应

			int requestCode = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);

			// The request code is the current millis modulo Integer.MAX_VALUE, which always fits
			// in an int, so 5,000,000,000 gives 705,032,706. FLAG_CANCEL_CURRENT cancels any
			// existing PendingIntent that matches it before a new one is made.
			PendingIntent intent = PendingIntent.getActivity(context,
					requestCode, notifyIntent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			NotificationTask notificationTask = new NotificationTask(context);
			NotificationData notificationInfo = new NotificationData();
			notificationInfo.contentIntent = intent;
			notificationInfo.title = "示例应用";
			notificationInfo.content = pushMessageTitle;
			notificationInfo.type = 0;
			// The notification is built and shown asynchronously by NotificationTask from this
			// single NotificationData.
			notificationTask.execute(new Object[] { notificationInfo });
		}
	}

}
