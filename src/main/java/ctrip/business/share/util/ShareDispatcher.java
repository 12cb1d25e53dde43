/*
 * Turns a ShareModel into a request for the chosen platform. WeChat is called in process through
 * an SDK handle that is registered lazily. Weibo, QQ, QQ Zone, SMS and e-mail are reached by
 * starting entry activities with the content as extras, copy goes to the clipboard, and more opens
 * the system chooser. A singleton holds the latest caller's context and uses it for every start,
 * string and toast. Failures found before sending go through reportFail, which logs them, tells
 * the platform's listener and shows a toast.
 */
package ctrip.business.share.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.sina.weibo.sdk.api.IWeiboAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weibo.sdk.android.WeiboException;

import ctrip.business.share.CTShare;
import ctrip.business.share.CTShare.CTShareResult;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.ShareCallback;
import ctrip.business.share.ShareModel;
import ctrip.business.share.ShareResourceIds;
import ctrip.business.share.ShareResources;
import ctrip.business.share.qqapi.TencentEntryActivity;
import ctrip.business.share.system.EmailEntryActivity;
import ctrip.business.share.system.SMSEntryActivity;
import ctrip.business.share.wbsina.WBSinaEntryActivity;
import ctrip.business.share.wxapi.WXBaseEntryActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Sends a prepared ShareModel to the platform picked on the share panel: WeChat through its SDK,
 * Weibo, QQ, SMS and e-mail through their entry activities, copy to the clipboard, and "more"
 * through the system chooser. The entry activities report the result to the listener CTShare set.
 */
public class ShareDispatcher {

	/**
	 * Id that the WeChat API is created with and registered under.
	 */
	private static final String WX_APP_ID = "YOUR_WX_APP_ID";
	/**
	 * Package checked before sharing to Weibo and targeted by the send intent.
	 */
	private static final String WEIBO_PACKAGE = "com.sina.weibo";
	/** The first WeChat version that can post to the friend circle. */
	private static final int WX_TIMELINE_SUPPORTED_SDK_INT = 0x21020001;
	/**
	 * Edge in pixels of the square thumbnail attached to WeChat messages.
	 */
	private static final int WX_THUMB_SIZE = 100;

	private static ShareDispatcher instance;

	/**
	 * Replaced on each getInstance call that passes a non-null context, so calls made after a
	 * screen change use that screen.
	 */
	private Context context;
	private IWXAPI wxApi;
	/**
	 * Set from outside; shareToWeibo throws while it is null or cannot register.
	 */
	public IWeiboAPI weiboApi;

	private ShareDispatcher(Context context) {
		this.context = context;
	}

	/** The one dispatcher; it starts its screens from the latest caller's context. */
	public static synchronized ShareDispatcher getInstance(Context context) {
		if (instance == null) {
			instance = new ShareDispatcher(context);
		} else if (context != null) {
			// A null context keeps the previous one instead of clearing it.
			instance.context = context;
		}
		return instance;
	}

	public IWXAPI getWxApi() {
		if (wxApi == null) {
			// Created once from the application context and registered at once, before any request
			// is sent.
			wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
			wxApi.registerApp(WX_APP_ID);
		}
		return wxApi;
	}

	public void shareToWeixin(ShareModel model, boolean toFriendCircle) {
		CTShareType type = toFriendCircle ? CTShareType.CTShareTypeWeixinCircle : CTShareType.CTShareTypeWeixinFriend;
		IWXAPI api = getWxApi();
		// The checks run before anything is built. Each failure goes to
		// WXBaseEntryActivity.shareListener, with the reason as text.
		if (!api.isWXAppInstalled()) {
			reportFail(WXBaseEntryActivity.shareListener, type, context.getString(ShareResources.share_sdk_app_not_installed));
			return;
		}
		// A client whose reported API level is below the constant cannot post to the circle, so
		// that case fails early.
		if (toFriendCircle && api.getWXAppSupportAPI() < WX_TIMELINE_SUPPORTED_SDK_INT) {
			reportFail(WXBaseEntryActivity.shareListener, type,
					context.getString(ShareResourceIds.share_sdk_weixin_friend_line_not_support_tip));
			return;
		}

		WXMediaMessage message = new WXMediaMessage();
		Bitmap bitmap = model.getBitmap();
		// The media object takes the first case that applies: a webpage link, then a valid bitmap
		// as an image, then plain text. A model with both a link and a bitmap sends the link, and
		// the bitmap becomes only the thumbnail.
		if (!ShareUtil.isNullOrEmpty(model.getWebpageUrl())) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = model.getWebpageUrl();
			message.mediaObject = webpage;
		} else if (ShareUtil.isBitmapValid(bitmap)) {
			message.mediaObject = new WXImageObject(bitmap);
		} else {
			WXTextObject text = new WXTextObject();
			text.text = model.getMessage();
			message.mediaObject = text;
		}
		message.title = model.getTitle();
		message.description = model.getMessage();
		if (ShareUtil.isBitmapValid(bitmap)) {
			// The thumbnail is scaled to 100 by 100 pixels before it is compressed.
			message.thumbData = ShareUtil.compressBitmapToBytes(ShareUtil.scaleBitmap(bitmap, WX_THUMB_SIZE, WX_THUMB_SIZE), true);
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the request's transaction string.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		req.scene = toFriendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		// Only a refused send is reported here; the outcome of an accepted one comes back through
		// the WeChat entry activity.
		if (!api.sendReq(req)) {
			reportFail(WXBaseEntryActivity.shareListener, type, context.getString(ShareResourceIds.share_sdk_failure));
		}
	}

	public void shareToSinaWeibo(ShareModel model) {
		if (!ShareUtil.isPackageInstalled(context, WEIBO_PACKAGE)) {
			reportFail(WBSinaEntryActivity.shareListener, CTShareType.CTShareTypeSinaWeibo,
					context.getString(ShareResources.share_sdk_app_not_installed));
			return;
		}
		Intent intent = new Intent(context, WBSinaEntryActivity.class);
		// WBSinaEntryActivity reads these two extras; the picture is passed as its URL or path
		// string.
		intent.putExtra("weibo_share_content", model.getMessage());
		intent.putExtra("weibo_share_pic_url", model.getImageUrl());
		start(intent);
	}

	/**
	 * Called by WBSinaEntryActivity once the Weibo API is registered: hands the text and the
	 * picture file to the Weibo client.
	 */
	public void shareToWeibo(String text, String imagePath, Bitmap bitmap) throws WeiboException {
		// weiboApi must be set and registerApp must succeed; otherwise nothing is sent and
		// WeiboException is thrown.
		if (weiboApi == null || !weiboApi.registerApp()) {
			throw new WeiboException("Weibo is not available", -1);
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(WEIBO_PACKAGE);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The type becomes image only when the path names an existing file. An empty path or a
		// missing file sends the text alone.
		if (!ShareUtil.isNullOrEmpty(imagePath) && new File(imagePath).exists()) {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		}
		start(intent);
	}

	public void shareToQQ(ShareModel model) {
		Bundle bundle = new Bundle();
		// The bundle keys are the ones TencentEntryActivity reads.
		bundle.putInt("req_type", 1);
		bundle.putString("title", model.getTitle());
		bundle.putString("summary", model.getMessage());
		bundle.putString("targetUrl", model.getWebpageUrl());
		if (!ShareUtil.isNullOrEmpty(model.getImageUrl())) {
			// An image path that exists on the device is sent as a local file; anything else is
			// sent as a remote image address.
			if (new File(model.getImageUrl()).exists()) {
				bundle.putString("imageLocalUrl", model.getImageUrl());
			} else {
				bundle.putString("imageUrl", model.getImageUrl());
			}
		}
		bundle.putString("appName", context.getString(ShareResourceIds.share_sdk_app_name));
		startWithExtras(TencentEntryActivity.class, bundle);
	}

	public void shareToQQZone(ShareModel model) {
		Bundle bundle = new Bundle();
		bundle.putInt("req_type", 1);
		bundle.putString("title", model.getTitle());
		bundle.putString("summary", model.getMessage());
		bundle.putString("targetUrl", model.getWebpageUrl());
		// QQ Zone takes a list of images, which is sent empty when the model has no image.
		ArrayList<String> images = new ArrayList<String>();
		if (!ShareUtil.isNullOrEmpty(model.getImageUrl())) {
			images.add(model.getImageUrl());
		}
		bundle.putStringArrayList("imageUrl", images);
		startWithExtras(TencentEntryActivity.class, bundle);
	}

	public void shareByCopy(ShareModel model) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Without a clipboard service the user sees the copy-failed hint, and nothing is copied.
		if (clipboard == null) {
			ShareUtil.showToast(context, context.getString(ShareResourceIds.share_sdk_copy_fail_hint));
			return;
		}
		// The title becomes the clip's label and the message becomes its text.
		clipboard.setPrimaryClip(ClipData.newPlainText(model.getTitle(), model.getMessage()));
		ShareUtil.showToast(context, context.getString(ShareResourceIds.share_sdk_copy_success_hint));
	}

	public void shareBySMS(ShareModel model) {
		Intent intent = new Intent(context, SMSEntryActivity.class);
		intent.putExtra("sms_share_content", model.getMessage());
		start(intent);
	}

	public void shareByEmail(ShareModel model) {
		Intent intent = new Intent(context, EmailEntryActivity.class);
		intent.putExtra("email_share_title", model.getTitle());
		intent.putExtra("email_share_content", model.getMessage());
		// EmailEntryActivity reads this extra as the path of the picture to attach.
		intent.putExtra("email_share_webpage_url", model.getImageUrl());
		start(intent);
	}

	public void shareByOsMore(String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser, titled with the share_sdk_where string, lets the user pick any app that
		// accepts plain text.
		start(Intent.createChooser(intent, context.getString(ShareResourceIds.share_sdk_where)));
	}

	private void startWithExtras(Class<?> activityClass, Bundle extras) {
		Intent intent = new Intent(context, activityClass);
		intent.putExtras(extras);
		start(intent);
	}

	private void start(Intent intent) {
		// The platform requires a new task when an activity is started from a context that is not
		// an activity.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	private void reportFail(ShareCallback listener, CTShareType type, String message) {
		// The failure is logged and shown as a toast even when no listener is registered.
		ShareStatistics.logAction("c_share_result_failed", CTShare.shareParams);
		if (listener != null) {
			listener.onShareResult(CTShareResult.CTShareResultFail, type, message);
		}
		ShareUtil.showToast(context, message);
	}
}
