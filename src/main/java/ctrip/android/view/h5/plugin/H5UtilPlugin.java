/*
 * Bridges pages in the H5 container to native features. Each @JavascriptInterface method parses
 * its command string into an H5URLCommand, usually moves to the UI thread, does the work and
 * replies through callBackToH5 with the command's callback tag. A separate upgrade path runs
 * checkVersion and shows an update dialog. On confirmation it downloads the APK, with progress
 * driving a notification and completion passing to upgradeApp for a direct or patched install.
 * Dialog buttons return through onPositiveBtnClick and onNegtiveBtnClick keyed by tag. Fields such
 * as mNewVersionDownUrl, mSavefilepath, the picker callback tag and the JS result listener carry
 * state between calls.
 */
package ctrip.android.view.h5.plugin;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.widget.RemoteViews;
import android.widget.Toast;

import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.bsd.BsdJNI;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.android.view.h5.activity.H5AdvContainer;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.android.view.home.CtripSplashActivity;
import ctrip.android.view.myctrip.more.NewFunctionActivity;
import ctrip.android.view.urihandle.UriRouter;
import ctrip.android.view.view.ShareItemClickListener;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.CallOverlayManager;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.picupload.ImagePicker;
import ctrip.base.logical.picupload.ImagePicker.ImageInfo;
import ctrip.base.logical.picupload.PickerCallback;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.PayAppInstallChecker;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShare.CTShareResult;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.ShareCallback;
import ctrip.business.share.ShareModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.BootServiceDataModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.filedownloader.DownloadListener;
import ctrip.foundation.filedownloader.DownloadManager;
import ctrip.foundation.filedownloader.DownloadTask;
import ctrip.sender.commonality.httpsender.system.CtripAppUpdateManager;
import ctrip.sender.commonality.httpsender.system.CtripAppUpdateManager.AppUpdateCallBack;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * webapp util plugin.
 * 
 */
@SuppressLint("NewApi")
public class H5UtilPlugin extends H5Plugin implements DialogButtonListener2, DownloadListener {

	/**
	 * Home URI handed to UriRouter by backToHome, and by openUrl mode 1 when the page asks for
	 * exactly this URI.
	 */
	private static final String kHomeURLSchemaKey = "ctrip://wireless/";

	/**
	 * Message code the main-thread handler uses to show the optional-update dialog after
	 * checkVersion's background thread has checked for an already downloaded APK.
	 */
	private static final int MSG_UPGRADE_APP = 0x10006;

	/**
	 * Object name used in asyncExcuteJS. The evaluated script reports back through
	 * window.<TAG>.setValue, so the result reaches setValue only if this plugin is exposed to the
	 * page under this name.
	 */
	public static String TAG = "Util_a";
	/**
	 * Progress notification built by showDownloadDialog and updated in place by onDownloadSize. It
	 * must exist before the first progress callback, which is why download shows it before
	 * starting the transfer.
	 */
	private Notification mNotification;
	/**
	 * Action of the local broadcast that copyToClipboard sends, with the copied text in the
	 * copyString extra.
	 */
	public static final String TAG_COPY_STRING_BROADCAST = "TAG_COPY_STRING_BROADCAST";

	/**
	 * Action of the local broadcast that refreshNativePage sends so native screens can react to
	 * the page's request.
	 */
	public static final String TAG_UPDATE_NATIVE_PAGE = "TAG_UPDATE_NATIVE_PAGE";
	/**
	 * Path of an APK that checkVersion's background thread found already downloaded; the
	 * zero-download install button passes it to upgradeApp.
	 */
	String mSavefilepath = "";
	/**
	 * Update URL from the last successful version check, and empty until checkVersion finds an
	 * update. The positive update button, download and the task lookup in upgradeApp all depend on
	 * it.
	 */
	String mNewVersionDownUrl = "";
	/**
	 * Bound to the main looper so that work sent from background threads, such as the update
	 * dialog, runs on the UI thread; openAdvPage also posts through it.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_UPGRADE_APP:
				// The bundle carries title and message, plus downloaded=true only when the APK
				// file is already on disk; missing strings become empty.
				Bundle data = msg.getData();
				if (data != null) {
					String title = data.getString("title") == null ? "" : data.getString("title");
					String message = data.getString("message") == null ? "" : data.getString("message");
					boolean downloaded = data.getBoolean("downloaded", false);
					boolean isbsdUpdate = ApplicationCache.getInstance().getBootServiceDataModel().isDiffUpdate;
					Resources r = h5Container.getApplicationContext().getResources();
					CtripDialogExchangeModelBuilder model = new CtripDialogExchangeModelBuilder(
							CtripDialogType.EXCUTE, "");
					String tag = TAG_UPDATE_VERSION_DIALOG;
					String firstBtn = "";
					// Tag and button text depend on what the user still has to fetch. An already
					// downloaded package gets TAG_NEW_VERSION_ZERO, whose positive button installs
					// mSavefilepath at once. A diff or full update keeps
					// TAG_UPDATE_VERSION_DIALOG, whose positive button starts a download.
					if (downloaded) {
						tag = TAG_NEW_VERSION_ZERO;
						firstBtn = r.getString(R.string.zero_streaming_update);
					} else if (isbsdUpdate) {
						tag = TAG_UPDATE_VERSION_DIALOG;
						firstBtn = r.getString(R.string.low_streaming_update);
					} else {
						tag = TAG_UPDATE_VERSION_DIALOG;
						firstBtn = r.getString(R.string.update_now);
					}

					String secondBtn = r.getString(R.string.call_me_next_time);
					// Backable, unlike the forced-update dialog, so the user can dismiss this
					// optional update.
					model.setBackable(true);

					String updateRemark = ApplicationCache.getInstance().getBootServiceDataModel().updateRemark;
					model.setTag(tag).setNegativeText(secondBtn).setPostiveText(firstBtn).setDialogContext(updateRemark)
							.setGravity(Gravity.LEFT).setDialogTitle(title).setDialogContext(message)
							.setSpaceable(false);
					DialogHelper2.showDialogFragment(h5Container.getSupportFragmentManager(), model.creat(), null,
							h5Container);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	public H5UtilPlugin(H5Container h5Container) {
		super(h5Container);
	}

	/**
	 * Reports a failure to the page as {downloadUrl, error_code}. Nothing is sent when either the
	 * callback tag or the URL is empty, so a request with an empty downloadUrl gets no reply.
	 */
	final void callbackForDownloadFaild(String downloadURLString, String reason, String callbackTagName) {
		if (!(StringUtil.emptyOrNull(callbackTagName)) && !(StringUtil.emptyOrNull(downloadURLString))) {
			JSONObject info = null;
			try {
				info = new JSONObject();
				info.put("downloadUrl", downloadURLString);
				info.put("error_code", reason);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callBackToH5(callbackTagName, info);
		}
	}

	final void checkVersion() {

		// Runs on the UI thread because it creates dialog fragments. The progress dialog stays up
		// until the update callback dismisses it.
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CtripDialogExchangeModelBuilder loadingProcessmodel = new CtripDialogExchangeModelBuilder(
						CtripDialogType.PROGRESS, TAG_UPDATE_VERSION_DIALOG);
				loadingProcessmodel.setBackable(true).setSpaceable(false)
						.setDialogContext(
								h5Container.getApplicationContext().getResources()
										.getString(R.string.myctrip_tip_check_new_version))
						.setNegativeText(h5Container.getApplicationContext().getResources().getString(R.string.cancel));

				final CtripProcessDialogFragment dialog = (CtripProcessDialogFragment) DialogHelper2
						.showDialogFragment(h5Container.getSupportFragmentManager(), loadingProcessmodel
								.setBussinessCancleable(false).creat(), null, null);

				CtripAppUpdateManager appUpdateManager = CtripAppUpdateManager.getInstance();
				// The callback is registered before the request is sent, so the reply always finds
				// a listener. ret 0 means the service answered; any other value is treated as a
				// network failure.
				appUpdateManager.setAppUpdateCallBack(new AppUpdateCallBack() {

					@Override
					public void appUpdateDelegate(int ret, String content) {
						dialog.dismissDialog();
						String firstBtn;
						if (ret == 0) {
							BootServiceDataModel model = ApplicationCache.getInstance().getBootServiceDataModel();
							boolean isNeedUpdate = model.isNeedUpdate;
							boolean isForceUpdate = model.isForceUpdate;
							boolean isbsdUpdate = model.isDiffUpdate;
							// isNeedUpdate decides between an update dialog and a toast saying the
							// app is current. remarkTitle, when present, replaces the default
							// title built from serverVersion.
							if (isNeedUpdate) {
								mNewVersionDownUrl = model.updateURL;

								CtripActionLogUtil.logCode("myctrip_update_alert");
								Resources r = h5Container.getApplicationContext().getResources();
								String title = "发现新版本" + model.serverVersion;
								String tmp = model.remarkTitle;
								if (!StringUtil.emptyOrNull(tmp)) {
									title = tmp;
								}

								CtripDialogExchangeModelBuilder model_dialog = new CtripDialogExchangeModelBuilder(
										CtripDialogType.EXCUTE, "");
								// A forced update records its details in AppConfigUtil, clears any
								// earlier ignore choice and shows a dialog that back cannot
								// dismiss. Its negative button leaves through the splash screen in
								// onNegtiveBtnClick.
								if (isForceUpdate) {

									AppConfigUtil.setUpdateIgnored(false);
									AppConfigUtil.setForceUpdate(true);
									AppConfigUtil.setServerVersion(model.serverVersion);
									AppConfigUtil.setUpdateRemark(model.updateRemark);
									AppConfigUtil.setUpdateUrl(model.updateURL);

									// The hotline suffix becomes the dialog body when available;
									// otherwise the update remark is used.
									String serviceInfo = ServicePhoneUtil.getHotlineSuffix();

									if (StringUtil.emptyOrNull(serviceInfo)) {
										serviceInfo = model.updateRemark;
									}
									firstBtn = "立即升级";
									String secondBtn = "取消退出";

									model_dialog.setBackable(false);
									String updateRemark = ApplicationCache.getInstance().getBootServiceDataModel().updateRemark;
									model_dialog.setTag("FORCE_UPDATE_TAG").setNegativeText(secondBtn)
											.setPostiveText(firstBtn).setDialogContext(updateRemark)
											.setGravity(Gravity.LEFT).setDialogTitle(title).setDialogContext(serviceInfo)
											.setSpaceable(false);
									DialogHelper2.showDialogFragment(h5Container.getSupportFragmentManager(),
											model_dialog.creat(), null, h5Container);

								} else {

									// An optional update stores the same details but not the force
									// flag, then checks the disk on a worker thread before any
									// dialog is shown.
									AppConfigUtil.setServerVersion(model.serverVersion);
									AppConfigUtil.setUpdateRemark(model.updateRemark);
									AppConfigUtil.setUpdateUrl(model.updateURL);
									final String strTitle = title;
									final String strMessage = model.updateRemark;
									new Thread(new Runnable() {
										@Override
										public void run() {

											Message msg = Message.obtain();
											msg.what = MSG_UPGRADE_APP;

											Bundle b = new Bundle();
											b.putString("title", strTitle);
											b.putString("message", strMessage);
											msg.setData(b);
											try {
												// The DownloadTask is built only to ask whether the
												// file named by getApkFileName is already complete
												// in the download directory. The same message is
												// sent in every branch, including an exception, so
												// the dialog always appears, just without
												// downloaded=true when the file is absent.
												DownloadTask filetask = new DownloadTask(h5Container,
														mNewVersionDownUrl,
														new File(DownloadManager.getInstance().getDownloadDir()), 2,
														AppConfigUtil.getApkFileName(), "task.xml");
												if (filetask.isDownloaded(AppConfigUtil.getApkFileName())) {
													b.putBoolean("downloaded", true);
													mSavefilepath = filetask.getFilePath();
													mHandler.sendMessage(msg);
												} else {
													mHandler.sendMessage(msg);
												}
											} catch (Exception e) {
												mHandler.sendMessage(msg);
											}
										}
									}).start();

								}
							} else {

								h5Container.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Resources r = h5Container.getApplicationContext().getResources();
										ToastUtil.show(r.getString(R.string.myctrip_tip_is_new_version));
									}
								});
							}

						} else {

							// The error dialog is skipped while the activity is going away, and
							// the fixed-tag lookup keeps repeated failures from stacking several
							// copies.
							if (!h5Container.isFinishing() && !h5Container.isDestroyed()) {
								h5Container.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (h5Container.getSupportFragmentManager().findFragmentByTag("KEY_NET_UNCONNECT_DIALOG1111") == null) {

											CtripDialogExchangeModelBuilder model = new CtripDialogExchangeModelBuilder(
													CtripDialogType.SINGLE, "KEY_NET_UNCONNECT_DIALOG1111");
											model.setBackable(false).setSpaceable(false)
													.setDialogContext("网络不给力，请稍后重试。");
											DialogHelper2.showDialogFragment(h5Container.getSupportFragmentManager(),
													model.setBussinessCancleable(false).creat(), null, null);
										}
									}
								});
							}

						}
					}

				});
				appUpdateManager.sendAppUpdateRequest();
			}
		});

	}

	/**
	 * Downloads only when external storage is available. showDownloadDialog runs before
	 * downloadApk so that the notification onDownloadSize updates already exists. This plugin is
	 * passed as the DownloadListener, so progress, failure and completion arrive at the onDownload
	 * methods below.
	 */
	private void download(String url) {

		if (AppConfigUtil.isSdCardAvailable()) {
			Toast.makeText(CtripBaseApplication.getInstance().getBaseContext(),
					CtripBaseApplication.getInstance().getString(R.string.download_is_in_progress), Toast.LENGTH_LONG)
					.show();
			showDownloadDialog();
			DownloadManager.getInstance().downloadApk(h5Container, url, AppConfigUtil.getApkFileName(), this);
		}else{
			ToastUtil.show(h5Container.getString(R.string.sd_broken));
		}
	}

	/**
	 * Returns the versionName from the package manager, or an empty string when the context is
	 * null or the package lookup fails.
	 */
	public static String getAppVersion(Context context) {
		String versionName = "";
		if (context != null) {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo;
			try {
				pinfo = pm.getPackageInfo(context.getPackageName(), 0);
				versionName = pinfo.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return versionName;
	}

	/**
	 * Used by checkNetworkStatus. The JSON holds a boolean hasNetwork and the networkType string
	 * from NetworkUtil2.
	 */
	public static JSONObject getNetworkInfo() {
		boolean hasNetwork = NetworkUtil2.isNetworkAvailable();
		String networkType = NetworkUtil2.getNetworkType();
		JSONObject networkInfo = new JSONObject();
		try {
			networkInfo.put("hasNetwork", hasNetwork);
			networkInfo.put("networkType", networkType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return networkInfo;
	}

	/**
	 * insertImage returns the new item's URI on success, and that URI is also handed to the media
	 * scanner. A null bitmap produces no callback at all, so callers check it first; any failure
	 * answers with code -203.
	 */
	final void saveBmpFileToAlbum(Bitmap bitmap, String title, String callbackTagName) {
		if (bitmap != null) {
			String insertResult;
			try {
				insertResult = MediaStore.Images.Media.insertImage(h5Container.getContentResolver(), bitmap, title, "");
				if (!StringUtil.emptyOrNull(insertResult)) {
					callBackToH5(callbackTagName, null);
					// 更新媒体库
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(insertResult));
					h5Container.sendBroadcast(intent);
				} else {
					callBackToH5(callbackTagName, "(-203)保存到相册失败", null);
				}
			} catch (Exception e) {
				callBackToH5(callbackTagName, "(-203)保存到相册失败", null);
			}
		}
	}

	private NotificationManager mNotificationManager;

	/**
	 * 显示下载的进度
	 */
	private void showDownloadDialog() {
		// The PendingIntent wraps an empty Intent, so tapping the notification targets no
		// particular screen.
		PendingIntent ian = PendingIntent.getActivity(h5Container, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) h5Container.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		mNotification = new Notification();
		mNotification.icon = R.drawable.ic_launcher;
		mNotification.tickerText = "正在下载";
		mNotification.contentView = new RemoteViews(h5Container.getPackageName(), R.layout.download_notice_content_view);
		mNotification.contentIntent = ian;
		mNotification.contentView.setTextViewText(R.id.tvSize, "0%");
		mNotification.contentView.setTextViewText(R.id.tvTitle, CtripBaseApplication.getInstance().getString(
				R.string.download_percent2, AppConfigUtil.getApkFileName()));
		mNotification.contentView.setProgressBar(R.id.pbDownLoad, 100, 0, false);
		// Notification id 0 is reused by onDownloadSize, so each update replaces this notification
		// instead of adding a new one.
		mNotificationManager.notify(0, mNotification);
	}

	/**
	 * Shows a single-button error dialog. An empty message falls back to a generic error string,
	 * and nothing is shown when application resources are unavailable.
	 */
	private void showErrorInfo(String errorStatus) {
		Resources res = CtripBaseApplication.getInstance().getResources();
		if (res != null) {
			String errorExceptionDescription = errorStatus;
			String iKnow = res.getString(R.string.train_common_iknow);
			String ok = res.getString(R.string.train_common_dialog_title);

			if (StringUtil.emptyOrNull(errorExceptionDescription)) {
				errorExceptionDescription = res.getString(R.string.train_common_error);
			}

			CtripDialogExchangeModelBuilder model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
			model.setSingleText(iKnow).setDialogContext(errorExceptionDescription);
			model.setDialogTitle(ok).setBackable(false).setSpaceable(false);
			DialogHelper2.showDialogFragment(h5Container.getSupportFragmentManager(), model.creat(), null, h5Container);

		}
	}

	/**
	 * The clicked item's integer type is forwarded to startToShare, which picks the channel.
	 */
	private void showShareDialog(String text) {
		PayAppInstallChecker instance = PayAppInstallChecker.getInstance(h5Container);
		instance.showShareDialog(new ShareItemClickListener() {
			@Override
			public void onItemClick(int type) {
				startToShare(type);
			}
		}, text);
	}

	final void startToShare(int type) {

		PayAppInstallChecker instance = PayAppInstallChecker.getInstance(h5Container);
		Resources resource = h5Container.getApplicationContext().getResources();

		// Types 0 and 1 share the same link card through one helper call and differ only in the
		// boolean, which is true for type 1. Type 2 needs a network and otherwise shows a dialog
		// whose positive button dials the service line via onPositiveBtnClick. Type 3 sends an SMS
		// only if the device can. Type 4 opens mail with an empty subject. Type 5 hands text to
		// any other app, and other values do nothing.
		switch (type) {
		case 0:
		case 1:
			Bitmap icon = BitmapFactory.decodeResource(resource, R.drawable.ic_launcher);
			String webPageUrl="http://m.ctrip.com/m/c350";
			String title = resource.getString(R.string.share_to_weixin_title);
			String description = resource.getString(R.string.share_to_weixin_content);
			boolean bToFriendCircle = (type == 1);
			instance.shareToWeixin(icon, webPageUrl, title, description, bToFriendCircle);
			break;
		case 2:
			if (NetworkUtil2.isNetworkAvailable()) {

				String text = resource.getString(R.string.introduce_words_ctrip_wireless) + "http://m.ctrip.com/m/c366 ";
				instance.shareToSina(R.drawable.ic_launcher, text);

			} else {
				CtripDialogExchangeModelBuilder model = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
						KEY_NET_UNCONNECT_DIALOG);
				model.setDialogTitle(resource.getString(R.string.commom_error_net_unconnect_title))
						.setNegativeText(resource.getString(R.string.yes_i_konw))
						.setPostiveText(resource.getString(R.string.dial))
						.setDialogContext(resource.getString(R.string.commom_error_net_unconnect)).setBackable(false)
						.setSpaceable(false);
				DialogHelper2.showDialogFragment(h5Container.getSupportFragmentManager(), model.creat(), null,
						h5Container);
			}

			break;
		case 3:
			if (PayAppInstallChecker.getInstance(h5Container).canSendSms()) {
				String text = resource.getString(R.string.introduce_words_ctrip_wireless) + "http://m.ctrip.com/m/c350";
				instance.sendSms(text);
			}
			break;
		case 4:

			String subject = "";
			String body = resource.getString(R.string.introduce_words_ctrip_wireless) + "http://m.ctrip.com/m/c350";
			instance.sendEmail(subject, body);
			break;
		case 5:
			String text = resource.getString(R.string.introduce_words_ctrip_wireless) + "http://m.ctrip.com/m/c350";
			instance.shareToOther(text);
			break;
		default:
			break;
		}
	}

	/**
	 * Dialog tags, matched case-insensitively in onPositiveBtnClick and onNegtiveBtnClick to pick
	 * the button handler.
	 */
	public static final String KEY_NET_UNCONNECT_DIALOG = "H5UtilPlugin_NetWork_Unconnect";
	public static final String TAG_DOWNLOAD_FOR_ABOUT = "TAG_DOWNLOAD_FOR_ABOUT";
	public static final String TAG_GO_WEIXIN_DIALOG = "H5UtilPlugin_go_weixin";
	public static final String TAG_NEW_VERSION_ZERO = "NEW_VERSION_ZERO_TAG";

	public static final String TAG_UPDATE_VERSION_DIALOG = "update_version_dialog";

	/**
	 * With a diff update the downloaded file is a patch, and the new APK is rebuilt on a worker
	 * thread. Otherwise the file goes to the package installer at once. A null or empty path does
	 * nothing.
	 */
	private void upgradeApp(String filePath) {
		if (filePath == null || StringUtil.emptyOrNull(filePath)) {
			return;
		}

		// Marks the download task for this URL as not running, so the finished download is no
		// longer treated as active.
		DownloadTask task = DownloadManager.getInstance().getTask(mNewVersionDownUrl);
		if (task != null) {
			task.setRunning(false);
		}

		File file = new File(filePath);
		final Context context = CtripBaseApplication.getInstance().getApplicationContext();
		if (file.exists()) {
			String strNewFileName = file.getName();
			// All three paths sit under <external storage>/<package>/download: a backup of the
			// installed APK, the rebuilt APK prefixed with bsd, and the patch, expected under the
			// downloaded file's name. For a download named app.apk, the patch is download/app.apk
			// and the output is download/bsdapp.apk.
			final String strDestinationPath = Environment.getExternalStorageDirectory() + File.separator
					+ context.getPackageName() + File.separator + "download" + File.separator + "bsdCopyOldApk.apk";
			final String strNewApkFile = Environment.getExternalStorageDirectory() + File.separator
					+ context.getPackageName() + File.separator + "download" + File.separator + "bsd" + strNewFileName;
			final String strPatchFile = Environment.getExternalStorageDirectory() + File.separator
					+ context.getPackageName() + File.separator + "download" + File.separator + strNewFileName;
			final boolean bsdUpdate = ApplicationCache.getInstance().getBootServiceDataModel().isDiffUpdate;

			if (bsdUpdate) {
				// 后台线程加载bsd升级包
				new Thread(new Runnable() {
					public void run() {
						try {
							// The order matters. The installed package is copied out first. The
							// patch MD5 is then checked against differencePKGMD5, bspatch builds
							// the new file from backup and patch, and finally its MD5 is checked
							// against integratedPKGMD5.
							if (CtripAppUpdateManager.backupPkgCodeFile(context, strDestinationPath)) {
								File EviromentDirectory = new File(strDestinationPath);
								if (EviromentDirectory.exists()) {

									System.out.println("backup app ok");

									// 检查patchFile是否存在
									File patchFile = new File(strPatchFile);

									if (patchFile.exists()) {

										String patchMd5Str = CtripAppUpdateManager.getFileMD5(patchFile);
										// md5校验
										String patchServerMd5Str = ApplicationCache.getInstance()
												.getBootServiceDataModel().differencePKGMD5;
										System.out.println("patchMd5Str:" + patchMd5Str);
										System.out.println("patchServerMd5Str:" + patchServerMd5Str);

										boolean patchMd5Status = CtripAppUpdateManager.checkMD5(patchMd5Str,
												patchServerMd5Str);
										if (patchMd5Status) {

											int ret = BsdJNI.bspatch(strDestinationPath, strNewApkFile, strPatchFile);
											System.out.println("finished ret:" + ret);

											File newApkInsFile = new File(strNewApkFile);

											if (newApkInsFile.exists()) {

												String newMd5Str = CtripAppUpdateManager.getFileMD5(newApkInsFile);
												String newServerMd5Str = ApplicationCache.getInstance()
														.getBootServiceDataModel().integratedPKGMD5;

												System.out.println("newMd5Str:" + newMd5Str);
												System.out.println("newServerMd5Str:" + newServerMd5Str);

												boolean newMd5Status = CtripAppUpdateManager.checkMD5(newMd5Str,
														newServerMd5Str);
												// The backup and the patch are deleted only after
												// the rebuilt APK matches, so a failed check leaves
												// them in place. A mismatch records
												// NeedIntegratedPKG as true and installs nothing.
												if (newMd5Status) {

													// 只有校验成功 才删除老的apk
													EviromentDirectory.delete();
													patchFile.delete();

													Intent newIntent = new Intent(Intent.ACTION_VIEW);
													newIntent.setDataAndType(Uri.fromFile(newApkInsFile),
															"application/vnd.android.package-archive");
													// FLAG_ACTIVITY_NEW_TASK is required because the
													// installer is started from the application context
													// rather than from an activity.
													newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													context.startActivity(newIntent);

												} else {
													h5Container.setConfigValue("NeedIntegratedPKG", true);
													System.out.println("check newApkMD5 failed");
												}
											}
										} else {
											System.out.println("check patchFileMD5 failed");
										}
									}
								}
							} else {
								System.out.println("backup app failed");
							}
						} catch (Exception e) {

						}
					}
				}).start();
			} else {
				// A full update resets NeedIntegratedPKG and removes the download fragment before
				// handing the file to the installer.
				h5Container.setConfigValue("NeedIntegratedPKG", false);
				Intent it = new Intent(Intent.ACTION_VIEW);
				it.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				FragmentUtil.removeFragmentByTag(h5Container.getSupportFragmentManager(), TAG_DOWNLOAD_FOR_ABOUT);
				CtripBaseApplication.getInstance().getApplicationContext().startActivity(it);
			}
		}
	}

	/**
	 * On failure only the download fragment is removed; the progress notification is left as it
	 * was.
	 */
	@Override
	public void onDownLoadFail() {// 下载失败

		FragmentUtil.removeFragmentByTag(h5Container.getSupportFragmentManager(), TAG_DOWNLOAD_FOR_ABOUT);
	}
	
	/**
	 * Completion goes straight to upgradeApp with the path the download manager reports.
	 */
	@Override
	public void onDownloadFinish(String filePath) {
		upgradeApp(filePath);
	}

	/**
	 * Converts bytes received into a whole percentage. For current 512 of size 2048 the result is
	 * 512/2048*100 = 25. The float cast keeps integer division from truncating to 0 before the
	 * multiply.
	 */
	@Override
	public void onDownloadSize(int current, int size) {
		int pCurrent = (int) ((float) current / size * 100);
		mNotification.contentView.setTextViewText(R.id.tvSize, pCurrent + "%");
		mNotification.contentView.setTextViewText(R.id.tvTitle,
				h5Container.getString(R.string.download_percent2, AppConfigUtil.getApkFileName()));
		mNotification.contentView.setProgressBar(R.id.pbDownLoad, 100, pCurrent, false);
		mNotificationManager.notify(0, mNotification);
	}

	/**
	 * Cancelling the optional update only logs and hides the call overlay. Cancelling the forced
	 * update also brings the splash activity forward with EXIT_APP set, and CLEAR_TOP removes the
	 * activities above it.
	 */
	@Override
	public void onNegtiveBtnClick(String tag) {

		if (tag.equalsIgnoreCase(TAG_UPDATE_VERSION_DIALOG)) {
			CtripActionLogUtil.logCode("c_myctrip_update_cancel");
			CallOverlayManager.getInstance().hide();
		} else if (tag.equalsIgnoreCase("FORCE_UPDATE_TAG")) {
			CallOverlayManager.getInstance().hide();
			CtripActionLogUtil.logCode("c_downloading_force_quit");
			Intent i = new Intent(h5Container, CtripSplashActivity.class);
			i.putExtra("EXIT_APP", true);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			h5Container.startActivity(i);
		}

	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Both update dialogs start the same download of mNewVersionDownUrl, provided the network
		// is up and checkVersion recorded a URL. Diff updates are also logged with the current
		// network type.
		if (tag.equalsIgnoreCase(TAG_UPDATE_VERSION_DIALOG) || tag.equalsIgnoreCase("FORCE_UPDATE_TAG")) {

			CtripActionLogUtil.logCode("c_myctrip_update_confirm");
			boolean bsdUpdate = ApplicationCache.getInstance().getBootServiceDataModel().isDiffUpdate;
			if (bsdUpdate) {
				HashMap<String, Object> properties = new HashMap<String, Object>();
				properties.put("network_type", NetworkUtil2.getNetworkType());
				CtripActionLogUtil.logCode("c_lowflow_upgrade", properties);
			}
			if (NetworkUtil2.isNetworkAvailable()) {
				if (!StringUtil.emptyOrNull(mNewVersionDownUrl)) {
					download(mNewVersionDownUrl);
				}
			} else {
				ToastUtil.show(h5Container.getString(R.string.download_no_network));
			}
		}

		// The tags are checked in separate if blocks, but because they are distinct strings one
		// click still runs at most one handler.
		if (tag.equalsIgnoreCase(TAG_NEW_VERSION_ZERO)) {
			CtripActionLogUtil.logCode("c_zeroflow_install");
			upgradeApp(mSavefilepath);
		}

		// The install check decides between opening the app and an error dialog from
		// showErrorInfo.
		if (tag.equalsIgnoreCase(TAG_GO_WEIXIN_DIALOG)) {
			PayAppInstallChecker installChecker = PayAppInstallChecker.getInstance(h5Container);
			if (installChecker.isWeixinInstalled()) {
				installChecker.openWeixin();
			} else {
				showErrorInfo(h5Container.getString(R.string.weixin_uninstall));
			}
		}

		// Positive button of the no-network dialog from startToShare, which dials the service
		// phone.
		if (tag.equalsIgnoreCase(KEY_NET_UNCONNECT_DIALOG)) {
			ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(), true, h5Container);
		}

	}

	/**
	 * Shows a confirmation dialog tagged TAG_GO_WEIXIN_DIALOG. The page is answered right after
	 * the dialog is shown, not after the user chooses.
	 */
	@JavascriptInterface
	public void addWeixinFriend(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Resources res = CtripBaseApplication.getInstance().getResources();
				if (res != null) {
					String content = res.getString(R.string.myctrip_tips_go_weixin);
					CtripDialogType type = CtripDialogType.EXCUTE;
					String negativeText = res.getString(R.string.cancel);
					String positiveText = res.getString(R.string.myctrip_go_weixin);
					String title = res.getString(R.string.title_alert);
					CtripDialogExchangeModelBuilder model = new CtripDialogExchangeModelBuilder(type,
							TAG_GO_WEIXIN_DIALOG);
					model.setPostiveText(positiveText).setDialogContext(content).setNegativeText(negativeText);
					model.setDialogTitle(title).setBackable(false).setSpaceable(false);
					DialogHelper2.showDialogFragment(h5Container.getSupportFragmentManager(), model.creat(), null,
							h5Container);
					callBackToH5(info.getCallbackTagName(), null);
				}
			}
		});
	}

	/**
	 * Evaluates jsScript in the page and delivers its value to the listener through setValue. The
	 * script runs in eval inside try/catch, so a throwing script yields an empty string. Only one
	 * listener is held, and a later call replaces it.
	 */
	public void asyncExcuteJS(final String jsScript, JavaScriptExecuteResultListener listener) {
		this.jsExecuteResultListener = listener;
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String javascriptStr = "javascript:window." + TAG + ".setValue((function(){try {return eval('"
						+ jsScript + "');}catch(exception) { return ''}})())";
				h5Container.mWebView.loadUrl(javascriptStr);
			}
		});
	}

	/**
	 * Receives on the UI thread the string the page passes back for asyncExcuteJS.
	 */
	public interface JavaScriptExecuteResultListener {
		public void onResult(String jsResult);
	}

	/**
	 * Routes to the home URI and closes this container; no callback is sent.
	 */
	@JavascriptInterface
	public void backToHome(String command) {
		writeLog(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UriRouter.handleOutsideUri(kHomeURLSchemaKey);
				LogUtil.e("HOME_Back_Home_JS_API");
				getH5Container().finish();
			}
		});
	}

	/**
	 * Stores the page's callbackString in the static H5Container.lastCallBackInfo before
	 * finishing, so it remains readable after this container closes; no callback is sent.
	 */
	@JavascriptInterface
	public void backToLast(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject pJson = info.getArgumentsDict();
				if (pJson != null) {
					String callbackString = pJson.optString("callbackString", "");
					H5Container.lastCallBackInfo = callbackString;
				}
				getH5Container().finish();
			}
		});
	}

	/**
	 * Missing phone, pageId or businessCode arguments become empty strings before going to
	 * callService. The page is answered right after the call is started.
	 */
	@JavascriptInterface
	public void callPhone(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);

		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 参数解析
				String phone = "";
				String pageId = "";
				String businessCode = "";
				JSONObject pJson = info.getArgumentsDict();
				if (pJson != null) {
					phone = pJson.optString("phone", "");
					pageId = pJson.optString("pageId", "");
					businessCode = pJson.optString("businessCode", "");
				}

				ActivityInterruptor.callService(h5Container, phone, businessCode, pageId);
				callBackToH5(info.getCallbackTagName(), null);
			}
		});
	}

	/**
	 * Delegates to a new H5SharePlugin, which handles the command and its callback.
	 */
	@JavascriptInterface
	public void callSystemShare(String command) {
		writeLog(command);
		H5SharePlugin sharePlugin = new H5SharePlugin(h5Container);
		sharePlugin.callSystemShare(command);
	}

	/**
	 * Replies {isInstalledApp: boolean} for the given packageName; if building the JSON fails, the
	 * reply carries null.
	 */
	@JavascriptInterface
	public void checkAppInstallStatus(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject request = info.getArgumentsDict();
				JSONObject result = null;
				try {
					String packageName = request.optString("packageName", "");
					boolean isInstalledApp = DensityUtil.isAppInstalled(getH5Container(), packageName);
					result = new JSONObject();
					result.put("isInstalledApp", isInstalledApp);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callBackToH5(info.getCallbackTagName(), result);
			}
		});
	}

	@JavascriptInterface
	public void checkNetworkStatus(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject networkInfo = getNetworkInfo();
				callBackToH5(info.getCallbackTagName(), networkInfo);
			}
		});
	}

	/**
	 * checkVersion posts its own UI work, so the page gets its callback immediately, before the
	 * update service replies.
	 */
	@JavascriptInterface
	public void checkUpdate(String command) {
		writeLog(command);

		final H5URLCommand info = new H5URLCommand(command);

		h5Container.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				checkVersion();
				callBackToH5(info.getCallbackTagName(), null);
			}
		});
	}

	/**
	 * A missing or non-positive maxPhotoCount becomes 1, and maxFileSize becomes 200*1024 = 204800
	 * bytes. The picked result is answered later through imagePickerCallback, not here.
	 */
	@JavascriptInterface
	public void choosePhoto(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Kept in a field because the picker replies asynchronously. A second choosePhoto
				// before the first finishes replaces both this tag and the picker.
				imagePickerCallbackTagName = info.getCallbackTagName();

				int maxCount = info.getArgumentsDict().optInt("maxPhotoCount", 0);
				int maxFileBytes = info.getArgumentsDict().optInt("maxFileSize", 0);
				JSONObject meta = info.getArgumentsDict().optJSONObject("meta");
				boolean editable = false;
				if (meta != null) {
					editable = meta.optBoolean("canEditSinglePhoto", false);
				}

				maxCount = maxCount <= 0 ? 1 : maxCount;
				maxFileBytes = maxFileBytes <= 0 ? 200 * 1024 : maxFileBytes;

				imgPicker = new ImagePicker(h5Container);
				imgPicker.pickImages(maxCount, maxFileBytes, editable, imagePickerCallback);
			}
		});

	}

	/**
	 * Picker from the latest choosePhoto, cleared together with its temp files once the result or
	 * cancel is delivered.
	 */
	ImagePicker imgPicker;

	String imagePickerCallbackTagName = "";

	/**
	 * Shared picker listener. Cancel answers with null data, and a pick answers with {photoList:
	 * [base64 strings]}; either way the temp files are removed afterwards.
	 */
	PickerCallback imagePickerCallback = new PickerCallback() {
		@Override
		public void onCancel() {
			callBackToH5(imagePickerCallbackTagName, null);
			if (imgPicker != null) {
				imgPicker.clearTempFiles();
				imgPicker = null;
			}
		}

		@Override
		public void onPicked(ArrayList<ImageInfo> imageInfos) {
			JSONArray photoList = new JSONArray();
			// Each picked file is read whole and encoded without line breaks. Files that encode to
			// an empty string are left out, so photoList can be shorter than the selection.
			for (int i = 0; i < imageInfos.size(); i++) {
				String tmp = imageInfos.get(i).imagePath;
				byte[] fileBytes = FileStore.readBytes(tmp);
				String encodeStr = Base64.encodeToString(fileBytes, Base64.NO_WRAP);
				if (!StringUtil.emptyOrNull(encodeStr)) {
					photoList.put(encodeStr);
				}
			}
			JSONObject result = new JSONObject();
			try {
				result.put("photoList", photoList);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callBackToH5(imagePickerCallbackTagName, result);
			if (imgPicker != null) {
				imgPicker.clearTempFiles();
				imgPicker = null;
			}
		}
	};

	/**
	 * Copies copyString to the clipboard and broadcasts it locally. optString returns an empty
	 * string for a missing key, so the broadcast is sent even then.
	 */
	@JavascriptInterface
	public void copyToClipboard(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject request = info.getArgumentsDict();
				try {
					String copyString = request.optString("copyString");
					android.text.ClipboardManager manager = (android.text.ClipboardManager) h5Container
							.getSystemService(Context.CLIPBOARD_SERVICE);
					if (manager != null) {
						manager.setText(copyString);
					}
					if (copyString != null) {
						Intent intent = new Intent(TAG_COPY_STRING_BROADCAST);
						intent.putExtra("copyString", copyString);
						LocalBroadcastManager.getInstance(getH5Container()).sendBroadcast(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				callBackToH5(info.getCallbackTagName(), null);
			}
		});
	}

	/**
	 * Builds the target from the web-app sub-directory for path, appends param unchanged and loads
	 * it into the current WebView. Errors are logged and the callback is still sent.
	 */
	@JavascriptInterface
	public void crossPackageJumpUrl(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject request = info.getArgumentsDict();
				try {
					String path = request.optString("path");
					String param = request.optString("param");
					String url = WebAppPaths.getWebAppSubDir(path);
					h5Container.mWebView.loadUrl(url + param);
				} catch (Exception e) {
					e.printStackTrace();
				}
				callBackToH5(info.getCallbackTagName(), null);
			}
		});
	}

	/**
	 * Downloads downloadUrl into the calling page's sandbox and replies {downloadUrl, savedPath},
	 * with the path relative to the web-app root. Arguments are read on the bridge thread, and the
	 * transfer runs on a worker thread or in the download manager.
	 */
	@JavascriptInterface
	public void downloadData(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		JSONObject argumentsDict = info.getArgumentsDict();
		final String url = argumentsDict.optString("downloadUrl", "");
		String pageUrl = argumentsDict.optString("pageUrl", "");
		boolean isIgnoreHttps = argumentsDict.optBoolean("isIgnoreHttpsCertification", false);
		String suffix = argumentsDict.optString("suffix", "");

		final DownloadManager downloadManager = DownloadManager.getInstance();
		// The MD5 of the URL names the download manager's task record, so the same URL always maps
		// to the same record.
		String fileNameString = StringUtil.getMD5(url.getBytes());
		final H5FilePath filePath = H5FilePath.getFilePathWithCurrentPage(pageUrl, url, suffix);
		String sandboxName = H5FilePath.getSandboxNameByPageURL(pageUrl);

		// Both the sandbox directory and the resolved save path must lie inside the web-app
		// directory after canonicalisation. If either does not, or either is null, the page gets
		// an error callback and nothing is fetched.
		if (filePath != null && sandboxName != null
				&& isPathInDir(WebAppPaths.getWebAppDir() + sandboxName, WebAppPaths.getWebAppDir())
				&& isPathInDir(filePath.getAbsoluteFilePath(), WebAppPaths.getWebAppDir())) {

			String fileDir = WebAppPaths.getWebAppDir() + sandboxName + File.separator;
			final String savePath = filePath.getAbsoluteFilePath();
			// isIgnoreHttpsCertification selects downloadFile's own HTTP client on a separate
			// thread. Otherwise the download manager fetches into the sandbox directory, and the
			// result is renamed to savePath.
			if (isIgnoreHttps) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						if (downloadFile(url, savePath)) {
							try {
								JSONObject jsonObject = new JSONObject();
								jsonObject.put("downloadUrl", url);
								jsonObject.put("savedPath", filePath.getRelativeWebappPath());
								callBackToH5(info.getCallbackTagName(), jsonObject);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							callbackForDownloadFaild(url, "下载文件失败", info.getCallbackTagName());
						}
					}
				}).start();
			} else {
				downloadManager.downloadFile(CtripBaseApplication.getInstance(), fileNameString + ".xml", fileDir, url,
						"0.0", new DownloadListener() {
							@Override
							public void onDownLoadFail() {
								callbackForDownloadFaild(url, "下载文件失败", info.getCallbackTagName());
							}

							@Override
							public void onDownloadFinish(String downloadedPath) {
								File oldfile = new File(downloadedPath);
								File file = new File(savePath);
								// When renameTo returns false, the case is reported as a download
								// that succeeded but could not be renamed.
								boolean renameSuccess = oldfile.renameTo(file);
								if (renameSuccess) {
									try {
										JSONObject jsonObject = new JSONObject();
										jsonObject.put("downloadUrl", url);
										jsonObject.put("savedPath", filePath.getRelativeWebappPath());
										callBackToH5(info.getCallbackTagName(), jsonObject);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								} else {
									callbackForDownloadFaild(url, "下载成功,重命名文件失败", info.getCallbackTagName());
								}
							}

							@Override
							public void onDownloadSize(int current, int size) {
							}
						});
			}
		} else {
			callbackForDownloadFaild(url, "参数有错，生成文件下载路径有错误", info.getCallbackTagName());
		}

	}

	/**
	 * Canonical paths resolve .. segments and symbolic links before the prefix test. The base
	 * always gets a trailing separator, so /data/webapp2/x does not pass for base /data/webapp. A
	 * null argument or an IOException counts as outside.
	 */
	private static boolean isPathInDir(String path, String baseDir) {
		if (path == null || baseDir == null) {
			return false;
		}
		try {
			String base = new File(baseDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Fetches url into localPath with a blocking GET and returns true only for status 200 with a
	 * complete body. Only http and https URLs are attempted; anything else returns false without
	 * touching the file. Android forbids network calls on the main thread, so callers run it on
	 * worker threads.
	 */
	public boolean downloadFile(String url, String localPath) {
		boolean isSuccess = false;
		if (StringUtil.emptyOrNull(url) || StringUtil.emptyOrNull(localPath)) {
			return false;
		}
		String lowerUrl = url.toLowerCase();

		if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) {
			// Shares H5PipePlugin's static cookie store in both directions. It is attached to the
			// client before the request, and the client's store is written back afterwards, so
			// cookies set during this download are seen by later pipe requests.
			org.apache.http.client.HttpClient httpClient = H5PipePlugin.getDefaultHttpClient();
			CookieStore originCookie = H5PipePlugin.cookieStore;
			if (originCookie != null) {
				LogUtil.e("下载文件，Request设置cookie");
				((DefaultHttpClient) httpClient).setCookieStore(originCookie);
			}

			HttpGet httpGet = new HttpGet(url);
			HttpResponse httpResponse = null;
			long fileLen = 0;
			File file = new File(localPath);
			BufferedInputStream bis = null;
			FileOutputStream fos = null;
			try {
				httpResponse = httpClient.execute(httpGet);
				CookieStore cook = ((DefaultHttpClient) httpClient).getCookieStore();
				if (cook != null) {
					H5PipePlugin.cookieStore = cook;
					LogUtil.e("下载文件，Response存储cookie");
				}

				int httpResponseCode = httpResponse.getStatusLine().getStatusCode();
				if (httpResponseCode == 200) {
					fileLen = httpResponse.getEntity().getContentLength();
					InputStream inputStream = httpResponse.getEntity().getContent();

					bis = new BufferedInputStream(inputStream);
					fos = new FileOutputStream(file);

					byte[] tmpByte = new byte[1024];
					int readLen = 0;
					int rcvLen = 0;
					// Copies in 1024-byte chunks, counting bytes to compare against
					// Content-Length.
					while ((readLen = bis.read(tmpByte)) != -1) {
						rcvLen += readLen;
						fos.write(tmpByte, 0, readLen);
					}
					// getContentLength is negative when the length is unknown, and then any body
					// counts. Otherwise the count must match: a declared 3000 with 2048 received
					// fails.
					isSuccess = (fileLen < 0 || rcvLen == fileLen);
				} else {
					isSuccess = false;
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (IOException e) {
				e.printStackTrace();
				isSuccess = false;
			} finally {
				// Streams are closed whether or not the copy succeeded, and a failed or short
				// download leaves no file behind.
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {
					}
				}
				if (bis != null) {
					try {
						bis.close();
					} catch (Exception e) {
					}
				}
				// 文件大小不对要删除
				if (!isSuccess && file.exists()) {
					file.delete();
				}
			}
		}
		return isSuccess;
	}

	/**
	 * Only writes the command to the log; no callback is sent.
	 */
	@JavascriptInterface
	public void h5Log(String command) {
		writeLog(command);
	};

	/**
	 * Hides the loading view only when this container is an H5AdvContainer. For any other
	 * container the cast fails and the exception is ignored, while the finally block still answers
	 * the page.
	 */
	@JavascriptInterface
	public void h5PageFinishLoading(String command) {
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					H5AdvContainer h5adv = (H5AdvContainer) h5Container;
					h5adv.hideLoadingView();
				} catch (Exception e) {
				} finally {
					callBackToH5(info.getCallbackTagName(), null);
				}
			}
		});
	}

	/**
	 * getString throws when event or description is missing, so such a request logs nothing but is
	 * still answered.
	 */
	@JavascriptInterface
	public void logEvent(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				JSONObject request = info.getArgumentsDict();
				try {
					String eventString = request.getString("event");
					String description = request.getString("description");
					CtripActionLogUtil.h5DebugURLlogCode(eventString, description);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callBackToH5(info.getCallbackTagName(), null);
			}
		});
	}

	/**
	 * Posted through mHandler, which runs on the main looper just like runOnUiThread.
	 */
	@JavascriptInterface
	public void openAdvPage(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				String adUrl = info.getArgumentsDict().optString("advUrl", "");
				H5JumpUtil.goToAdvPage(h5Container, adUrl);
				callBackToH5(info.getCallbackTagName(), null);
			}
		});
	}

	@JavascriptInterface
	public void openUrl(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject request = info.getArgumentsDict();
				try {
					String url = request.optString("openUrl", "");
					// optInt yields 0 when targetMode is missing, so such a request loads the URL
					// in the current WebView.
					int mode = request.optInt("targetMode");
					String pageName = request.optString("pageName", "");
					boolean showLoadingPage = request.optBoolean("isShowLoadingPage", false);

					// Mode 4 first prefixes the bundled web-app file URL and then opens a new H5
					// page like mode 2. For example, openUrl a/index.html becomes
					// getWebAppFileUrl() + a/index.html.
					if (4 == mode) {
						String bundleParam = WebAppPaths.getWebAppFileUrl();
						url = bundleParam + url;
					}

					String title = request.optString("title", "");
					// Mode 0 loads in the current WebView, and mode 5 loads a bundled file there.
					// Mode 1 handles only URLs with the app scheme prefix: the exact home URI goes
					// home and closes this page, others are routed, and any other URL is ignored.
					// Every other value, including 3, opens one prefix through the install
					// checker's app opener and the rest through ACTION_VIEW.
					switch (mode) {
					case 0:
						h5Container.mWebView.loadUrl(url);
						break;
					case 1:
						if (url.startsWith("ctrip")) {
							if (url.equalsIgnoreCase(kHomeURLSchemaKey)) {
								LogUtil.e("HOME_CTRIP_WIRELESS");
								UriRouter.handleOutsideUri(kHomeURLSchemaKey);
								getH5Container().finish();
							} else {
								Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
										android.net.Uri.parse(url));
								UriRouter.dispatchUri(h5Container, intent, false);
							}
						}
						break;
					case 2:
						H5JumpUtil.goToH5Page(h5Container, url, title, pageName, false, showLoadingPage);
						break;
					case 4:
						H5JumpUtil.goToH5Page(h5Container, url, title, pageName, false, showLoadingPage);
						break;
					case 5:
						String bundleParam = WebAppPaths.getWebAppFileUrl();
						h5Container.mWebView.loadUrl(bundleParam + url);
						break;
					default:
						if (url.startsWith("weixin")) {
							PayAppInstallChecker installChecker = PayAppInstallChecker
									.getInstance(CtripBaseApplication.getInstance());
							installChecker.openWeixin();
						} else {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							h5Container.startActivity(intent);
						}
						break;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				callBackToH5(info.getCallbackTagName(), null);
			}
		});
	}

	/**
	 * Replies {copiedString} with whatever the install checker reads from the clipboard.
	 */
	@JavascriptInterface
	public void readCopiedStringFromClipboard(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject result = null;
				try {
					PayAppInstallChecker installChecker = PayAppInstallChecker.getInstance(h5Container);
					String copiedString = installChecker.getClipboardText();
					result = new JSONObject();
					result.put("copiedString", copiedString);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callBackToH5(info.getCallbackTagName(), result);
			}
		});
	}

	/**
	 * The share result callback is empty, and the page is answered right after the share is
	 * requested, so it never learns whether sharing happened.
	 */
	@JavascriptInterface
	public void recommendAppToFriends(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Resources resource = h5Container.getApplicationContext().getResources();
				String text = resource.getString(R.string.introduce_words_ctrip_wireless);
				String title = resource.getString(R.string.share_to_weixin_title);

				CTShare shareUtil = new CTShare(h5Container, null);
				ShareModel shareModel = new ShareModel(title, text, "http://m.ctrip.com/m/c350", "");
				shareUtil.share(shareModel, new ShareCallback() {
					@Override
					public void onShareResult(CTShareResult cTShareResult, CTShareType cTShareType,
							String s) {
					}
				});

				callBackToH5(info.getCallbackTagName(), null);
			}
		});
	}

	/**
	 * Sends TAG_UPDATE_NATIVE_PAGE with the full argument JSON in info and pageName extracted.
	 * With no arguments the broadcast carries no extras.
	 */
	@JavascriptInterface
	public void refreshNativePage(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		this.h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject params = info.getArgumentsDict();
				try {
					Intent intent = new Intent(TAG_UPDATE_NATIVE_PAGE);
					if (params != null) {
						intent.putExtra("info", params.toString());
						final String pageName = params.optString("pageName", "");
						intent.putExtra("pageName", pageName);
					}
					LocalBroadcastManager.getInstance(getH5Container()).sendBroadcast(intent);
				} catch (Exception e) {

				}
				callBackToH5(info.getCallbackTagName(), null);
			}
		});
	}

	/**
	 * Saves an image to the album either from photoBase64String or, when that is empty, by
	 * downloading photoUrl. Errors reach the page as -200 (base64 is not an image), -201
	 * (downloaded data is not an image), -202 (download failed), or -203 from saveBmpFileToAlbum.
	 */
	@JavascriptInterface
	public void savePhoto(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				JSONObject argumentsDict = info.getArgumentsDict();
				String imageName = argumentsDict.optString("imageName", "image.jpg");
				String base64String = argumentsDict.optString("photoBase64String", "");
				if (!StringUtil.emptyOrNull(base64String)) {
					byte[] buffer = android.util.Base64.decode(base64String, android.util.Base64.NO_WRAP);
					// Tracks whether saveBmpFileToAlbum took over the reply, so the page gets
					// exactly one callback whether decoding fails at the base64 step or the bitmap
					// step.
					boolean callbackInThisBlock = false;
					if (buffer != null) {
						Bitmap image = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
						if (image != null) {
							callbackInThisBlock = true;
							saveBmpFileToAlbum(image, imageName, info.getCallbackTagName());
						}
					}
					if (!callbackInThisBlock) {
						callBackToH5(info.getCallbackTagName(), "(-200)参数错误, base64字符串转换成图片失败", null);
					}
				} else {
					// 下载图片
					final String photoUrl = argumentsDict.optString("photoUrl", "");
					final String tmpFilePath = h5Container.getCacheDir().getAbsolutePath() + "tmp.jpg";
					// downloadFile blocks, so it runs on a worker thread; decoding and saving then
					// return to the UI thread.
					new Thread(new Runnable() {
						@Override
						public void run() {
							if (downloadFile(photoUrl, tmpFilePath)) {
								h5Container.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Bitmap image = BitmapFactory.decodeFile(tmpFilePath);
										if (image != null) {
											saveBmpFileToAlbum(image, imageName, info.getCallbackTagName());
										} else {
											callBackToH5(info.getCallbackTagName(), "(-201)下载成功，图片格式不正确",
													null);
										}
									}
								});
							} else {
								h5Container.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										callBackToH5(info.getCallbackTagName(), "(-202)下载图片失败", null);
									}
								});
							}
						}
					}).start();
				}
			}
		});
	}

	/**
	 * Listener from the latest asyncExcuteJS; setValue ignores values while it is null.
	 */
	JavaScriptExecuteResultListener jsExecuteResultListener;

	/**
	 * Called from the script that asyncExcuteJS injects, on the bridge thread; the listener itself
	 * is invoked on the UI thread.
	 */
	@JavascriptInterface
	public void setValue(final String value) {
		if (jsExecuteResultListener != null) {
			h5Container.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					writeLog("MLog jsExecuteResultListener:" + value);
					jsExecuteResultListener.onResult(value);
				}
			});
		}
	}

	/**
	 * Opens NewFunctionActivity and answers the page at once.
	 */
	@JavascriptInterface
	public void showNewestIntroduction(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(h5Container.getApplicationContext(), NewFunctionActivity.class);
				h5Container.startActivity(intent);
				callBackToH5(info.getCallbackTagName(), null);
			}
		});
	}

	/**
	 * Shows the toast text as a long toast; a missing toast key shows an empty toast.
	 */
	@JavascriptInterface
	public void showToast(String command) {
		writeLog(command);
		final H5URLCommand info = new H5URLCommand(command);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject param = info.getArgumentsDict();
				Toast.makeText(h5Container, param.optString("toast", ""), Toast.LENGTH_LONG).show();
				callBackToH5(info.getCallbackTagName(), null);
			}
		});
	}
}
