/*
 * Wraps one Activity and turns each share request into a ShareModel, which goes to the
 * ShareDispatcher fetched for that Activity on every call; WeChat install checks and launching go
 * through the dispatcher's WeChat API. The static share method needs no instance, while the other
 * methods use the stored Activity, so an instance is only usable while its Activity is. The
 * factory and alias methods all lead to the same constructor or method.
 */
package ctrip.base.logical.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import ctrip.android.unicom.R;
import ctrip.android.view.view.ActionSheetDialog;
import ctrip.android.view.view.IndexSelectListener;
import ctrip.business.share.CTShare;
import ctrip.business.share.ShareModel;
import ctrip.business.share.util.ShareDispatcher;
import ctrip.business.share.util.ShareUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 微信是否安装、打开微信，以及分享到微信、微博、短信、邮件和其他应用（经 ShareDispatcher）
 */
public class WeChatHelper {

	private final Activity activity;

	private WeChatHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Builds a new helper on each call and caches nothing, so forActivity and create give the same
	 * result.
	 */
	public static WeChatHelper getInstance(Activity activity) {
		return new WeChatHelper(activity);
	}

	public static WeChatHelper forActivity(Activity activity) {
		return getInstance(activity);
	}

	public static WeChatHelper create(Activity activity) {
		return getInstance(activity);
	}

	/**
	 * 把网页分享给微信好友：title 为标题，content 为描述，imageUrl 非空时带上图片
	 */
	public static void share(String imageUrl, String title, String content, String url, Activity activity) {
		// A null Activity ends the call without sharing anything.
		if (activity == null) {
			return;
		}
		// An empty imageUrl is passed as null, so the shared page carries no image.
		ShareModel model = new ShareModel(title, content, url, StringUtil.isEmpty(imageUrl) ? null : imageUrl);
		dispatcher(activity).shareToWeixin(model, false);
	}

	private static ShareDispatcher dispatcher(Activity activity) {
		return ShareDispatcher.getInstance(activity);
	}

	public boolean isWeChatInstalled() {
		return dispatcher(activity).getWxApi().isWXAppInstalled();
	}

	public boolean isInstalled() {
		return isWeChatInstalled();
	}

	public void launchWeChat() {
		dispatcher(activity).getWxApi().openWXApp();
	}

	public void openWeixin() {
		launchWeChat();
	}

	public void openWeChat() {
		launchWeChat();
	}

	/** 文字分享到微信，toTimeline 为 true 时分享到朋友圈 */
	public void shareToWeChat(String text, boolean toTimeline) {
		// The (Bitmap) null cast picks the ShareModel constructor that takes a Bitmap; a bare null
		// would match both it and the String overload.
		dispatcher(activity).shareToWeixin(new ShareModel("", text, null, (Bitmap) null), toTimeline);
	}

	/** 图片文件分享：toWeixin 为 true 时分享给微信好友，否则分享到新浪微博 */
	public void shareImageFile(String imagePath, String content, boolean toWeixin) {
		if (!toWeixin) {
			shareToWeibo(imagePath, content);
			return;
		}
		// BitmapFactory.decodeFile returns null when the path cannot be decoded; the image path is
		// still set on the model.
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		ShareModel model = new ShareModel("", content, null, bitmap);
		model.setImageUrl(imagePath);
		dispatcher(activity).shareToWeixin(model, false);
	}

	/** 资源图片分享到新浪微博 */
	public void shareImageResource(int resId, String content) {
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
		ShareModel model = new ShareModel("", content, null, bitmap);
		// The share directory is ensured before the image is prepared for the Sina Weibo type.
		ShareUtil.ensureShareDir(activity);
		model.prepareImage(activity, CTShare.CTShareType.CTShareTypeSinaWeibo);
		dispatcher(activity).shareToSinaWeibo(model);
	}

	/** 分享到新浪微博，imagePath 非空时带上图片 */
	public void shareToWeibo(String imagePath, String text) {
		ShareModel model = new ShareModel("", text, null, StringUtil.isEmpty(imagePath) ? null : imagePath);
		dispatcher(activity).shareToSinaWeibo(model);
	}

	/** 是否有能发短信的应用 */
	public boolean canSendSms() {
		// resolveActivity returns null when no installed app handles an smsto: send intent, and
		// then this returns false.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		return intent.resolveActivity(activity.getPackageManager()) != null;
	}

	public void shareBySms(String text) {
		dispatcher(activity).shareBySMS(new ShareModel("", text, null, (Bitmap) null));
	}

	/** 带主题分享（邮件） */
	public void shareWithSubject(String subject, String text) {
		dispatcher(activity).shareByEmail(new ShareModel(subject, text, null, (Bitmap) null));
	}

	/**
	 * 分享渠道选择：0 微信好友、1 微信朋友圈、2 新浪微博、3 短信、4 邮件、5 其他应用，选中的序号交给 listener；
	 * shareText 为要分享的内容，显示在选择框上方
	 */
	public void showShareDialog(IndexSelectListener listener, String shareText) {
		// The channel names come from the share_channel_names array, so its order must match the
		// indices the listener handles.
		ActionSheetDialog.show(activity, shareText, activity.getResources().getStringArray(R.array.share_channel_names),
				activity.getString(R.string.cancel), listener);
	}

	/** 用系统的分享选择其他应用 */
	public void shareByOther(String text) {
		dispatcher(activity).shareByOsMore("", text);
	}
}
