/*
 * Runs the app's home screen: a tab host with five fragments, plus the launch routing, broadcast
 * handling, app-update download and shake-to-search built around it. onCreate forwards push and
 * URI intents to other activities, builds the tabs in initView and queues message 65540 so the
 * handler can raise the update alert; onNewIntent and handleTravelCardIntent later switch tabs
 * from new intents. Update dialogs lead through onPositiveBtnClick to startDownload, whose
 * DownloadListener callbacks feed either a progress dialog or a notification and end in
 * installApk. Accelerometer events feed onSensorChanged, which on a detected shake locates the
 * user if needed and starts a nearby hotel search. Fields such as isPaused, isForceUpdate,
 * downloadTaskKey and needsInit are shared by the handler, the receiver, the dialog callbacks and
 * the lifecycle methods, and tabHost is null until initView runs.
 */
package ctrip.android.view.home;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.fragment.dialog.DialogSingleButtonListener;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocation;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.LocationUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.flight.FlightActivityProvider;
import ctrip.android.view.global.search.GlobalHomeSearchFragment;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.home.fragment.CtripHomeIndexFragment;
import ctrip.android.view.hotel.HotelSearchHelper;
import ctrip.android.view.myctrip.CtripLowPriceTransitActivity;
import ctrip.android.view.myctrip.fragment.MyCtripCallback;
import ctrip.android.view.myctrip.fragment.MyCtripHomeFragmentV2;
import ctrip.android.view.myctrip.fragment.UserInfoEditFragment;
import ctrip.android.view.myctrip.more.CtripSplashAnimationView;
import ctrip.android.view.myctrip.more.LocalNotifyManager;
import ctrip.android.view.push.PushReceiver;
import ctrip.android.view.schedule.fragment.ScheduleAddCardFragment;
import ctrip.android.view.schedule.fragment.ScheduleMainFragment;
import ctrip.android.view.schedule.fragment.ScheduleMemoEditFragment;
import ctrip.android.view.schedule.receiver.RedPointPolicy;
import ctrip.android.view.schedule.receiver.ScheduleNotificationManager;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.android.view.train.TrainInquireActivity;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.android.view.view.UpdateProgressView;
import ctrip.android.view.voice.fragment.CallAndVoiceEntryFragment;
import ctrip.android.view.voice.fragment.VoiceFAQListFragment;
import ctrip.android.view.voice.fragment.VoiceInquireFragment;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.CallOverlayManager;
import ctrip.base.logical.component.common.RequestResultNotifier;
import ctrip.base.logical.component.widget.CtripFragmentTabHost;
import ctrip.base.logical.component.widget.CtripTabHostMessageButton;
import ctrip.base.logical.component.widget.TabInfo;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.SettingsStore;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.CacheBean;
import ctrip.business.cache.SessionCache;
import ctrip.business.comm.CrashHandler2;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.util.VersionControlUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.TravelCardLocationViewModel;
import ctrip.foundation.filedownloader.DownloadListener;
import ctrip.foundation.filedownloader.DownloadManager;
import ctrip.foundation.filedownloader.DownloadTask;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.commonality.httpsender.cachebean.MemberGradeUpCacheBean;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.sender.system.LoadSender;
import ctrip.city.LocationCityProvider;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.hotel.HotelListCacheBean;
import ctrip.viewcache.myctrip.MyTravelListCacheBean;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CtripHomeActivity extends CtripServerActivity implements
		SensorEventListener, CustomViewProvider, DialogButtonListener2,
		DialogDismissListener, DialogSingleButtonListener, DownloadListener {
	/**
	 * Time in milliseconds of the last accelerometer sample that was processed; it starts at 0, so
	 * the first sample's interval is huge and its computed speed close to zero.
	 */
	private long lastSensorTime;
	/**
	 * Axis values of the current sample, read from event.values[0], [1] and [2].
	 */
	private float sensorX;
	private float sensorY;
	private float sensorZ;
	/**
	 * Axis values of the previous processed sample; they start at 0 and move forward at the end of
	 * each processed event, so every speed is measured against a sample taken at least 100 ms
	 * earlier.
	 */
	private float lastSensorX;
	private float lastSensorY;
	private float lastSensorZ;
	SensorManager sensorManager;
	/**
	 * unregisterSensor acts only while this is true and sets it back to false, so repeated pauses
	 * unregister the listener once.
	 */
	boolean isSensorRegistered = false;
	/**
	 * Voice tab page asked for by an intent's key_skip_to_voice_page extra; -1 means none, and
	 * tapping the call tab resets it to -1.
	 */
	int pendingVoicePage = -1;
	/**
	 * Number of samples whose speed exceeded 1000; a shake fires at the second one. It is reset
	 * only when a shake fires or the sensor is unregistered, not by slow samples in between.
	 */
	private int shakeSpeedCount = 0;
	/**
	 * Static, so the double-press window is kept across instances of this activity; 0 means no
	 * earlier press, which makes the first press always show the quit toast.
	 */
	private static long lastBackPressTime = 0;
	/**
	 * Written by setHomeIndexVisible, which also shows or hides myCtripRedDot to match.
	 */
	boolean isHomeIndexVisible = true;
	/**
	 * Set when an update alert arrives while the activity is paused; onResume then calls
	 * checkUpdateAlert and clears it.
	 */
	boolean needUpdateDialog = false;
	/**
	 * Built by showDownloadProgress and handed to the dialog through getCustomerView; onDismiss
	 * and onCancel set it back to null.
	 */
	private UpdateProgressView updateProgressView = null;
	/**
	 * Chooses the onDownloadSize path: true updates updateProgressView, false updates the
	 * notification. It is cleared together with updateProgressView, so the view is only touched
	 * while it exists.
	 */
	private boolean isInteractiveUpdate = true;
	/**
	 * Package path installed when the NEW_VERSION_ZERO_TAG dialog is confirmed; installApk returns
	 * at once while it is empty.
	 */
	String apkPath = "";
	private VoiceInquireFragment voiceInquireFragment;
	private boolean shakeArmed = true;
	/**
	 * onSensorChanged ignores every event while this is false; onStart loads it from the hotel
	 * shake setting and setShakeEnabledAsync changes it later.
	 */
	boolean shakeEnabled = true;
	/**
	 * True once the location_loading dialog's button has been clicked; the location callbacks then
	 * only reset it to false instead of removing the dialog and searching.
	 */
	boolean locationLoading = false;

	/**
	 * Handles message 65540, queued at the end of onCreate, to decide on the optional update
	 * alert. When AppConfigUtil.needForceUpdate(true) is true nothing is shown here; while paused
	 * the alert is deferred through needUpdateDialog for onResume; otherwise it is shown at once.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 65540:
				if (VersionControlUtil.getClientID("") != null) {
					if (AppConfigUtil.shouldShowUpdateDialog(false)) {
						if (AppConfigUtil.needForceUpdate(true)) {
							return;
						}
						if (CtripHomeActivity.this.isPaused) {
							CtripHomeActivity.this.needUpdateDialog = true;
							return;
						}
						CtripHomeActivity.this.needUpdateDialog = false;
						CtripHomeActivity.this.checkUpdateAlert();
					}
				}
				break;
			}
		}
	};

	/**
	 * Registers statusReceiver at most once per cycle, guarded by receiversRegistered, which
	 * unregisterReceivers clears. The seven actions go to the system and again to
	 * LocalBroadcastManager; the local filter is a copy of the first plus the two update actions,
	 * so the system filter itself keeps only the seven. Each real registration also calls
	 * onHomeStarted on the application.
	 */
	private void registerReceivers() {
		if (!this.receiversRegistered) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("FOCUS_FLIGHT_TAG");
			intentFilter.addAction("LOW_PRICE_TAG");
			intentFilter.addAction("URGENT_NOTICE_TAG");
			intentFilter.addAction("HOTEL_ORDER_TAG");
			intentFilter.addAction("CTRIP_AD_UPDATE");
			intentFilter.addAction("TRAVEL_LIST_NUM");
			intentFilter.addAction("TAG_UPDATE_NATIVE_PAGE");
			registerReceiver(statusReceiver, intentFilter);
			// Update notices come only from the app itself.
			IntentFilter localFilter = new IntentFilter(intentFilter);
			localFilter.addAction("NEW_VERSION_TAG");
			localFilter.addAction("FORCE_UPDATE_TAG");
			LocalBroadcastManager.getInstance(getApplicationContext())
					.registerReceiver(statusReceiver, localFilter);
			receiversRegistered = true;
			CtripBaseApplication.getInstance().onHomeStarted();
		}
	}

	/**
	 * Dispatches on the broadcast action; an action matching no branch is ignored. The same
	 * broadcast can arrive twice if a sender uses both the system and the local path, since the
	 * seven shared actions are registered on both.
	 */
	private BroadcastReceiver statusReceiver = new BroadcastReceiver()
	{

		final CtripHomeActivity activity = CtripHomeActivity.this;

		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Only the FORCE_UPDATE_TAG branch uses this title.
			String title = intent.getStringExtra("MESSAGE_TITLE");
			if ("FOCUS_FLIGHT_TAG".equals(intent.getAction()))
			{
				// While voice is active a flight notice only triggers checkAndLocating, which is
				// itself limited to once per ten minutes; otherwise the home index message count
				// is refreshed.
				if (BusinessConfig.isVoiceActive)
				{
					activity.checkAndLocating();
				} else
				{
					activity.refreshHomeIndex();
				}
			} else
			if ("LOW_PRICE_TAG".equals(intent.getAction()))
			{
				// The low price, urgent notice and hotel order branches behave the same: with
				// voice active they shrink a visible voice FAQ fragment, otherwise they re-show
				// the home index page.
				if (BusinessConfig.isVoiceActive)
				{
					activity.dismissVoiceFaqFragment();
				} else
				{
					activity.refreshHomeIndexPage();
				}
			} else
			if ("URGENT_NOTICE_TAG".equals(intent.getAction()))
			{
				if (BusinessConfig.isVoiceActive)
				{
					activity.dismissVoiceFaqFragment();
				} else
				{
					activity.refreshHomeIndexPage();
				}
			} else
			if ("HOTEL_ORDER_TAG".equals(intent.getAction()))
			{
				if (BusinessConfig.isVoiceActive)
				{
					activity.dismissVoiceFaqFragment();
				} else
				{
					activity.refreshHomeIndexPage();
				}
			} else
			if ("FORCE_UPDATE_TAG".equals(intent.getAction()))
			{
				// The download URL arrives in message_model and becomes downloadTaskKey, which
				// later serves both as the URL to fetch and as the key to find the DownloadTask.
				// isForceUpdate has to be set before showDialogWithBackable, which reads it to
				// make the dialog non-backable.
				String s = intent.getStringExtra("message");
				activity.downloadTaskKey = intent.getStringExtra("message_model");
				activity.isForceUpdate = ApplicationCache.getInstance().getBootServiceDataModel().isForceUpdate;
				activity.showDialogWithBackable(CtripDialogType.EXCUTE, "FORCE_UPDATE_TAG", title, s, "\u7acb\u5373\u5347\u7ea7", "\u53d6\u6d88\u9000\u51fa");
				AppConfigUtil.setCheckUpdate(false);
			} else
			if ("NEW_VERSION_TAG".equals(intent.getAction())) {
				// A NEW_VERSION_TAG update is never forced, so the alert stays backable and a
				// negative click does not quit. An empty URL keeps the earlier downloadTaskKey.
				CtripHomeActivity.this.isForceUpdate = false;
				String url = intent.getStringExtra("message_model");
				if (!TextUtils.isEmpty(url)) {
					CtripHomeActivity.this.downloadTaskKey = url;
				}
				if (CtripHomeActivity.this.isPaused) {
					CtripHomeActivity.this.needUpdateDialog = true;
				} else {
					CtripHomeActivity.this.checkUpdateAlert();
				}
			} else
			if ("CTRIP_AD_UPDATE".equals(intent.getAction()))
			{
				// Refreshes the banner only when the home tab's fragment has already been created.
				Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("home");
				if (fragment != null && (fragment instanceof CtripHomeIndexFragment))
				{
					((CtripHomeIndexFragment)fragment).updateBannerView2();
				}
			} else
			if ("TRAVEL_LIST_NUM".equals(intent.getAction()))
			{
				// Shows the schedule tab's message icon when the cached count is above zero and
				// then posts setTravelRedPoint(true); a count of zero hides the icon but leaves
				// the red point state as it is.
				int i = SessionCache.getInstance().getOrderNumForTravleList();
				if (activity.travellerTabButton != null)
				{
					activity.travellerTabButton.setMessageIconVisible(i > 0);
					if (i > 0)
					{
						activity.setTravelRedPoint(true);
					}
				}
			} else
			if ("TAG_UPDATE_NATIVE_PAGE".equals(intent.getAction()))
			{
				// The info extra is JSON whose pageName, compared ignoring case, picks the car
				// order finished case; addAnOrder then runs on a new thread, and any exception it
				// throws is only logged. JSONObject.getString throws when pageName is absent,
				// which lands in the JSONException catch just like malformed JSON.
				String info = intent.getStringExtra("info");
				if (!StringUtil.isEmpty(info))
				{
					try
					{
						String pageName = (new JSONObject(info)).getString("pageName");
						if (!StringUtil.isEmpty(pageName) && pageName.equalsIgnoreCase("use_car_order_finished_notification"))
						{
							(new Thread(new Runnable()
							{
								@Override
								public void run()
								{
									try
									{
										MyTravelListSender.getInstance().addAnOrder();
									}
									catch (Exception exception)
									{
										LogUtil.e("call addAnOrder error");
									}
									return;
								}
							})).start();
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	};

	/**
	 * Stored red point flag for the schedule tab; it defaults to true when never written, so a
	 * fresh install reports a red point.
	 */
	private boolean readTravelRedPoint() {
		SharedPreferences sp = getSharedPreferences("sp_travel_schedule", Context.MODE_PRIVATE);

		boolean hasRedPoint = sp.getBoolean("sp_key_update_red_point", true);
		return hasRedPoint;
	}

	/**
	 * Returns true only when a voice FAQ fragment exists under its tag and is visible, after
	 * starting its shrink animation; onKeyDown treats true as the back key being consumed.
	 */
	private boolean dismissVoiceFaqFragment() {
		Fragment voiceFaqFragment = getSupportFragmentManager()
				.findFragmentByTag("VoiceFAQListFragment");

		if ((voiceFaqFragment != null)
				&& ((voiceFaqFragment instanceof VoiceFAQListFragment))) {
			VoiceFAQListFragment voiceFragment = (VoiceFAQListFragment) voiceFaqFragment;
			if (voiceFragment.isVisible()) {
				voiceFragment.playSmallScaleAnimation();
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes the voice inquire fragment and then empties the whole back stack, not only the
	 * entries that fragment added, before dropping the reference.
	 */
	final void dismissVoiceInquireFragment() {
		if ((this.voiceInquireFragment != null)
				&& ((this.voiceInquireFragment instanceof VoiceInquireFragment))) {
			FragmentUtil.removeFragment(getSupportFragmentManager(),
					this.voiceInquireFragment);
			// popBackStackImmediate pops one entry synchronously, so the count drops on each pass
			// and the loop ends at zero.
			while (getSupportFragmentManager().getBackStackEntryCount() > 0) {
				getSupportFragmentManager().popBackStackImmediate();
			}
			this.voiceInquireFragment = null;
		}
	}

	/**
	 * When true, update dialogs are non-backable, the download shows the interactive progress
	 * dialog, and a negative click on any dialog quits the app.
	 */
	boolean isForceUpdate = false;
	/**
	 * URL of the update package, also used as the key for DownloadManager.getTask. While it is
	 * empty the update buttons start no download.
	 */
	String downloadTaskKey = "";
	/**
	 * Cleared when a shake finds no network or location is disabled, which blocks further shakes
	 * until the matching dialog button sets it true again.
	 */
	boolean isNetworkAvailable = true;
	private LocationManager2 locationService;
	String cachedTag = "";
	String cachedUrl = "";
	/**
	 * Created and started in onCreate in only one login branch; onDestroy and stopStartupGuard
	 * stop it when present.
	 */
	private StartupGuard startupGuard;
	/**
	 * Fetched lazily by showDownloadProgress and used by onDownloadSize to post the progress
	 * notification.
	 */
	private NotificationManager notificationManager;
	private Notification downloadNotification;

	/**
	 * Starts a location fix at most once per 600000 ms, keeping the last start time in default
	 * shared preferences. With a stored 1,000,000 ms, a call at 1,500,000 sees 500,000 and does
	 * nothing, while a call at 1,700,000 sees 700,000, locates and stores 1,700,000. The default
	 * of 0 makes the first call locate.
	 */
	private void checkAndLocating() {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		Long lastLocatingTime = Long.valueOf(sp.getLong("homeLastLocatingTime",
				0L));
		Long curTime = Long.valueOf(System.currentTimeMillis());
		LogUtil.i("checkAndLocating lastLocatingTime:" + lastLocatingTime);
		if (curTime.longValue() - lastLocatingTime.longValue() > 600000L) {
			LocationManager2.getInstance(this).startLocating();

			// commit writes synchronously, so a call right after this one already sees the new
			// time.
			sp.edit().putLong("homeLastLocatingTime", curTime.longValue())
					.commit();
			LogUtil.i("checkAndLocating curTime:" + curTime);
		}
	}

	/**
	 * Reads the update remark on a background thread and, when it is not empty, posts the alert to
	 * the main thread through handler, since dialog fragments are shown from there. An empty
	 * remark shows nothing. Confirming the alert reaches onPositiveBtnClick with NEW_VERSION_TAG.
	 */
	final void checkUpdateAlert() {
		CtripActionLogUtil.logCode("home_update_alert");
		new Thread(new Runnable() {
			public void run() {
				final String latestVersionInfo = ApplicationCache.getInstance()
						.getBootServiceDataModel().updateRemark;
				if (TextUtils.isEmpty(latestVersionInfo)) {
					return;
				}
				CtripHomeActivity.this.handler.post(new Runnable() {
					public void run() {
						CtripHomeActivity.this.showDialogWithBackable(
								CtripDialogType.EXCUTE, "NEW_VERSION_TAG",
								CtripHomeActivity.this.getString(R.string.app_name),
								latestVersionInfo,
								CtripHomeActivity.this.getString(R.string.update_now),
								CtripHomeActivity.this.getString(R.string.later));
					}
				});
			}
		}).start();
	}

	/**
	 * Switches tab from the URL of the business exchange builder extra: one listed prefix selects
	 * tab 3 and the other the voice tab. Any other URL, a missing bundle or builder, or a null
	 * tabHost leaves the tabs unchanged.
	 */
	private void selectTabFromIntent(Intent intent) {
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				CtripBussinessExchangeModel.BussinessSendModelBuilder builder = (CtripBussinessExchangeModel.BussinessSendModelBuilder) bundle
						.getParcelable("CtripBussinessExchangeModel");

				if (builder != null) {
					String url = builder.create().getUrl();
					if ((!TextUtils.isEmpty(url))
							&& ((url.startsWith("ctrip://wireless/myctrip")) || (url
									.startsWith("ctrip://wireless/voice")))) {
						// The five buttons' selected states are set by hand alongside every tab
						// switch in this class, so a new switch needs the same five calls to keep
						// one button selected.
						if ((url.startsWith("ctrip://wireless/myctrip"))
								&& (this.tabHost != null)) {
							this.tabHost
									.setCurrentTabByTag("MyCtripHomeFragmentV2");
							this.tabHost.findViewById(R.id.home)
									.setSelected(false);
							this.tabHost.findViewById(R.id.search).setSelected(false);
							this.tabHost.findViewById(R.id.traveller)
									.setSelected(false);
							this.tabHost.findViewById(R.id.call).setSelected(
									false);
							this.tabHost.findViewById(R.id.myctrip)
									.setSelected(true);
						}
						if ((url.startsWith("ctrip://wireless/voice"))
								&& (this.tabHost != null)) {

							this.tabHost.setCurrentTabByTag("voice");
							this.tabHost.findViewById(R.id.home).setSelected(
									false);
							this.tabHost.findViewById(R.id.search).setSelected(false);
							this.tabHost.findViewById(R.id.traveller)
									.setSelected(false);
							this.tabHost.findViewById(R.id.call).setSelected(
									true);
							this.tabHost.findViewById(R.id.myctrip).setSelected(
									false);
						}
					}
				}
			}
		}
	}

	/**
	 * Shows a CUSTOMER dialog whose body comes from getCustomerView for the same tag; backable and
	 * spaceable go straight to the builder.
	 */
	private void showTagDialog(boolean backable, boolean spaceable, String tag) {
		CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.CUSTOMER, tag).setBackable(backable)
				.setSpaceable(spaceable).creat();

		DialogHelper2.showDialog(getSupportFragmentManager(), model, null, this);
	}

	/**
	 * Finds a card to locate on the schedule tab from three sources: the
	 * TRAVEL_SCHEDULE_CARD_LOCATING action, using the cached view model; the
	 * POPUPWINDOWS_POI_ACTION action, handled and returned early; or a builder URL with the
	 * schedule prefix. A found view model is logged and turned into a CardLocationParameter for
	 * the schedule fragment; without one, a schedule URL only selects the tab.
	 */
	private void handleTravelCardIntent(Intent intent) {
		TravelCardLocationViewModel viewModel = null;
		boolean isTravelUrl = false;
		if (intent != null) {
			String action = intent.getAction();
			if ("TRAVEL_SCHEDULE_CARD_LOCATING".equals(action)) {
				viewModel = MyTravelListCacheBean.getInstance().travelCardLocation;

				// Uses the cached model as it is; onCreate fills its fields from the push JSON
				// before calling this.
				ScheduleUtil.logJumpSource(viewModel.sourceCode);
			} else {
				if ("POPUPWINDOWS_POI_ACTION".equals(action)) {
					if (getSupportFragmentManager() == null) {
						return;
					}
					// A stored red point is hidden on the tab and a home refresh is posted before
					// the switch.
					if (readTravelRedPoint()) {
						if (this.travellerTabButton != null)
							this.travellerTabButton.setMessageIconVisible(false);
						postDeferredRefresh();
					}
					this.tabHost.setCurrentTabByTag("TravelScheduleFragment");
					this.tabHost.findViewById(R.id.home).setSelected(false);
					this.tabHost.findViewById(R.id.search).setSelected(false);
					this.tabHost.findViewById(R.id.traveller).setSelected(true);
					this.tabHost.findViewById(R.id.call).setSelected(false);
					this.tabHost.findViewById(R.id.myctrip).setSelected(false);
					Fragment scheduleFragment = getSupportFragmentManager()
							.findFragmentByTag("TravelScheduleFragment");

					// The extras reach the schedule fragment only when it already exists;
					// otherwise only the tab switches.
					Bundle bundle = intent.getExtras();
					if ((scheduleFragment != null)
							&& ((scheduleFragment instanceof ScheduleMainFragment))) {
						ScheduleMainFragment scheduleMainFragment = (ScheduleMainFragment) scheduleFragment;
						if (scheduleMainFragment != null) {
							scheduleMainFragment.setPendingRefresh(true);

							scheduleMainFragment.applyArguments(bundle);
						}
						return;
					}
					return;
				}

				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					CtripBussinessExchangeModel.BussinessSendModelBuilder builder = (CtripBussinessExchangeModel.BussinessSendModelBuilder) bundle
							.getParcelable("CtripBussinessExchangeModel");

					if (builder != null) {
						String url = builder.create().getUrl();
						if ((!TextUtils.isEmpty(url))
								&& (url.startsWith("ctrip://wireless/schedule"))) {
							isTravelUrl = true;
							viewModel = MyTravelListCacheBean.getInstance().travelCardLocation;
						}
					}
				}
				// A non-empty sourceCode is logged as the jump source; otherwise orderType 1 to 5
				// picks one of five fixed log codes, and any other type logs nothing.
				if (viewModel != null) {
					if (!StringUtil.isEmpty(viewModel.sourceCode)) {
						ScheduleUtil.logJumpSource(viewModel.sourceCode);
					} else {
						switch (viewModel.orderType) {
						case 1:
							CtripActionLogUtil
									.logCode("c_jump_from_plane_order_completion_page");
							break;
						case 2:
							CtripActionLogUtil
									.logCode("c_jump_from_hotel_order_completion_page");
							break;
						case 3:
							CtripActionLogUtil
									.logCode("c_jump_from_train_order_completion_page");
							break;
						case 4:
							CtripActionLogUtil
									.logCode("c_jump_from_car_order_completion_page");
							break;
						case 5:
							CtripActionLogUtil
									.logCode("c_jump_from_ticket_order_completion_page");
						}
					}
				}
			}
		}
		if (viewModel == null) {
			if (isTravelUrl)
				selectTravelTab();
		} else {
			Bundle bundle = new Bundle();
			ScheduleMainFragment.CardLocationParameter param = new ScheduleMainFragment.CardLocationParameter();

			ScheduleMainFragment.CardLocationParameter.CardType cardType = null;
			// Maps orderType to the card type: 1 flight, 2 hotel, 3 train, 4 car, 5 ticket; any
			// other value leaves cardType null. For example, orderType 2 yields HOTEL, with
			// keyword as the use date and orderID as the ID.
			switch (viewModel.orderType) {
			case 1:
				cardType = ScheduleMainFragment.CardLocationParameter.CardType.FLIGHT;

				break;
			case 2:
				cardType = ScheduleMainFragment.CardLocationParameter.CardType.HOTEL;

				break;
			case 3:
				cardType = ScheduleMainFragment.CardLocationParameter.CardType.TRAIN;

				break;
			case 4:
				cardType = ScheduleMainFragment.CardLocationParameter.CardType.CAR;

				break;
			case 5:
				cardType = ScheduleMainFragment.CardLocationParameter.CardType.TICKET;
			}

			param.setCardType(cardType);
			param.setUseDate(viewModel.keyword);
			param.setID(viewModel.orderID);
			bundle.putSerializable("key_of_data_for_travel_location", param);
			bundle.putBoolean("key_is_from_travel_urls", true);
			if ((bundle != null)
					&& (bundle.getBoolean("key_is_from_travel_urls", false))
					&& (this.tabHost != null)) {
				// Selects the schedule tab first, then, if the schedule fragment exists, hands it
				// the bundle, marks it to locate the card and asks for a refresh.
				selectTravelTab();
				if (getSupportFragmentManager() == null) {
					return;
				}
				Fragment scheduleFragment = getSupportFragmentManager()
						.findFragmentByTag("TravelScheduleFragment");
				if ((scheduleFragment != null)
						&& ((scheduleFragment instanceof ScheduleMainFragment))) {
					ScheduleMainFragment scheduleMainFragment = (ScheduleMainFragment) scheduleFragment;
					scheduleMainFragment.applyArguments(bundle);
					scheduleMainFragment.setLocateCard(true);
					scheduleMainFragment.applyLocationArguments(bundle);
					scheduleMainFragment.setPendingRefresh(true);
				}
			}
		}
	}

	/**
	 * Acts only when the page model extra carries a MemberGradeUpCacheBean: it switches to tab 3
	 * unless already there, then asks that tab's fragment, when created, to open the account page
	 * with the model.
	 */
	private void handleMemberGradeIntent(Intent intent) {
		if ((intent != null) && (intent.getExtras() != null)) {
			Bundle bundle = intent.getExtras();
			CtripPageExchangeModel model = (CtripPageExchangeModel) bundle
					.getParcelable("CtripBaseExchangeModel");

			if (model != null) {
				CacheBean bean = model.getCacheBean();
				if ((bean != null) && ((bean instanceof MemberGradeUpCacheBean))) {
					if (!"MyCtripHomeFragmentV2".equals(this.tabHost
							.getCurrentTab().tag)) {
						this.tabHost.setCurrentTabByTag("MyCtripHomeFragmentV2");
						this.tabHost.findViewById(R.id.home).setSelected(false);
						this.tabHost.findViewById(R.id.search).setSelected(false);
						this.tabHost.findViewById(R.id.traveller).setSelected(
								false);
						this.tabHost.findViewById(R.id.call).setSelected(false);
						this.tabHost.findViewById(R.id.myctrip).setSelected(
								true);
					}
					Fragment fragment = getSupportFragmentManager()
							.findFragmentByTag("MyCtripHomeFragmentV2");

					if ((fragment != null)
							&& ((fragment instanceof MyCtripHomeFragmentV2))) {
						MyCtripHomeFragmentV2 myCtripFragment = (MyCtripHomeFragmentV2) fragment;
						myCtripFragment.openAccountPage(model);
					}
				}
			}
		}
	}

	/**
	 * Installs a finished download. An empty path returns at once; otherwise the task's cancelled
	 * flag is reset, and only an existing file goes on to be installed.
	 */
	private void installApk(final String fileStr) {
		if (StringUtil.isEmpty(fileStr)) {
			return;
		}
		DownloadTask task = DownloadManager.getInstance().getTask(
				this.downloadTaskKey);
		if (task != null) {
			task.setCancelled(false);
		}
		File file = new File(fileStr);
		if (file.exists()) {
			String fileName = file.getName();
			// For a diff update the downloaded file is a patch. All three paths sit in a download
			// folder named after the package on external storage; for a file named x.apk the patch
			// is download/x.apk, the merged result download/bsdx.apk and the copy of the installed
			// package download/bsdCopyOldApk.apk.
			if (ApplicationCache.getInstance().getBootServiceDataModel().isDiffUpdate) {
				final String originalPath = Environment
						.getExternalStorageDirectory()
						+ File.separator
						+ getPackageName()
						+ File.separator
						+ "download"
						+ File.separator
						+ "bsdCopyOldApk.apk";
				final String mergedPath = Environment
						.getExternalStorageDirectory()
						+ File.separator
						+ getPackageName()
						+ File.separator + "download" + File.separator
						+ "bsd" + fileName;
				final String patchPath = Environment
						.getExternalStorageDirectory()
						+ File.separator
						+ getPackageName()
						+ File.separator
						+ "download"
						+ File.separator
						+ fileName;
				// Backs the installed package up, builds the full package from it and the downloaded patch, then installs it
				new Thread(new CtripHomeActivity$5(this, originalPath, patchPath, mergedPath)).start();
			} else {
				// Full package: clears the NeedIntegratedPKG setting, removes the progress dialog
				// and opens the package installer on the file. The VIEW intent needs the package
				// archive MIME type for the installer to match it, and carries
				// FLAG_ACTIVITY_NEW_TASK.
				setConfigValue("NeedIntegratedPKG", false);
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setDataAndType(Uri.fromFile(new File(fileStr)),
						"application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				FragmentUtil.removeFragmentByTag(getSupportFragmentManager(),
						"TAG_DOWNLOAD_FOR_HOME");

				startActivity(intent);
			}
		}
	}

	/**
	 * Prepares progress display for a download. Interactive mode builds the progress view and
	 * shows it in a dialog, non-backable and non-spaceable for a forced update; its cancel text
	 * pauses the task and closes the dialog. Otherwise the view is still built but only a toast
	 * appears. Both modes then build the notification that onDownloadSize posts.
	 */
	private void showDownloadProgress(boolean interactive) {
		this.isInteractiveUpdate = interactive;
		if (this.isInteractiveUpdate) {
			this.updateProgressView = new UpdateProgressView(this);
			this.updateProgressView
					.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			TextView tvCancel = (TextView) this.updateProgressView
					.findViewById(R.id.tvCancelUpdate);
			tvCancel.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					DownloadTask task = DownloadManager.getInstance().getTask(
							CtripHomeActivity.this.downloadTaskKey);

					if (task != null) {
						task.pause();
					}
					FragmentUtil.removeFragmentByTag(CtripHomeActivity.this
							.getSupportFragmentManager(), "TAG_DOWNLOAD_FOR_HOME");
				}
			});
			if (this.isForceUpdate) {
				showTagDialog(false, false, "TAG_DOWNLOAD_FOR_HOME");
			} else {
				showTagDialog(true, true, "TAG_DOWNLOAD_FOR_HOME");
			}

		} else {
			this.updateProgressView = new UpdateProgressView(this);

			this.updateProgressView
					.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

			Toast.makeText(
					CtripBaseApplication.getInstance().getBaseContext(),
					CtripBaseApplication.getInstance().getString(
							R.string.download_is_in_progress), Toast.LENGTH_LONG).show();
		}

		// The content intent wraps an empty Intent; FLAG_UPDATE_CURRENT makes an existing matching
		// PendingIntent with request code 0 take the new extras.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);

		if (this.notificationManager == null) {
			this.notificationManager = ((NotificationManager) getSystemService("notification"));
		}

		// The notification is only built here; onDownloadSize fills its RemoteViews and posts it.
		this.downloadNotification = new Notification();

		this.downloadNotification.icon = R.drawable.ic_launcher;

		this.downloadNotification.tickerText = "正在下载";

		this.downloadNotification.contentView = new RemoteViews(
				getPackageName(), R.layout.download_notice_content_view);

		this.downloadNotification.contentIntent = contentIntent;
	}

	/**
	 * Starts downloading url with this activity as listener when storage is ready; otherwise shows
	 * a toast and downloads nothing. Only a forced update gets the interactive progress dialog, a
	 * normal update shows progress in the notification.
	 */
	private void startDownload(String url) {
		if (AppConfigUtil.isStorageReady()) {
			if (this.isForceUpdate) {
				showDownloadProgress(true);
			} else {
				showDownloadProgress(false);
			}
			DownloadManager.getInstance().startDownload(
					CtripBaseApplication.getInstance().getBaseContext(), url,
					AppConfigUtil.getLatestVersion(), this);
		} else {
			Toast.makeText(
					CtripBaseApplication.getInstance().getBaseContext(),
					CtripBaseApplication.getInstance().getString(R.string.sd_broken), Toast.LENGTH_LONG)
					.show();
		}
	}

	CtripSplashAnimationView splashAnimationView;
	/**
	 * Null until initView; most tab-switching code dereferences it after that.
	 */
	CtripFragmentTabHost tabHost = null;
	/**
	 * Looked up lazily under the tag home, since the tab host creates the fragment; stays null
	 * until that fragment exists.
	 */
	CtripHomeIndexFragment homeIndexFragment;
	ImageView myCtripRedDot;
	CtripTabHostMessageButton travellerTabButton;
	private boolean receiversRegistered = false;
	View newFunctionLayout;
	/**
	 * While true, refreshHomeIndex does nothing and deferredInitTask shows newFunctionLayout;
	 * initView and the btn1 click clear it.
	 */
	boolean needsInit;
	/**
	 * Set in onPause and cleared in onResume; update alerts arriving in between are deferred
	 * through needUpdateDialog.
	 */
	boolean isPaused = false;

	/**
	 * Installs the red point policy on the schedule notification manager; onDestroy replaces it
	 * with null.
	 */
	private void registerScheduleListener() {
		ScheduleNotificationManager.getInstance().setRedPointPolicy(
				new CtripHomeActivity$16(this));
	}

	/**
	 * Asks an existing schedule fragment to check and refresh; nothing happens before it is
	 * created.
	 */
	private void refreshScheduleFragment() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(
				"TravelScheduleFragment");

		if (fragment != null) {
			if ((fragment instanceof ScheduleMainFragment)) {
				ScheduleMainFragment scheduleFragment = (ScheduleMainFragment) fragment;
				scheduleFragment.checkAndRefresh(true);
			}
			return;
		}

		return;
	}

	private void selectTravelTab() {
		if (this.tabHost != null) {
			this.tabHost.setCurrentTabByTag("TravelScheduleFragment");
			this.tabHost.findViewById(R.id.home).setSelected(false);
			this.tabHost.findViewById(R.id.search).setSelected(false);
			this.tabHost.findViewById(R.id.traveller).setSelected(true);
			this.tabHost.findViewById(R.id.call).setSelected(false);
			this.tabHost.findViewById(R.id.myctrip).setSelected(false);
		}
	}

	/**
	 * True when the schedule notification manager has a red point, or else when the stored flag is
	 * set, which defaults to true.
	 */
	final boolean hasTravelRedPoint() {
		boolean hasRedPoint = ScheduleNotificationManager.getInstance()
				.hasRedPoint();
		if (!hasRedPoint) {
			hasRedPoint = readTravelRedPoint();
		}
		return hasRedPoint;
	}

	/** The trips tab's red point goes on (or off) in the schedule's notices. */
	final void setTravelRedPoint(boolean enabled) {
		// Posted through handler, so the change runs on the main thread even when called from the
		// broadcast receiver.
		this.handler.post(new CtripHomeActivity$2(this, enabled));
	}

	/** The trips tab's own red point is seen: it stays off. */
	final void clearTravelRedPoint() {
		// Posted through handler in the same way as setTravelRedPoint.
		this.handler.post(new CtripHomeActivity$3(this));
	}

	/**
	 * Called on every onResume; the posted task sets the schedule tab's message icon from
	 * hasTravelRedPoint once the main thread reaches it.
	 */
	final void scheduleDeferredInit() {
		this.handler.post(new Runnable() {
			public void run() {
				if (CtripHomeActivity.this.travellerTabButton != null) {
					CtripHomeActivity.this.travellerTabButton
							.setMessageIconVisible(CtripHomeActivity.this
									.hasTravelRedPoint());
				}
			}
		});
	}

	/**
	 * Shared by the five tab buttons and btn1. Clicks are ignored when they follow the previous
	 * one too fast or come before tabHost exists; the current tag is empty when no tab is current.
	 * Most branches call hasTravelFragmentVisible and dismissVoiceInquireFragment before
	 * switching.
	 */
	private View.OnClickListener tabClickListener = new View.OnClickListener()
	{

		final CtripHomeActivity activity = CtripHomeActivity.this;

		@Override
		public void onClick(View view)
		{
			if (!ClickUtil.isFastDoubleClick() && activity.tabHost != null)
			{
				TabInfo tabInfo = activity.tabHost.getCurrentTab();
				String s;
				if (tabInfo != null)
				{
					s = tabInfo.tag;
				} else
				{
					s = "";
				}
				switch (view.getId())
				{
				case R.id.home:
					CtripActionLogUtil.logCode("c_home");
					// Tapping home while already on it does nothing further.
					if (!"home".equals(s))
					{
						activity.hasTravelFragmentVisible();
						activity.dismissVoiceInquireFragment();
						activity.tabHost.setCurrentTabByTag("home");
						activity.tabHost.findViewById(R.id.home).setSelected(true);
						activity.tabHost.findViewById(R.id.search).setSelected(false);
						activity.tabHost.findViewById(R.id.traveller).setSelected(false);
						activity.tabHost.findViewById(R.id.call).setSelected(false);
						activity.tabHost.findViewById(R.id.myctrip).setSelected(false);
					}
					break;

				case R.id.search:
					CtripActionLogUtil.logCode("c_global_search");
					if (!"GlobalHomeSearchFragment".equals(s))
					{
						activity.hasTravelFragmentVisible();
						activity.dismissVoiceInquireFragment();
						if ("GlobalHomeSearchFragment".equals(s))
						{
							if (activity.getSupportFragmentManager() != null)
							{
								Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("GlobalHomeSearchFragment");
								if (fragment != null && (fragment instanceof GlobalHomeSearchFragment))
								{
									GlobalHomeSearchFragment searchfragment = new GlobalHomeSearchFragment();
									FragmentUtil.addFragment(activity.getSupportFragmentManager(), searchfragment, searchfragment.getTagName());
								}
							}
							break;
						}
						activity.tabHost.setCurrentTabByTag("GlobalHomeSearchFragment");
						activity.tabHost.findViewById(R.id.home).setSelected(false);
						activity.tabHost.findViewById(R.id.search).setSelected(true);
						activity.tabHost.findViewById(R.id.traveller).setSelected(false);
						activity.tabHost.findViewById(R.id.call).setSelected(false);
						activity.tabHost.findViewById(R.id.myctrip).setSelected(false);
					}
					break;

				case R.id.traveller:
					CtripActionLogUtil.logCode("c_vacation_schedule");
					activity.hasTravelFragmentVisible();
					activity.dismissVoiceInquireFragment();
					// A repeat tap on the schedule tab only reloads the schedule, and only when
					// MyTravelListSender allows back-to-back calls.
					if ("TravelScheduleFragment".equals(s))
					{
						if (activity.getSupportFragmentManager() != null)
						{
							Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("TravelScheduleFragment");
							if (fragment != null && (fragment instanceof ScheduleMainFragment) && MyTravelListSender.getInstance().canBeCalledContinusly())
							{
								((ScheduleMainFragment)fragment).refreshData();
							}
						}
						break;
					}
					// Switching to the schedule tab loads data under the same sender check, then
					// clears the red point in the notification manager, the stored flag and the
					// icon before the tab switch.
					if (activity.getSupportFragmentManager() != null)
					{
						Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("TravelScheduleFragment");
						if (fragment != null && (fragment instanceof ScheduleMainFragment))
						{
							ScheduleMainFragment schedulefragment = (ScheduleMainFragment)fragment;
							if (MyTravelListSender.getInstance().canBeCalledContinusly())
							{
								schedulefragment.loadData(true);
							}
						}
					}
					if (activity.travellerTabButton != null)
					{
						activity.travellerTabButton.setMessageIconVisible(false);
					}
					ScheduleNotificationManager.getInstance().clearRedPoint();
					activity.clearTravelRedPoint();
					activity.tabHost.setCurrentTabByTag("TravelScheduleFragment");
					activity.tabHost.findViewById(R.id.home).setSelected(false);
					activity.tabHost.findViewById(R.id.search).setSelected(false);
					activity.tabHost.findViewById(R.id.traveller).setSelected(true);
					activity.tabHost.findViewById(R.id.call).setSelected(false);
					activity.tabHost.findViewById(R.id.myctrip).setSelected(false);
					break;

				case R.id.call:
					CtripActionLogUtil.logCode("c_call");
					if (!"voice".equals(s))
					{
						activity.hasTravelFragmentVisible();
						// Resets pendingVoicePage so no page asked for by an earlier intent
						// carries into this visit; unlike the other tabs, the voice inquire
						// fragment is not dismissed here.
						activity.pendingVoicePage = -1;
						activity.tabHost.setCurrentTabByTag("voice");
						activity.tabHost.findViewById(R.id.home).setSelected(false);
						activity.tabHost.findViewById(R.id.search).setSelected(false);
						activity.tabHost.findViewById(R.id.traveller).setSelected(false);
						activity.tabHost.findViewById(R.id.call).setSelected(true);
						activity.tabHost.findViewById(R.id.myctrip).setSelected(false);
					}
					break;

				case R.id.myctrip:
					CtripActionLogUtil.logCode("c_my_ctrip");
					activity.hasTravelFragmentVisible();
					activity.dismissVoiceInquireFragment();
					activity.tabHost.setCurrentTabByTag("MyCtripHomeFragmentV2");
					activity.tabHost.findViewById(R.id.home).setSelected(false);
					activity.tabHost.findViewById(R.id.search).setSelected(false);
					activity.tabHost.findViewById(R.id.traveller).setSelected(false);
					activity.tabHost.findViewById(R.id.call).setSelected(false);
					activity.tabHost.findViewById(R.id.myctrip).setSelected(true);
					// This button switches even when tab 3 is already current. Airport city data
					// is requested only when no load is running and the database flag for
					// DbUtil.KEY_4 equals 1; the loading flag is cleared on both success and
					// failure, each also passing 4132 to the notifier, so a failed request does
					// not leave the flag set.
					if (!AppConfigUtil.isAirportDataLoading() && DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_4) == 1)
					{
						AppConfigUtil.setAirportDataLoading(true);
						SenderResultModel senderResultModel = LoadSender.getInstance().sendGetAirportCityData();
						CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
						builder.setFlagE(true);
						builder.addActivityEntry(new ActivityEntry()
						{
							@Override
							public void onStart(SenderResultModel senderResultModel)
							{
							}

							@Override
							public void onCancel(String tag, ResponseModel responseModel)
							{
							}

							@Override
							public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
							{
								AppConfigUtil.setAirportDataLoading(false);
								RequestResultNotifier.getInstance().notifySuccess(4132);
							}

							@Override
							public void onFail(String tag, ResponseModel responseModel, boolean isFromCache)
							{
								AppConfigUtil.setAirportDataLoading(false);
								RequestResultNotifier.getInstance().notifyFail(4132);
							}
						});
						BusinessDialogHelper.sendServer(builder.build(), null, activity);
					}
					break;

				case R.id.btn1:
					// Hides newFunctionLayout and ends the first-run state by clearing needsInit.
					activity.newFunctionLayout.setVisibility(View.GONE);
					activity.runDeferredInit();
					activity.needsInit = false;
					break;

				default:
					break;
				}
			}
		}
	};

	/**
	 * Releases the splash animation view when present, then requests a garbage collection through
	 * System.gc.
	 */
	private void releaseSplashAnimation() {
		if (this.splashAnimationView != null) {
			this.splashAnimationView.release();
		}
		System.gc();
	}

	/**
	 * Posts refreshHomeIndex to run later on the main thread instead of now.
	 */
	public void postDeferredRefresh() {
		this.handler.post(new Runnable() {
			public void run() {
				CtripHomeActivity.this.refreshHomeIndex();
			}
		});
	}

	/**
	 * Forwards count to the home fragment's onBannerChanged; the call is dropped while that
	 * fragment does not exist.
	 */
	public void selectHomeIndexPage(int count) {
		if (this.homeIndexFragment == null) {
			this.homeIndexFragment = ((CtripHomeIndexFragment) getSupportFragmentManager()
					.findFragmentByTag("home"));
		}
		if (this.homeIndexFragment != null) {
			this.homeIndexFragment.onBannerChanged(count);
		}
	}

	/**
	 * source is used as both title and body; the dialog is backable, not spaceable, and left
	 * aligned.
	 */
	public void showDialogWithButtons(CtripDialogType dialogType, String tag,
			String source, String postiveText, String negativeText) {

		CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				dialogType, tag).setBackable(true).setSpaceable(false).setDialogTitle(source).setDialogContext(source).setPostiveText(postiveText).setNegativeText(negativeText).setGravity(Gravity.LEFT).creat();

		DialogHelper2.showDialog(getSupportFragmentManager(), model, null, this);
	}

	/**
	 * Backability follows isForceUpdate at call time, so callers set that field first; spaceable
	 * is false either way.
	 */
	public void showDialogWithBackable(CtripDialogType dialogType,
			String tag, String title, String content,
			String postiveText, String negativeText) {
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelbuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				dialogType, tag);

		if (this.isForceUpdate) {
			modelbuilder.setBackable(false).setSpaceable(false);
		} else {
			modelbuilder.setBackable(true).setSpaceable(false);
		}

		modelbuilder.setDialogTitle(title).setDialogContext(content)
				.setPostiveText(postiveText).setNegativeText(negativeText)
				.setGravity(Gravity.LEFT);

		CtripDialogExchangeModel model = modelbuilder.creat();
		DialogHelper2.showDialog(getSupportFragmentManager(), model, null, this);
	}

	public void setVoiceInquireFragment(VoiceInquireFragment voiceInquireFragment) {
		this.voiceInquireFragment = voiceInquireFragment;
	}

	@Override
	public void onDismiss(String tag) {
		// Closing the progress dialog switches later onDownloadSize calls to the notification
		// path; the download itself is not paused here.
		if ("TAG_DOWNLOAD_FOR_HOME".equals(tag)) {
			this.updateProgressView = null;
			this.isInteractiveUpdate = false;
		}
	}

	/**
	 * The new value is applied on the main thread through handler, so it takes effect after work
	 * already queued there.
	 */
	public void setShakeEnabledAsync(final boolean isShake) {
		this.handler.post(new Runnable() {
			public void run() {
				CtripHomeActivity.this.shakeEnabled = isShake;
			}
		});
	}

	/**
	 * Callback attached to the clear request; it does nothing with the result.
	 */
	private ActivityEntry countPushCallback = new ActivityEntry() {
		public void onResult(SenderResultModel model) {
		}
	};

	/**
	 * clearPushCount, clearPushBadge and clearNotificationCount differ in the arguments passed to
	 * sendPushMessageClear; the first two also hand the new request's token to cancelOtherSession
	 * under push_num before sending, and each attaches a callback that ignores the result.
	 */
	public void clearPushCount() {
		SenderResultModel model = LoadSender.getInstance()
				.sendPushMessageClear(0, 8, null, 24);
		String token = model.getToken();
		cancelOtherSession("push_num", token);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				model);
		builder.addActivityEntry(this.countPushCallback);
		BusinessDialogHelper.showBusinessDialog(builder.create(), null, this);
	}

	@Override
	public void onCancel(String tag) {
		// Same reset as onDismiss when the progress dialog is cancelled.
		if ("TAG_DOWNLOAD_FOR_HOME".equals(tag)) {
			this.updateProgressView = null;
			this.isInteractiveUpdate = false;
		}
	}

	public void setHomeIndexVisible(boolean visible) {
		this.isHomeIndexVisible = visible;
		// 0 and 4 are View.VISIBLE and View.INVISIBLE, so the hidden dot keeps its layout space; a
		// null dot view is skipped.
		int visibility = this.isHomeIndexVisible ? 0 : 4;
		if (myCtripRedDot != null) {
			myCtripRedDot.setVisibility(visibility);
		}
	}

	private ActivityEntry pushCallback = new ActivityEntry() {
		public void onResult(SenderResultModel model) {
		}
	};

	public void clearPushBadge() {
		SenderResultModel model = LoadSender.getInstance()
				.sendPushMessageClear(0, 8, null, 28);
		String token = model.getToken();
		cancelOtherSession("push_num", token);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				model);
		builder.addActivityEntry(this.pushCallback);
		BusinessDialogHelper.showBusinessDialog(builder.create(), null, this);
	}

	private ActivityEntry homePushCallback = new ActivityEntry() {
		public void onResult(SenderResultModel model) {
		}
	};

	protected void clearNotificationCount() {
		SenderResultModel model = LoadSender.getInstance()
				.sendPushMessageClear(4, 8, null, 4);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				model);
		builder.addActivityEntry(this.homePushCallback);
		BusinessDialogHelper.showBusinessDialog(builder.create(), null, this);
	}

	@SuppressWarnings("deprecation")
	public void initView() {
		// Builds the screen: sets the layout, finds the shared views, adds five tabs in a fixed
		// order, wires the click listener and reads the first-run setting. It has to run before
		// any method that uses tabHost.
		LogUtil.e("isHomeAlive initView start**=" + System.currentTimeMillis());

		setContentView(R.layout.activity_home_layout);
		myCtripRedDot = ((ImageView) findViewById(R.id.myctripreddot));
		newFunctionLayout = findViewById(R.id.new_fuction_layout);
		splashAnimationView = ((CtripSplashAnimationView) findViewById(R.id.splash_animation));

		this.tabHost = ((CtripFragmentTabHost) findViewById(R.id.tab_host));

		// Tab order: 0 home, 1 TravelScheduleFragment, 2 voice, 3 the fragment built with
		// myCtripCallback, 4 GlobalHomeSearchFragment.
		for (int i = 0; i < 5; i++) {
			Bundle bundle = new Bundle();
			// Each tab's bundle gets a tag of the form **i**, so tab 2 receives **2**.
			bundle.putString("tag", "**" + i + "**");
			if (i == 0) {
				this.tabHost.addTab("home", CtripHomeIndexFragment.class, bundle);
			} else if (i == 1) {
				this.tabHost.addTab("TravelScheduleFragment",
						ScheduleMainFragment.class, bundle);
			} else if (i == 2) {
				this.tabHost.addTab("voice", CallAndVoiceEntryFragment.class, bundle);
			} else if (i == 3) {
				CtripPageExchangeModel model = new CtripPageExchangeModel();
				model.setCallback(this.myCtripCallback);
				bundle.putParcelable("CtripBaseExchangeModel", model);
				this.tabHost
						.addTab("MyCtripHomeFragmentV2", MyCtripHomeFragmentV2.class,
								bundle);
			} else if (i == 4) {
				this.tabHost.addTab("GlobalHomeSearchFragment",
						GlobalHomeSearchFragment.class, bundle);
			}
		}
		// setup runs only after all five tabs are added.
		this.tabHost.setup(this, getSupportFragmentManager());
		this.tabHost.findViewById(R.id.home).setOnClickListener(
				this.tabClickListener);
		this.travellerTabButton = ((CtripTabHostMessageButton) this.tabHost
				.findViewById(R.id.traveller));
		this.travellerTabButton.setOnClickListener(this.tabClickListener);

		Drawable d = getResources().getDrawable(
				R.drawable.home_tab_travell_selector);
		// The schedule tab icon is sized to 30 dp square, converted to pixels.
		this.travellerTabButton.setIconDrawable(d, 1, DensityUtil.dipToPixel(30.0F),
				DensityUtil.dipToPixel(30.0F));
		this.travellerTabButton.setText(getResources().getText(
				R.string.home_tab_title_travel).toString());
		this.tabHost.findViewById(R.id.search)
				.setOnClickListener(this.tabClickListener);
		this.tabHost.findViewById(R.id.call)
				.setOnClickListener(this.tabClickListener);
		this.tabHost.findViewById(R.id.myctrip)
				.setOnClickListener(this.tabClickListener);
		// Only home starts selected, matching the first tab.
		this.tabHost.findViewById(R.id.home).setSelected(true);
		findViewById(R.id.btn1).setOnClickListener(this.tabClickListener);

		this.sensorManager = ((SensorManager) getSystemService("sensor"));

		// A setting of T shows the first-run layout once: runDeferredInit runs while needsInit is
		// still true, then the setting is saved as F so later launches take the else branch, which
		// hides the layout and releases the splash.
		this.needsInit = "T".equals(DatabaseAccess
				.getUserSetting(DatabaseAccess.isShowGreenHandInfo));
		if (this.needsInit) {
			runDeferredInit();
			this.needsInit = false;
			DatabaseAccess.saveUserSetting(
					DatabaseAccess.isShowGreenHandInfo, "F");
		} else {
			newFunctionLayout.setVisibility(View.GONE);
			releaseSplashAnimation();
		}
	}

	public void handleBackPress() {
		// Double press within 2000 ms to quit. A press at 10,000 ms shows the toast and stores
		// 10,000; a press at 11,500 is 1,500 later and quits, while one at 12,500 is 2,500 later
		// and only shows the toast again. A running download turns the quit into a forceQuit
		// confirmation dialog.
		if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.home_quit), Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			DownloadTask task = DownloadManager.getInstance().getTask(
					this.downloadTaskKey);
			if ((task != null) && (task.isAlive())
					&& ("DOWNLOADING".equals(task.getStatus()))) {
				CtripActionLogUtil.logCode("c_double_downloading_alert");
				showDialogWithButtons(CtripDialogType.EXCUTE, "forceQuit",
						getString(R.string.is_downloading_quit),
						getString(R.string.force_quit),
						getString(R.string.cancel));
			} else {
				CtripActionLogUtil.logCode("c_twice_exit");
				quit();
			}
		}
	}

	public void unregisterSensor() {
		if (this.isSensorRegistered) {
			// The count is cleared too, so half of a shake does not carry over to the next
			// registration.
			this.shakeSpeedCount = 0;
			this.sensorManager.unregisterListener(this);
			this.isSensorRegistered = false;
		}
	}

	/**
	 * Total shakes detected, kept across instances and only logged.
	 */
	static int shakeCount = 0;

	@Override
	public View getCustomerView(String tag) {
		// Supplies a custom body only for TAG_DOWNLOAD_FOR_HOME while the progress view exists;
		// every other case, including an empty tag, gets null.
		if (StringUtil.isEmpty(tag)) {
			return null;
		}
		if (("TAG_DOWNLOAD_FOR_HOME".equals(tag))
				&& (this.updateProgressView != null)) {
			return this.updateProgressView;
		}
		return null;
	}

	private Runnable deferredInitTask = new Runnable() {
		@Override
		public void run() {
			// Shows newFunctionLayout and the splash view only while needsInit is true; otherwise
			// the task does nothing.
			if (CtripHomeActivity.this.needsInit) {
				CtripHomeActivity.this.newFunctionLayout
						.setVisibility(View.VISIBLE);

				CtripHomeActivity.this.splashAnimationView
						.setVisibility(View.VISIBLE);
			}
		}
	};

	public void runDeferredInit() {
		this.deferredInitTask.run();
	}

	public void startLocationSearch() {
		// Unblocks shakes first. With a cached coordinate it goes straight to the hotel search;
		// without one it shows sendLocationError, whose positive button calls
		// checkLocationThenSearch to try again.
		AppConfig.setShakeBlocked(false);
		if (LocationUtil.getCachedCoordinate() != null) {
			startNearbyHotelSearch();
		} else {
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.EXCUTE, "sendLocationError");
			builder.setBackable(true).setSpaceable(true);
			builder.setDialogTitle(getString(R.string.title_alert))
					.setDialogContext(
							getString(R.string.location_notice_info_3));
			builder.setPostiveText(getString(R.string.retry));
			builder.setNegativeText(getString(R.string.yes_i_konw));
			DialogHelper2.showDialog(this.getSupportFragmentManager(), builder.creat(),
					null, this);
		}
	}

	public boolean hasTravelFragmentVisible() {
		// Returns checkAndRefresh(false) from the schedule fragment, or false when it does not
		// exist; onKeyDown consumes back when this is true on the schedule tab.
		FragmentManager manager = getSupportFragmentManager();
		if (manager == null) {
			return false;
		}
		Fragment scheduleFragment = manager.findFragmentByTag(
				"TravelScheduleFragment");
		if ((scheduleFragment != null)
				&& ((scheduleFragment instanceof ScheduleMainFragment))) {
			ScheduleMainFragment fragment = (ScheduleMainFragment) scheduleFragment;
			return fragment.checkAndRefresh(false);
		}
		return false;
	}

	public void refreshHomeIndex() {
		// Does nothing during the first-run state; otherwise updates the home fragment's message
		// count once that fragment exists.
		if (!this.needsInit) {
			if (this.homeIndexFragment == null) {
				this.homeIndexFragment = ((CtripHomeIndexFragment) getSupportFragmentManager()
						.findFragmentByTag("home"));
			}
			if (this.homeIndexFragment != null)
				this.homeIndexFragment.updateMessageCount();
		}
	}

	/**
	 * The home grid started with the new gateway: home refreshes it.
	 */
	public void onHomeIndexStart() {
		refreshHomeIndexPage();
	}

	public void refreshHomeIndexPage() {
		// Finds the home fragment lazily and calls onHomeShown on it; nothing happens before it
		// exists.
		if (this.homeIndexFragment == null) {
			this.homeIndexFragment = ((CtripHomeIndexFragment) getSupportFragmentManager()
					.findFragmentByTag("home"));
		}
		if (this.homeIndexFragment != null)
			this.homeIndexFragment.onHomeShown();
	}

	public void unregisterReceivers() {
		if (this.receiversRegistered) {
			// The flag is cleared before unregistering, so a later registerReceivers can register
			// again even if unregistering throws; the exception, such as the one
			// unregisterReceiver throws for a receiver it does not know, is only logged.
			this.receiversRegistered = false;
			try {
				LocalBroadcastManager.getInstance(getApplicationContext())
						.unregisterReceiver(this.statusReceiver);
				unregisterReceiver(this.statusReceiver);
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}
		}
	}

	public CtripFragmentTabHost getTabHost() {
		return this.tabHost;
	}

	public View getTabHostIndexView() {
		// onKeyDown makes this view visible again after dismissing the voice inquire fragment.
		return findViewById(R.id.tab_host_index);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK (-1) results are handled. Each request code forwards data to the fragment
		// found under a fixed tag; when that fragment is missing or of another type, the result is
		// dropped.
		if (resultCode == -1) {
			FragmentManager manager = getSupportFragmentManager();
			switch (requestCode) {
			// 12292 goes to both the add card fragment and the memo edit fragment, whichever of
			// them exist.
			case 12292:
				if (manager != null) {
					Fragment scheduleFragment = manager
							.findFragmentByTag("TravelPopWindow");
					if ((scheduleFragment != null)
							&& ((scheduleFragment instanceof ScheduleAddCardFragment))) {
						ScheduleAddCardFragment addCardFragment = (ScheduleAddCardFragment) scheduleFragment;
						addCardFragment.setAddCardResult(data);
					}
					Fragment scheduleMomeEditFragment = manager
							.findFragmentByTag("TravelMemorandumEdit");
					if ((scheduleMomeEditFragment != null)
							&& ((scheduleMomeEditFragment instanceof ScheduleMemoEditFragment))) {
						ScheduleMemoEditFragment memoEditFragment = (ScheduleMemoEditFragment) scheduleMomeEditFragment;
						memoEditFragment.setMemoResult(data);
					}
				}
				break;
			case 12295:
				if (manager != null) {
					Fragment scheduleFragment = manager
							.findFragmentByTag("TravelPopWindow");
					if ((scheduleFragment != null)
							&& ((scheduleFragment instanceof ScheduleAddCardFragment))) {
						ScheduleAddCardFragment addCardFragment = (ScheduleAddCardFragment) scheduleFragment;
						addCardFragment.handleCityResult(data);
					}
				}
				break;
			// 4097 passes the city from key_city_data to the add card fragment.
			case 4097:
				CityModelForCityList city = (CityModelForCityList) data
						.getSerializableExtra("key_city_data");
				if (manager != null) {
					Fragment scheduleFragment = manager
							.findFragmentByTag("TravelPopWindow");
					if ((scheduleFragment != null)
							&& ((scheduleFragment instanceof ScheduleAddCardFragment))) {
						ScheduleAddCardFragment addCardFragment = (ScheduleAddCardFragment) scheduleFragment;
						addCardFragment.setSelectedCity(city);
					}
				}
				break;
			case 16642:
				if (manager != null) {
					Fragment scheduleFragment = manager
							.findFragmentByTag("TravelPopWindow");
					if ((scheduleFragment != null)
							&& ((scheduleFragment instanceof ScheduleAddCardFragment))) {
					}

				}
				break;
			case 16641:
				if (manager != null) {
					Fragment scheduleFragment = manager
							.findFragmentByTag("TravelPopWindow");
					if ((scheduleFragment != null)
							&& ((scheduleFragment instanceof ScheduleAddCardFragment))) {
						ScheduleAddCardFragment addCardFragment = (ScheduleAddCardFragment) scheduleFragment;
						addCardFragment.handleCardResult(data);
					}
				}
				break;
			case 16643:
				if (manager != null) {
					Fragment scheduleFragment = manager
							.findFragmentByTag("TravelPopWindow");
					if ((scheduleFragment != null)
							&& ((scheduleFragment instanceof ScheduleAddCardFragment))) {
						ScheduleAddCardFragment addCardFragment = (ScheduleAddCardFragment) scheduleFragment;
						addCardFragment.handleMemoResult(data);
					}
				}
				break;
			// 16385 refreshes the schedule after login and gives tab 3's fragment the previous tab
			// index and name from the result, with -1 and null when absent.
			case 16385:
				if (manager != null) {
					Fragment scheduleFragment = manager
							.findFragmentByTag("TravelScheduleFragment");
					if ((scheduleFragment != null)
							&& ((scheduleFragment instanceof ScheduleMainFragment))) {
						ScheduleMainFragment fragment = (ScheduleMainFragment) scheduleFragment;
						fragment.refreshAfterLogin();
					}
					Fragment myctripfragment = manager
							.findFragmentByTag("MyCtripHomeFragmentV2");
					if ((myctripfragment != null)
							&& ((myctripfragment instanceof MyCtripHomeFragmentV2))) {
						MyCtripHomeFragmentV2 fragment = (MyCtripHomeFragmentV2) myctripfragment;
						int prevTabIndex = data.getIntExtra(
								"login callback tag", -1);
						String previousTabName = data
								.getStringExtra("login fragment tag");
						fragment.handleLoginResult(prevTabIndex, previousTabName);
					}
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back is ignored while a UserInfoEditFragment is attached under its tag.
		if (getSupportFragmentManager() != null) {
			Fragment fragement = getSupportFragmentManager().findFragmentByTag(
					"UserInfoEditFragment");

			if ((fragement != null)
					&& ((fragement instanceof UserInfoEditFragment))) {
				return;
			}
		}
		super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Marks the application as first launch and paused before super.onCreate. Push and URI
		// intents are forwarded to other activities while this one still finishes creating itself
		// behind them.
		CtripBaseApplication.getInstance().isFirstLaunch = true;
		CtripBaseApplication.getInstance().isPaused = true;
		super.onCreate(savedInstanceState);

		this.locationService = LocationManager2
				.getInstance(CtripHomeActivity.this);

		Intent intent = getIntent();
		if (intent != null) {
			// A push intent is forwarded by action to a dedicated activity. Each forwarded intent
			// carries FROMPUSHINTENT, true when the extra is missing, and ADDITION when it is not
			// empty; the two flight actions also set SINGLE_TOP and CLEAR_TOP.
			if (intent.getBooleanExtra("PushFromURL", false)) {
				String action = intent.getAction();
				if (action != null) {
					LogUtil.d("jacky,action = " + intent.getAction());
					if (action.equals("FOCUS_FLIGHT_TAG")) {
						Intent intentTemp = new Intent(
								CtripHomeActivity.this.getApplicationContext(),
								FlightActivityProvider.getInstance()
										.getFlightInquireActivityClass());
						intentTemp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intentTemp.setAction("FOCUS_FLIGHT_TAG");
						intentTemp
								.putExtra(
										PushReceiver.FROMPUSHINTENT,
										intent.getBooleanExtra(
												PushReceiver.FROMPUSHINTENT, true));
						if (!StringUtil.isEmpty(intent
								.getStringExtra(PushReceiver.ADDITION)))
							intentTemp.putExtra(PushReceiver.ADDITION,
									intent.getStringExtra(PushReceiver.ADDITION));
						CtripHomeActivity.this.startActivity(intentTemp);
					} else if (action.equals("LOW_PRICE_TAG")) {
						Intent intentTemp = new Intent(
								CtripHomeActivity.this.getApplicationContext(),
								CtripLowPriceTransitActivity.class);

						intentTemp.setAction("LOW_PRICE_TAG");
						intentTemp
								.putExtra(
										PushReceiver.FROMPUSHINTENT,
										intent.getBooleanExtra(
												PushReceiver.FROMPUSHINTENT, true));
						if (!StringUtil.isEmpty(intent
								.getStringExtra(PushReceiver.ADDITION)))
							intentTemp.putExtra(PushReceiver.ADDITION,
									intent.getStringExtra(PushReceiver.ADDITION));
						CtripHomeActivity.this.startActivity(intentTemp);
					} else if (action.equals("FLIGHT_SEAT_SELECT_UPDATE")) {
						Intent intentTemp = new Intent(
								CtripHomeActivity.this.getApplicationContext(),
								FlightActivityProvider.getInstance()
										.getFlightInquireActivityClass());
						intentTemp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intentTemp.setAction("FLIGHT_SEAT_SELECT_UPDATE");
						intentTemp
								.putExtra(
										PushReceiver.FROMPUSHINTENT,
										intent.getBooleanExtra(
												PushReceiver.FROMPUSHINTENT, true));
						if (!StringUtil.isEmpty(intent
								.getStringExtra(PushReceiver.ADDITION)))
							intentTemp.putExtra(PushReceiver.ADDITION,
									intent.getStringExtra(PushReceiver.ADDITION));
						CtripHomeActivity.this.startActivity(intentTemp);
					} else if (action.equals("load url")) {
						Intent intentTemp = new Intent(
								CtripHomeActivity.this.getApplicationContext(),
								H5Container.class);
						intentTemp
								.putExtra(
										PushReceiver.FROMPUSHINTENT,
										intent.getBooleanExtra(
												PushReceiver.FROMPUSHINTENT, true));

						if (!StringUtil.isEmpty(intent
								.getStringExtra("load url"))) {
							intentTemp.putExtra("load url",
									intent.getStringExtra("load url"));
						}
						if (!StringUtil.isEmpty(intent
								.getStringExtra(PushReceiver.ADDITION)))
							intentTemp.putExtra(PushReceiver.ADDITION,
									intent.getStringExtra(PushReceiver.ADDITION));
						CtripHomeActivity.this.startActivity(intentTemp);
					} else if ("TRAVEL_SCHEDULE_CARD_LOCATING".equals(action)) {
						LogUtil.d("jacky,CtripSplashActivity start CtripHomeActivity");

						TravelCardLocationViewModel viewModel = MyTravelListCacheBean
								.getInstance().travelCardLocation;
						String additionInfo = intent.getStringExtra(PushReceiver.ADDITION);
						try {
							JSONObject additionJson = new JSONObject(additionInfo);
							viewModel.orderType = additionJson.getInt("biz");
							viewModel.orderID = additionJson.getString("oid");
							viewModel.keyword = additionJson.getString("key");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				// A non-push intent with a data URI is forwarded with that URI. The load url
				// action goes to IntentUriHandlerActivity; otherwise scheme and host choose the
				// target, and an unmatched pair starts nothing.
				Uri data = intent.getData();
				if (data != null) {
					String savedScheme = data.getScheme();
					String host = data.getHost();

					Intent newIntent = null;
					String intentAction = intent.getAction();
					if ((!StringUtil.isEmpty(intentAction))
							&& ("load url".equals(intentAction))) {
						newIntent = new Intent(
								CtripHomeActivity.this.getApplicationContext(),
								IntentUriHandlerActivity.class);
					} else if ((host != null) && (savedScheme != null)) {
						if (savedScheme.equals("ctrip") && host
								.equals("wireless")) {
							newIntent = new Intent(
									CtripHomeActivity.this.getApplicationContext(),
									IntentUriHandlerActivity.class);
						} else if (savedScheme.equals("ctrip")) {
							if (host.equals("flightSearch")) {
								newIntent = new Intent(
										CtripHomeActivity.this
												.getApplicationContext(),
										FlightActivityProvider.getInstance()
												.getFlightInquireActivityClass());
							} else if (host.equals("hotelSearch")) {
								newIntent = new Intent(
										CtripHomeActivity.this
												.getApplicationContext(),
										HotelSearchHelper.getSearchActivityClass());
							} else if (host.equals("trainSearch")) {
								newIntent = new Intent(
										CtripHomeActivity.this
												.getApplicationContext(),
										TrainInquireActivity.class);
							}
						} else if (savedScheme.equals("aladdin")
								&& host.equals("flight")) {
							newIntent = new Intent(
									CtripHomeActivity.this
											.getApplicationContext(),
									FlightActivityProvider.getInstance()
											.getFlightInquireActivityClass());
						}
					}
					if (newIntent != null) {
						newIntent.setData(data);
						CtripHomeActivity.this.startActivity(newIntent);
					}
				}
			}
		}

		// Gives the crash handler a PendingIntent with request code 0x200 that reopens this
		// activity with a copy of its launch intent.
		PendingIntent restartIntent = PendingIntent.getActivity(
				CtripHomeActivity.this.getBaseContext(), 0x200, new Intent(
						CtripHomeActivity.this.getIntent()),
				CtripHomeActivity.this.getIntent().getFlags());

		CrashHandler2.getInstance().setRestartIntent(restartIntent);
		if (!this.needsInit) {
			registerReceivers();
		}
		DatabaseAccess.markAllNoticesRead();
		// initView runs before the code below, which relies on tabHost and the tab fragments.
		initView();

		LocalNotifyManager.getInstance().refresh(true);

		// The message is queued, so the update check runs in handleMessage after onCreate returns.
		this.handler.sendEmptyMessage(65540);
		// The unknown push message is shown once; blanking the extra means a later read of this
		// intent finds it empty.
		if ((getIntent() != null)
				&& ("UNKOWN_MESSAGE".equals(getIntent().getAction()))) {
			String unKnowPush = getIntent().getStringExtra("message");
			if (!StringUtil.isEmpty(unKnowPush)) {
				getIntent().putExtra("message", "");
				CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
						CtripDialogType.SINGLE, "show_unknow_push")
						.setBackable(true).setSpaceable(true)
						.setDialogContext(unKnowPush).creat();
				DialogHelper2.showDialog(
						CtripHomeActivity.this.getSupportFragmentManager(),
						model, null, CtripHomeActivity.this);
			}
		}

		handleTravelCardIntent(getIntent());
		// Member login: a fresh tab-3 fragment object loads account data if needed and refreshes
		// the message count. Not a member and shouldShowStartupGuide false: StartupGuard starts.
		// Otherwise only the message count is refreshed.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			MyCtripHomeFragmentV2 fragmentV2 = new MyCtripHomeFragmentV2(
					this.myCtripCallback);
			fragmentV2.loadAccountDataIfNeeded();
			fragmentV2.refreshNewMessageCount();
		} else if (!(AppConfigUtil.shouldShowStartupGuide())) {
			this.startupGuard = new StartupGuard(this);
			this.startupGuard.start();
		} else {
			MyCtripHomeFragmentV2 fragment = new MyCtripHomeFragmentV2(
					this.myCtripCallback);
			fragment.refreshNewMessageCount();
		}
		// Installed last, after the tabs exist.
		registerScheduleListener();
	}

	@Override
	protected void onDestroy() {
		// Stops the startup guard, unregisters both receivers and clears the red point policy so
		// the notification manager no longer refers to this activity. The application's paused
		// flag is cleared only when keep-alive is off.
		if (this.startupGuard != null) {
			this.startupGuard.stop();
		}
		unregisterReceivers();
		if (!AppConfigUtil.isKeepAlive()) {
			CtripBaseApplication.getInstance().isPaused = false;
		}
		ScheduleNotificationManager.getInstance().setRedPointPolicy(
				(RedPointPolicy) null);
		super.onDestroy();
	}

	public void stopStartupGuard() {
		if (this.startupGuard != null)
			this.startupGuard.stop();
	}

	MyCtripCallback myCtripCallback = new CtripHomeActivity$7(this);

	/**
	 * A failed download is paused and its progress dialog removed; nothing is retried.
	 */
	@Override
	public void onDownLoadFail() {
		DownloadTask task = DownloadManager.getInstance().getTask(
				this.downloadTaskKey);
		if (task != null) {
			task.pause();
		}
		FragmentUtil.removeFragmentByTag(this.getSupportFragmentManager(),
				"TAG_DOWNLOAD_FOR_HOME");
	}

	@Override
	public void onDownloadFinish(String filePath) {
		installApk(filePath);
	}

	/**
	 * Interactive mode updates the progress view. Otherwise the percentage is computed in float
	 * and truncated: 2,500,000 of 10,000,000 bytes gives 25, shown as 25% with a bar at 25 of 100.
	 * Notification id 0 is reused, so each call replaces the same notification.
	 */
	@Override
	public void onDownloadSize(int loadSize, int length) {
		if (this.isInteractiveUpdate) {
			this.updateProgressView.setVersion(AppConfigUtil
					.getLatestVersion());

			this.updateProgressView.setTotalSize(length);

			this.updateProgressView.setDownloadedSize(loadSize, length);

			this.updateProgressView.setProgressValue(loadSize, length);
		} else {
			int percent = (int) ((float) loadSize / length * 100.0F);
			this.downloadNotification.contentView.setTextViewText(
					R.id.tvSize, percent + "%");
			this.downloadNotification.contentView
					.setTextViewText(R.id.tvTitle, getString(
							R.string.download_percent2,
							AppConfigUtil.getLatestVersion()));

			this.downloadNotification.contentView.setProgressBar(
					R.id.pbDownLoad, 100, percent, false);

			this.notificationManager.notify(0, this.downloadNotification);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key, in priority order: close the voice inquire fragment and show the tab index
		// view again; shrink a visible voice FAQ fragment; with an empty back stack, run the
		// double-press quit on home or with no tab tag, consume back on the schedule tab when its
		// fragment handles it, or go home from any other tab; otherwise pop one back stack entry.
		// Back always returns true, so super.onKeyDown never handles it.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			this.tabHost.findViewById(R.id.search).setSelected(false);
			Window win = getWindow();
			View rootView = win.getDecorView();
			rootView.clearAnimation();
			if (this.voiceInquireFragment != null) {
				this.voiceInquireFragment.dismissSelf();
				this.voiceInquireFragment = null;

				getTabHostIndexView().setVisibility(View.VISIBLE);
			} else if (dismissVoiceFaqFragment())
				;
			else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				boolean shouldQuit = true;
				String curTabTag = null;
				if (this.tabHost != null) {
					TabInfo tabInfo = this.tabHost.getCurrentTab();

					curTabTag = tabInfo != null ? tabInfo.tag : "";
					if ((!StringUtil.isEmpty(curTabTag))
							&& (!"home".equals(curTabTag))) {
						shouldQuit = false;
					}
					if ((!shouldQuit)
							&& ("TravelScheduleFragment".equals(curTabTag))) {
						if (hasTravelFragmentVisible()) {
							return true;
						}
					}
				}
				if (shouldQuit) {
					handleBackPress();
				} else {
					// The search button was already deselected at the start, so only four buttons
					// are set here.
					this.tabHost.setCurrentTabByTag("home");
					this.tabHost.findViewById(R.id.home).setSelected(true);
					this.tabHost.findViewById(R.id.traveller).setSelected(
							false);
					this.tabHost.findViewById(R.id.call).setSelected(false);
					this.tabHost.findViewById(R.id.myctrip).setSelected(
							false);
				}
			} else {
				if (this.voiceInquireFragment != null) {
					this.voiceInquireFragment = null;
				}
				getSupportFragmentManager().popBackStackImmediate();
			}
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		// Any negative click quits during a forced update. Otherwise spEndTime in keyHomeTime is
		// set to now plus 1000 ms: at 5,000 ms it stores 6,000.
		if (tag.equals("NEW_VERSION_TAG")) {
			CtripActionLogUtil.logCode("c_home_update_cancel");
			CallOverlayManager.getInstance().dismiss();
		}
		if (tag.equals("forceQuit")) {
			CtripActionLogUtil.logCode("c_downloading_not_quit");

			CallOverlayManager.getInstance().dismiss();
		}
		if (this.isForceUpdate) {
			quit();
		} else {
			long curTime = System.currentTimeMillis();
			SharedPreferences preferences = getSharedPreferences("keyHomeTime",
					0);
			long homeSpTime = curTime + 1000;

			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong("spEndTime", homeSpTime);
			editor.commit();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent for the code below. Page extras are
		// checked in order and the first match switches tab and returns: HOME_PAGE_INDEX 3 selects
		// tab 3, 0 selects home, and a key_skip_to_voice_page other than -1 selects the voice tab
		// and keeps the page in pendingVoicePage.
		setIntent(intent);
		refreshScheduleFragment();
		if ((intent != null) && (intent.getExtras() != null)) {
			int page = intent.getIntExtra("HOME_PAGE_INDEX", -1);
			if (page == 3) {
				this.tabHost.setCurrentTabByTag("MyCtripHomeFragmentV2");
				this.tabHost.findViewById(R.id.home).setSelected(false);
				this.tabHost.findViewById(R.id.search).setSelected(false);
				this.tabHost.findViewById(R.id.traveller).setSelected(false);
				this.tabHost.findViewById(R.id.call).setSelected(false);
				this.tabHost.findViewById(R.id.myctrip).setSelected(true);
				return;
			}
			if (page == 0) {
				this.tabHost.setCurrentTabByTag("home");
				this.tabHost.findViewById(R.id.home).setSelected(true);
				this.tabHost.findViewById(R.id.search).setSelected(false);
				this.tabHost.findViewById(R.id.traveller).setSelected(false);
				this.tabHost.findViewById(R.id.call).setSelected(false);
				this.tabHost.findViewById(R.id.myctrip).setSelected(false);
				return;
			}

			this.pendingVoicePage = intent.getIntExtra("key_skip_to_voice_page",
					-1);
			if (this.pendingVoicePage != -1) {
				this.tabHost.setCurrentTabByTag("voice");
				this.tabHost.findViewById(R.id.home).setSelected(false);
				this.tabHost.findViewById(R.id.search).setSelected(false);
				this.tabHost.findViewById(R.id.traveller).setSelected(false);
				this.tabHost.findViewById(R.id.call).setSelected(true);
				this.tabHost.findViewById(R.id.myctrip).setSelected(false);
				return;
			}

			// EXIT_APP quits; an UNKOWN_MESSAGE intent shows its message once in a dialog.
			if (intent.getExtras().getBoolean("EXIT_APP", false))
				quit();
			else if ("UNKOWN_MESSAGE".equals(intent.getAction())) {
				String unKnowPush = intent.getStringExtra("message");
				if (!StringUtil.isEmpty(unKnowPush)) {
					getIntent().putExtra("message", "");
					CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
							CtripDialogType.SINGLE, "show_unknow_push")
							.setBackable(true).setSpaceable(true)
							.setDialogContext(unKnowPush).creat();
					DialogHelper2.showDialog(
							CtripHomeActivity.this.getSupportFragmentManager(),
							model, null, CtripHomeActivity.this);
				}
			}
		}

		// An intent with no extras and a null action always takes this first branch and lands on
		// home.
		if ((intent != null)
				&& (intent.getExtras() == null)
				&& ((intent.getAction() == null) || (!intent.getAction()
						.startsWith("ctrip://wireless/schedule")))) {
			this.tabHost.setCurrentTabByTag("home");
			this.tabHost.findViewById(R.id.home).setSelected(true);
			this.tabHost.findViewById(R.id.search).setSelected(false);
			this.tabHost.findViewById(R.id.traveller).setSelected(false);
			this.tabHost.findViewById(R.id.call).setSelected(false);
			this.tabHost.findViewById(R.id.myctrip).setSelected(false);
		} else if ((intent != null)
				&& (intent.getExtras() == null)
				&& ((intent.getAction() == null) || (!intent.getAction()
						.startsWith("ctrip://wireless/myctrip")))) {
			this.tabHost.setCurrentTabByTag("home");
			this.tabHost.findViewById(R.id.home).setSelected(false);
			this.tabHost.findViewById(R.id.search).setSelected(false);
			this.tabHost.findViewById(R.id.traveller).setSelected(false);
			this.tabHost.findViewById(R.id.call).setSelected(false);
			this.tabHost.findViewById(R.id.myctrip).setSelected(true);
		} else if ((intent != null)
				&& (intent.getExtras() == null)
				&& ((intent.getAction() == null) || (!intent.getAction()
						.startsWith("ctrip://wireless/voice")))) {
			this.tabHost.setCurrentTabByTag("home");
			this.tabHost.findViewById(R.id.home).setSelected(false);
			this.tabHost.findViewById(R.id.search).setSelected(false);
			this.tabHost.findViewById(R.id.traveller).setSelected(false);
			this.tabHost.findViewById(R.id.call).setSelected(true);
			this.tabHost.findViewById(R.id.myctrip).setSelected(false);
		} else {
			// Every intent with extras that did not return above reaches these three handlers;
			// each checks its own trigger and ignores the rest.
			handleTravelCardIntent(intent);

			selectTabFromIntent(intent);

			handleMemberGradeIntent(intent);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		// Item 4102 quits the app, but a running download first asks for confirmation through the
		// forceQuit dialog.
		switch (item.getItemId()) {
		case 4102: {
			DownloadTask task = DownloadManager.getInstance().getTask(
					this.downloadTaskKey);
			if ((task != null) && (task.isAlive())
					&& ("DOWNLOADING".equals(task.getStatus()))) {
				CtripActionLogUtil.logCode("c_menu_downloading_alert");
				showDialogWithButtons(CtripDialogType.EXCUTE, "forceQuit",
						getString(R.string.is_downloading_quit),
						getString(R.string.force_quit),
						getString(R.string.cancel));
				result = true;
				break;
			}
			CtripActionLogUtil.logCode("c_menu_exit");
			quit();
		}
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	protected void onPause() {
		// The shake listener is removed and isPaused set before super.onPause, so update
		// broadcasts from now on defer their alert.
		unregisterSensor();
		this.isPaused = true;
		super.onPause();
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Positive clicks by tag: both update tags download downloadTaskKey and NEW_VERSION_TAG2
		// downloads AppConfigUtil.getNewVersionUrl(), each only with a network and a non-empty
		// URL; the zero tag installs apkPath; showCloseAppView and forceQuit quit;
		// sendLocationError retries the location.
		if (tag.equals("FORCE_UPDATE_TAG")) {
			if (NetworkUtil2.isNetworkAvailable()) {
				if (!StringUtil.isEmpty(this.downloadTaskKey))
					startDownload(this.downloadTaskKey);
			} else
				ToastUtil.show(getString(R.string.download_no_network));
		} else if (tag.equals("NEW_VERSION_ZERO_TAG")) {
			CtripActionLogUtil.logCode("c_zeroflow_install");
			installApk(this.apkPath);
		} else if (tag.equals("NEW_VERSION_TAG")) {
			CtripActionLogUtil.logCode("c_home_update_confirm");
			// Diff updates also log the network type along with the confirmation.
			if(ApplicationCache.getInstance().getBootServiceDataModel().isDiffUpdate){
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("network_type", NetworkUtil2.getNetworkType());
				CtripActionLogUtil.logCode("c_lowflow_upgrade",map);
			}
			if (NetworkUtil2.isNetworkAvailable()) {
				if (!StringUtil.isEmpty(this.downloadTaskKey))
					startDownload(this.downloadTaskKey);
			} else
				ToastUtil.show(getString(R.string.download_no_network));
		} else if (tag.equals("NEW_VERSION_TAG2")) {
			if (NetworkUtil2.isNetworkAvailable()) {
				if (!StringUtil.isEmpty(AppConfigUtil.getNewVersionUrl())) {
					startDownload(AppConfigUtil.getNewVersionUrl());
				}
			} else {
				ToastUtil.show(getString(R.string.download_no_network));
			}
		} else if ((tag.equals("showCloseAppView"))
				|| (tag.equals("forceQuit"))) {
			CtripActionLogUtil.logCode("c_downloading_force_quit");
			quit();
		} else if (tag.equals("sendLocationError"))
			checkLocationThenSearch();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Menu item 4098 is disabled here on every call and given its disabled icon.
		menu.findItem(4098).setEnabled(false);
		menu.findItem(4098).setIcon(R.drawable.nenu_iconindex_disable);
		return true;
	}

	@Override
	protected void onResume() {
		// Cold start time is logged once: launchTime is non-zero only until the first resume
		// resets it. A launch at 1,000 ms and a resume at 3,500 ms logs 2.5 seconds.
		if (CtripBaseApplication.getInstance().launchTime != 0L) {
			long endLaunchTime = System.currentTimeMillis();
			double coldStartTime = (endLaunchTime - CtripBaseApplication.getInstance().launchTime) / 1000.0D;
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("network", NetworkUtil2.getNetworkType());
			map.put("device", Build.BRAND + "-" + Build.MODEL);
			map.put("osVersion", Build.VERSION.RELEASE);
			CtripActionLogUtil.logMetrics("o_cold_start_time",
					coldStartTime, map);
			CtripBaseApplication.getInstance().launchTime = 0L;
		}
		scheduleDeferredInit();
		// An update alert deferred while paused is shown now.
		if (this.needUpdateDialog) {
			checkUpdateAlert();
			this.needUpdateDialog = false;
		}
		this.isPaused = false;
		// Outside the first-run state the home fragment is found, receivers are registered (a
		// no-op when already registered) and the message count is refreshed.
		if (!this.needsInit) {
			runDeferredInit();
			if (this.homeIndexFragment == null) {
				this.homeIndexFragment = ((CtripHomeIndexFragment) getSupportFragmentManager()
						.findFragmentByTag("home"));
			}
			registerReceivers();
			refreshHomeIndex();
		}
		// Limited to once per ten minutes by checkAndLocating itself.
		checkAndLocating();
		super.onResume();
		// The shake listener, taken off in onPause, comes back with home.
		this.handler.post(new CtripHomeActivity$14(this));

		CtripBaseApplication.getInstance().onStartupComplete();
	}

	/**
	 * Speed above which a sample is logged; the trigger uses the literal 1000 below.
	 */
	private static final float shakeSpeedThreshold3 = 500.0F;
	/**
	 * Weight applied to the X axis change for the four listed device models.
	 */
	private static final float shakeSpeedThreshold4 = 1.1F;

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Processes accelerometer events (type 1 is Sensor.TYPE_ACCELEROMETER) at most once per
		// 100 ms. Speed is the absolute sum of the signed axis changes divided by the elapsed
		// milliseconds and scaled by 10000, so opposite changes cancel: dx 5 and dy -5 give 0.
		if (this.shakeEnabled) {
			if (event.sensor.getType() != 1) {
				return;
			}
			long currentTime = System.currentTimeMillis();
			if (currentTime - this.lastSensorTime > 100L) {
				long timeInterval = currentTime - this.lastSensorTime;
				this.lastSensorTime = currentTime;
				this.sensorX = event.values[0];
				this.sensorY = event.values[1];
				this.sensorZ = event.values[2];
				float speed = 0f;
				// These device models get a weighted X axis
				if ((DensityUtil.getDeviceModel().contains("I9220"))
						|| (DensityUtil.getDeviceModel().contains("N7100"))
						|| (DensityUtil.getDeviceModel().contains("N7000"))
						|| (DensityUtil.getDeviceModel().contains("N7005"))) {
					speed = Math.abs((this.sensorX - this.lastSensorX)
							* shakeSpeedThreshold4 + this.sensorY
							- this.lastSensorY + this.sensorZ - this.lastSensorZ)
							/ timeInterval
							* 10000.0F;
				} else {
					// Axis changes summing to 20 over 150 ms give 20 / 150 * 10000, about 1333,
					// above 1000; changes summing to 2 give about 133 and are not counted.
					speed = Math.abs(((this.sensorX + this.sensorY + this.sensorZ)
							- this.lastSensorX - this.lastSensorY - this.lastSensorZ))
							/ timeInterval * 10000.0F;
				}

				if (speed > shakeSpeedThreshold3) {
					LogUtil.e("onSensorChanged**speed==" + speed + " =model=="
							+ DensityUtil.getDeviceModel() + " =Xoffset=="
							+ Math.abs(this.sensorX - this.lastSensorX)
							+ " =Yoffset=="
							+ Math.abs(this.sensorY - this.lastSensorY)
							+ " =Zoffset=="
							+ Math.abs(this.sensorZ - this.lastSensorZ));
				}
				// A shake needs two counted samples, shakes not blocked, isNetworkAvailable true
				// and home (or no tab) current. The block is set before onShakeDetected, so
				// further shakes are ignored until a later step clears it.
				if (speed > 1000.0F) {
					this.shakeSpeedCount += 1;
					TabInfo tabInfo = this.tabHost.getCurrentTab();
					String tag = tabInfo != null ? tabInfo.tag : "";
					if ((this.shakeSpeedCount >= 2)
							&& (!AppConfig.isShakeBlocked())
							&& (isNetworkAvailable)
							&& ((tag.equals("home")) || (StringUtil
									.isEmpty(tag)))) {
						this.shakeSpeedCount = 0;
						AppConfig.setShakeBlocked(true);
						onShakeDetected();
					}
				}
				// The previous values move forward only for processed samples, so samples inside
				// the 100 ms window are skipped entirely.
				this.lastSensorX = this.sensorX;
				this.lastSensorY = this.sensorY;
				this.lastSensorZ = this.sensorZ;
			}
		}
	}

	private void onShakeDetected() {
		// Clears locationLoading so a cancel from an earlier run does not swallow this run's
		// location callbacks. With no network it clears isNetworkAvailable, which keeps shakes off
		// until network_unavailable is acknowledged, and unblocks the shake flag.
		CtripActionLogUtil.logCode("o_vibrate_hotel");
		this.locationLoading = false;
		shakeCount += 1;
		LogUtil.e("goShakeHotel timer=" + shakeCount);
		if (NetworkUtil2.isNetworkAvailable()) {
			checkLocationThenSearch();
		} else {
			this.isNetworkAvailable = false;
			AppConfig.setShakeBlocked(false);
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.SINGLE, "network_unavailable");
			builder.setBackable(true).setSpaceable(true);

			builder.setDialogTitle(getString(R.string.title_alert)).setDialogContext(
					getResources().getString(
							R.string.commom_error_network_unavailable));
			builder.setPostiveText(getResources().getString(R.string.yes_i_konw));
			DialogHelper2.showDialog(this.getSupportFragmentManager(), builder.creat(),
					null, this);
		}
	}

	private void checkLocationThenSearch() {
		// With a cached coordinate it continues at startLocationSearch; otherwise it shows the
		// location_loading progress dialog and starts locating, and locationListener continues
		// once a result arrives.
		if (LocationUtil.getCachedCoordinate() != null) {
			startLocationSearch();
		} else {
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.PROGRESS, "location_loading");
			builder.setBackable(true).setSpaceable(true)
					.setDialogContext(getString(R.string.location_loading));
			DialogHelper2.showDialog(this.getSupportFragmentManager(),
					builder.creat(), null, this);
			locationService.startLocating(locationListener);
		}
	}

	private void startNearbyHotelSearch() {
		// Builds a hotel list request around the cached position: city from the hotelLocation
		// provider, check-in today and check-out one day later (both formatted with format 6), a
		// distance filter with id and value 4, ascending distance sort and a country type from the
		// coordinate. UNKNOWN remains when there is no coordinate or it is neither domestic nor
		// overseas. The SEARCH intent is limited to this app's package.
		HotelListCacheBean list = new HotelListCacheBean();

		CityModel cityTemp = LocationCityProvider
				.getCity("hotelLocation");
		list.cityModel = cityTemp;

		Calendar checkInCalendar = DateUtil.getCurrentCalendar();
		Calendar checkOutCalendar = DateUtil.addToCalendar(checkInCalendar,
				Calendar.DAY_OF_MONTH, 1);

		list.enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
		list.checkInDate = DateUtil.formatDate(checkInCalendar, 6);

		list.checkOutDate = DateUtil.formatDate(checkOutCalendar, 6);

		FilterSimpleDataModel filterModel = new FilterSimpleDataModel();
		filterModel.dataName = getString(R.string.hotel_kilometre_4);
		filterModel.dataID = "4";
		filterModel.dataValue = "4";
		HotelSeniorFilterModel seniorFilter = new HotelSeniorFilterModel();
		seniorFilter.selectDistance = filterModel;
		seniorFilter.isSetDistance = true;
		CTCountryType countryProperty = CTCountryType.UNKNOWN;
		LocationInfo loc = LocationUtil.getCachedCoordinate();
		if (loc != null) {
			list.latitude = String.valueOf(loc.latitude);
			list.longitude = String.valueOf(loc.longitude);
			if (LocationUtil.isDomesticLocation(loc))
				countryProperty = CTCountryType.Domestic;
			else if (LocationUtil.isOverseasLocation(loc))
				countryProperty = CTCountryType.OVERSEA;
		}
		list.countryProperty = countryProperty;
		list.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
		list.filterModel = seniorFilter;
		Intent searchIntent = new Intent("android.intent.action.SEARCH");

		CtripPageExchangeModel pageModel = new CtripPageExchangeModel();
		Bundle bundle = new Bundle();
		pageModel.setCacheBean(list);
		bundle.putParcelable("CtripBaseExchangeModel", pageModel);
		searchIntent.putExtras(bundle);
		searchIntent.putExtra("ignore_city", true);
		searchIntent.setPackage(getPackageName());
		startActivity(searchIntent);
	}

	@Override
	public void onSingleBtnClick(String tag) {
		// Acknowledging a network or location dialog re-enables shakes through isNetworkAvailable.
		// The location_loading button marks the wait as abandoned, so the listener will not start
		// a search, and unblocks shakes.
		if ((tag.equals("network_unavailable"))
				|| (tag.equals("location_unavailable"))) {
			this.isNetworkAvailable = true;

		} else if (tag.equals("location_loading")) {
			this.locationLoading = true;
			AppConfig.setShakeBlocked(false);
		}
	}

	@Override
	protected void onStart() {
		// Before super.onStart, removes dialog fragments left under four dialog tags and the
		// location_loading dialog, each removal in its own transaction, with exceptions only
		// printed.
		FragmentManager fm = getSupportFragmentManager();
		if (fm != null) {
			String[] tags = { "CtripExcuteDialog", "CtripErrorDialog",
					"CtripInfoDialog", "CtripProcessDialog" };

			for (int i = 0; i < tags.length; i++) {
				Fragment fragment = fm.findFragmentByTag(tags[i]);
				if (fragment != null) {
					try {
						FragmentTransaction transaction = fm.beginTransaction();
						if (transaction != null) {
							transaction.remove(fragment);
							transaction.commit();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			FragmentUtil.removeFragmentByTag(this.getSupportFragmentManager(),
					"location_loading");
		}
		super.onStart();
		// The hotel shake setting is cached in SettingsStore, and an empty cache is filled from
		// the database. Only T enables shakes; any other value, empty included, disables them.
		String userSetting = SettingsStore.getInstance().get(
				DatabaseAccess.settingEnableHotelShake);
		if (TextUtils.isEmpty(userSetting)) {
			userSetting = DatabaseAccess
					.getUserSetting(DatabaseAccess.settingEnableHotelShake);
			SettingsStore.getInstance().put(
					DatabaseAccess.settingEnableHotelShake, userSetting);
		}
		this.shakeEnabled = "T".equals(userSetting);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Finishes a location started by checkLocationThenSearch. If the location_loading button was
	 * clicked first (locationLoading true), each callback only resets the flag.
	 */
	private LocationListener locationListener = new LocationListener()
	{

		final CtripHomeActivity activity = CtripHomeActivity.this;

		@Override
		public void onLocationFail(CTLocation.CTLocationFailType failType)
		{
			if (!activity.locationLoading)
			{
				if (activity.getSupportFragmentManager() != null)
				{
					FragmentUtil.removeFragment(activity.getSupportFragmentManager(), "location_loading");
				}
				activity.locationLoading = false;
				// Disabled location shows location_unavailable, clears isNetworkAvailable until
				// that dialog's button, and unblocks shakes; any other failure goes to
				// startLocationSearch, which searches with a cached coordinate or offers a retry.
				if (CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled == failType)
				{
					activity.isNetworkAvailable = false;
					AppConfig.setShakeBlocked(false);
					CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "location_unavailable");
					builder.setBackable(true).setSpaceable(true);
					builder.setDialogTitle(activity.getString(R.string.location_unable)).setDialogContext(activity.getResources().getString(R.string.location_unable_content));
					builder.setPostiveText(activity.getResources().getString(R.string.yes_i_konw));
					DialogHelper2.showDialog(activity.getSupportFragmentManager(), builder.creat(), null, activity);
				} else
				{
					activity.startLocationSearch();
				}
			} else
			{
				activity.locationLoading = false;
			}
		}

		// A bare coordinate is not acted on; the search waits for the geo address.
		@Override
		public void onCoordinateSuccess(LocationInfo coordinate)
		{
		}

		@Override
		public void onGeoAddressSuccess(GeoAddress geoAddress)
		{
			// Removes the progress dialog and continues with startLocationSearch.
			if (!activity.locationLoading)
			{
				if (activity.getSupportFragmentManager() != null)
				{
					FragmentUtil.removeFragment(activity.getSupportFragmentManager(), "location_loading");
				}
				activity.locationLoading = false;
				activity.startLocationSearch();
			} else
			{
				activity.locationLoading = false;
			}
		}
	};

}
