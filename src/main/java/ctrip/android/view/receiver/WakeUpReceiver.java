/*
 * Dispatches alarm broadcasts by the integer extra WAKE_UP_TIME to notice checks, an
 * urgent-message notification, a hotel-comment reminder and local reminders, and cancels every
 * alarm instead once the refresh interval is -2. The urgent path reads the first stored urgent
 * notice and posts a system notification, an optional vibration and an in-app broadcast. The hotel
 * path starts a thread that requests order details for each of today's hotel orders. Each response
 * then recounts the ready orders and posts a notification with that count. The context field is
 * set in onReceive before that thread starts, and the callbacks read it later.
 */
package ctrip.android.view.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import ctrip.android.unicom.R;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.url.H5MyCtripURL;
import ctrip.android.view.h5.url.H5MyCtripURL.eH5MyCtripURLType;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.more.LocalNotifyManager;
import ctrip.android.view.push.PushReceiver;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.CallOverlayManager;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.NoticeTypeEnum;
import ctrip.business.hotel.model.HotelOrderCommentNoticeModel;
import ctrip.business.util.DataReadThreadCallBack;
import ctrip.business.util.LogUtil;
import ctrip.business.util.ThreadPool;
import ctrip.business.viewmodel.PublicNoticeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;
import ctrip.viewcache.myctrip.HotelCommentsSubmitCacheBean;

import java.util.ArrayList;

/***
 * 服务的通知
 */
public class WakeUpReceiver extends BroadcastReceiver{
	/**
	 * Stored by onReceive so orderCommentCallback, which runs after onReceive has returned, can
	 * pass it to showHotelCommentNotice; it stays null if only the -2 branch has run.
	 */
	Context context;
	/**弹窗消息的Callback*/
	private DataReadThreadCallBack urgentNoticeCallback = new DataReadThreadCallBack() {

		@Override
		public void onBusinessFinish(ResponseModel responseModel) {
			// The notice is rescheduled only when the request succeeded and at least one urgent
			// notice is stored; a failure or an empty list does nothing.
			if (responseModel.isSuccess() && DatabaseAccess.getPublicNotices(NoticeTypeEnum.UrgentMessage).size() > 0) {
				// 获取消息成功，重新进行消息提示
				CallOverlayManager.getInstance().scheduleUrgentNotice();
			}
		}
	};
	/**酒店评论通知的Callback*/
	DataReadThreadCallBack orderCommentCallback = new DataReadThreadCallBack(){
		public void onBusinessFinish(ResponseModel responseModel) {
			// The ready orders are re-read on every response, so N requested orders can post up to
			// N notifications. Each one replaces the last under the same id and shows the count at
			// that moment, e.g. 1, then 2.
			ArrayList<HotelOrderCommentNoticeModel> orderArray = DatabaseAccess.getTodayReadyHotelOrders();
			if(responseModel.isSuccess() && orderArray.size() > 0){
				showHotelCommentNotice(context,orderArray.size());
			}
		};
	};
	/***酒店推送list构造*/
	private Runnable commentNoticeTask = new Runnable() {
		
		@Override
		public void run() {
			// Example: with three orders for today, three detail requests are sent, and each
			// answer reaches orderCommentCallback; with none, nothing is sent.
			ArrayList<HotelOrderCommentNoticeModel> models = DatabaseAccess.getTodayHotelOrders();
			if(models.size() > 0)
			{
				for (HotelOrderCommentNoticeModel hotelOrderCommentNoticeModel : models) {
					// The order id string is converted with StringUtil.toInt, and the returned
					// token routes this request's response to orderCommentCallback.
					SenderResultModel model = LoadSender.getInstance().sendGetOrderDetail(new HotelCommentsSubmitCacheBean(), StringUtil.toInt(hotelOrderCommentNoticeModel.getOrderId()), true);
					ThreadPool.getInstance().getResponseModel(model.getToken(), null, null, orderCommentCallback);
				}
			}
		}
	};

	/***
	 * 有待点评的酒店订单时进行提示
	 */
	private void syncPendingNotices() {
		// Only the count of today's hotel orders decides whether the comment notice is scheduled.
		if (DatabaseAccess.getTodayHotelOrders().size() > 0)
			CallOverlayManager.getInstance().scheduleHotelCommentNotice();
	}

	private void showUrgentNotice(Context context) {
		ArrayList<PublicNoticeModel> messages = DatabaseAccess
				.getPublicNotices(ctrip.business.enumclass.NoticeTypeEnum.UrgentMessage);

		String noticeBody = "";
		String noticeTitle = "";
		PublicNoticeModel messageModel = null;
		// Only the first urgent notice is shown; with an empty list the body stays empty and the
		// method does nothing.
		if (messages.size() > 0) {
			messageModel = messages.get(0);
			noticeBody = messageModel.noticeBody;
			noticeTitle = messageModel.noticeTitle;
		}

		// An empty body skips the notification, the vibration and the broadcast alike.
		if (!StringUtil.isEmpty(noticeBody)) {

			// A setting enables sound or vibration only if it is exactly "T"; null or any other
			// value means off.
			boolean hasSound = "T".equals(DatabaseAccess
					.getUserSetting(ctrip.business.database.DatabaseAccess.msgEnableSoundNotify));
			boolean hasShake = "T".equals(DatabaseAccess
					.getUserSetting(ctrip.business.database.DatabaseAccess.msgEnableVibrateNotify));

			NotificationManager nm = (NotificationManager) CtripBaseApplication
					.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

			Intent resultIntent = new Intent(context, CtripHomeActivity.class);
			resultIntent.putExtra("HOME_PAGE_INDEX", 3);
			// FLAG_CANCEL_CURRENT with request code 90473509 replaces any earlier pending intent
			// with that code, so a tap opens the home screen at page index 3 with the current
			// extras.
			PendingIntent resultPendingIntent = PendingIntent.getActivity(
					context, 90473509,
					resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

			Notification nt = new Notification(R.drawable.ic_launcher,
					noticeTitle, System.currentTimeMillis());
			nt.setLatestEventInfo(context, noticeTitle, noticeBody,
					resultPendingIntent);

			// The LED flashes green, 300 ms on and 300 ms off.
			nt.ledARGB = 0xFF00FF00;
			nt.ledOnMS = 300; // 闪光时间，毫秒
			nt.ledOffMS = 300;
			nt.flags |= Notification.FLAG_SHOW_LIGHTS;

			// Auto-cancel removes the notification from the tray once it is tapped.
			nt.flags |= Notification.FLAG_AUTO_CANCEL;

			// set sound setting
			if (hasSound)
				nt.defaults |= Notification.DEFAULT_SOUND;

			// A fixed id means a newer urgent notice replaces the shown one instead of stacking.
			nm.notify(90473509, nt);

			if (hasShake) {
				Vibrator vibrator = (Vibrator) CtripBaseApplication.getInstance()
						.getSystemService(Context.VIBRATOR_SERVICE);
				// The first value is the delay before starting, so the device waits 100 ms and
				// vibrates 500 ms, three times, 1800 ms in all; -1 means no repeat.
				long[] pattern = new long[] { 100, 500, 100, 500, 100, 500 }; // 100ms休息，500ms震动，100ms休息
				vibrator.vibrate(pattern, -1);
				LogUtil.d("通知====震动zzzz");
			}

			// In-app listeners for "URGENT_NOTICE_TAG" receive the title, the body and the whole
			// notice model.
			Intent Intent = new Intent(
					"URGENT_NOTICE_TAG");
			Intent.putExtra("MESSAGE_TITLE", noticeTitle);
			Intent.putExtra("message", noticeBody);
			Intent.putExtra("message_model", messageModel);
			context.sendBroadcast(Intent);
		}
	}
	/**
	 * 酒店订单提示
	 * @param context
	 * @param msgCount
	 */
	final void showHotelCommentNotice(Context context, int msgCount)
	{
		boolean hasSound = "T".equals(DatabaseAccess
				.getUserSetting(ctrip.business.database.DatabaseAccess.msgEnableSoundNotify));
		boolean hasShake = "T".equals(DatabaseAccess
				.getUserSetting(ctrip.business.database.DatabaseAccess.msgEnableVibrateNotify));

		NotificationManager nm = (NotificationManager) CtripBaseApplication
				.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

		// The intent is built with the context field, while the notification uses the
		// application's base context; the parameter is used only for the closing broadcast.
		Intent resultIntent = new Intent(WakeUpReceiver.this.context, H5Container.class);
		resultIntent.putExtra(PushReceiver.FROMPUSHINTENT, true);
		// The list page of hotel orders that can be commented on is passed to H5Container under
		// the "load url" extra.
		String url = H5MyCtripURL.getMyCtripUrl(eH5MyCtripURLType.H5MyCtripURLType_Can_Comment_Hotel_Order_List, null);
		resultIntent.putExtra("load url",url);
		PendingIntent resultPendingIntent = PendingIntent.getActivity(
				CtripBaseApplication.getInstance().getBaseContext(),
				90473766, resultIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		Notification nt = new Notification(R.drawable.ic_launcher,
				"酒店点评", System.currentTimeMillis());
		nt.setLatestEventInfo(CtripBaseApplication.getInstance().getBaseContext(), "酒店点评",
				"有"+ msgCount +"个酒店订单可点评", resultPendingIntent);

		nt.ledARGB = 0xFF00FF00;
		nt.ledOnMS = 300; // 闪光时间，毫秒
		nt.ledOffMS = 300;
		nt.flags |= Notification.FLAG_SHOW_LIGHTS;

		nt.flags |= Notification.FLAG_AUTO_CANCEL;

		// set sound setting
		if (hasSound)
			nt.defaults |= Notification.DEFAULT_SOUND;

		// Id 90473766 differs from the urgent id, so both notifications can be shown at once.
		nm.notify(90473766, nt);

		if (hasShake) {
			Vibrator vibrator = (Vibrator) CtripBaseApplication.getInstance()
					.getSystemService(Context.VIBRATOR_SERVICE);
			long[] pattern = new long[] { 100, 500, 100, 500, 100, 500 }; // 100ms休息，500ms震动，100ms休息
			vibrator.vibrate(pattern, -1);
			LogUtil.d("通知====震动zzzz");
		}

		// Listeners for "HOTEL_ORDER_TAG" get the same count the notification shows.
		Intent Intent = new Intent(
				"HOTEL_ORDER_TAG");
		Intent.putExtra("message_count", msgCount);
		context.sendBroadcast(Intent);
	}

	@Override
	public void onReceive(final Context context, Intent _intent) {
		// With -2 every alarm is cancelled and nothing else runs, so the context field is not
		// updated.
		if(BusinessController.getRefreshInterval() == -2){//刷新间隔为-2时不再处理
			 CallOverlayManager.getInstance().cancelAllAlarms();
		}else{
		this.context = context;
		LogUtil.e("WakeUpReceiver  enter");
		// A missing extra yields 0, which matches no case, so nothing happens.
		int wakeup_time = _intent.getIntExtra("WAKE_UP_TIME", 0);
		LogUtil.e("WakeUpReceiver  enter==" + wakeup_time);
		switch (wakeup_time) {
		case 4:
			// 首页资源展示，检查是否有消息需要提示
			CallOverlayManager.getInstance().checkHomeNotices();
			break;
		case 5:
			// 即时上报和系统消息提示
			CallOverlayManager.getInstance().sendInstantReport();
			CallOverlayManager.getInstance().checkSystemMessages();
			// 即时上报和系统消息请求
			syncPendingNotices();
			break;
		case 10:
			//弹框提示push、
			showUrgentNotice(context);
			break;
		//酒店订单定时器
		case 11:
			//订单请求
			Thread noticeThread = new Thread(commentNoticeTask);
			noticeThread.start();
			break;
		// the wake-up and holiday reminders set by CallOverlayManager
		case 12:
			LocalNotifyManager.getInstance().notifyWakeUp(context);
			break;
		case 13:
			LocalNotifyManager.getInstance().notifyLastInvalidHoliday(context);
			break;
		}
		}
	}
}
