/*
 * Drives the account home screen: it shows either a login prompt or the member's name, level icon,
 * avatar, balances and order badges, and sends each tap to an in-app web page, a native screen or
 * a login flow. The login status read from ApplicationCache decides what is shown, and
 * refreshLoginState, refreshOrderBadges and refreshMessageBadges repaint the views from counters
 * held in SessionCache's UnReadInfoViewModel. Requests for order statistics, non-order statistics,
 * new-message counts and push clearing are built by sender singletons and sent through
 * BusinessDialogHelper; their callbacks broadcast and notify pageCallback that unread info
 * changed. A tap that needs a member keeps its view id in pendingActionId and replays it after
 * login completes, either through handleLoginResult or through the auto-login listener. Receivers
 * and listeners registered in onCreate, onCreateView and onActivityCreated are released in
 * onDestroy, so those steps must stay paired.
 */
package ctrip.android.view.myctrip.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.callback.ModelEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.LoginCallback;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.h5.url.H5MyCtripURL;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.PassengerValidator;
import ctrip.android.view.myctrip.QRCode.QRScanActivity;
import ctrip.android.view.myctrip.QRCode.util.Utils;
import ctrip.android.view.myctrip.SettingActivity;
import ctrip.android.view.myctrip.UnicomADPromotionActivity;
import ctrip.android.view.myctrip.util.BookingDateHelper;
import ctrip.android.view.myctrip.widget.CtripMessageInfoBarV2;
import ctrip.android.view.myctrip.widget.CtripMessageInfoView;
import ctrip.android.view.myctrip.widget.MessageCountView;
import ctrip.android.view.myctrip.widget.OnShakeListener;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.person.PersonVerifier;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.LoginStateListener;
import ctrip.base.logical.component.widget.CtripCircleImageView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.LoginEntranceEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.other.model.MyCtripNonOrderReqModel;
import ctrip.business.other.model.MyCtripOrderGroupItemModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.orderInfo.MyCtripOrderSender;
import ctrip.sender.myctrip.orderInfo.NewMessageCountSender;
import ctrip.sender.system.LoadSender;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.GetDataResultInterface;
import ctrip.sender.widget.PersonDownloader;
import ctrip.sender.widget.UserInfoDownLoader;
import ctrip.viewcache.login.LoginCacheBean;
import ctrip.viewcache.myctrip.orderInfo.MyCtripNonOrderStatisticsCacheBean;
import ctrip.viewcache.myctrip.orderInfo.MyCtripOrderStatisticsCacheBean;
import ctrip.viewcache.myctrip.orderInfo.NewMessageCountCacheBean;

import ctrip.android.unicom.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Serves as the click listener for every tappable view, as a dialog provider and listener, as the
 * shake listener that moves the bottom bar, and as the data listener that UserInfoDownLoader
 * reports to through GetDataFinished.
 */
public class MyCtripHomeFragmentV2 extends CtripServiceFragment implements View.OnClickListener,
		CustomViewProvider, DialogButtonListener2,
		DialogDismissListener, OnShakeListener, GetDataResultInterface {
	private CtripTitleView titleView;
	private Button qrScanButton;

	private ViewGroup loginLayout;
	private Button loginButton;
	private ViewGroup userInfoLayout;

	// User Info view
	private View accountInfoView;
	/**
	 * Its background drawable is picked from vipGrade in refreshLoginState.
	 */
	private TextView userLevelIcon;
	private TextView accountNameText;
	/**
	 * Round avatar view, filled from a cached file or by ImageLoader in loadAvatar, and read back
	 * in openAccountPage so the account page gets the same bitmap.
	 */
	CtripCircleImageView avatarView;
	private TextView cashText;
	private TextView giftCardText;
	private LinearLayout walletLayout;
	private TextView balanceText;

	// Order View
	private ViewGroup nonPayContainer;
	/**
	 * Badge views for the order shortcuts; clearMessageBadge tells them apart by view id, so their
	 * layout ids must match its switch cases.
	 */
	CtripMessageInfoView nonPayView;
	private ViewGroup unusedOrderBar;
	CtripMessageInfoView unusedOrderView;
	private ViewGroup uncommentOrderBar;
	CtripMessageInfoView uncommentOrderView;
	private ViewGroup allOrderContainer;
	private CtripMessageInfoView allOrderView;
	/**
	 * Shown only while logged out; its hint switches between empty and an offline hint according
	 * to network state.
	 */
	private CtripMessageInfoBarV2 nonMemberBar;
	// MyCtrip ListView
	CtripMessageInfoBarV2 integralBar;
	CtripMessageInfoBarV2 couponBar;
	private CtripMessageInfoBarV2 communityBar;
	private CtripMessageInfoBarV2 collectBar;
	private CtripMessageInfoBarV2 settingBar;
	private CtripMessageInfoBarV2 aboutCtripBar;
	private CtripMessageInfoBarV2 lifeTripBar;

	CtripMessageInfoView messageCenterView;
	CtripMessageInfoView messageBoxView;

	/**
	 * Results of the last requests sent; their tokens are passed to cancelOtherSession when the
	 * user logs out from the account page.
	 */
	SenderResultModel orderStatisticsResult;
	SenderResultModel nonOrderStatisticsResult;
	SenderResultModel newMessageResult;
	/**
	 * Static, so it is shared by every instance for the whole process: once statistics have loaded
	 * for a login they are not requested again until the logout path in openAccountPage sets it
	 * back to false.
	 */
	static boolean accountLoaded = false;

	public MyCtripHomeFragmentV2() {
		super();
	}

	/**
	 * Used when the host supplies the callback directly; onCreate can also take one from the
	 * fragment arguments, which then replaces this one.
	 */
	public MyCtripHomeFragmentV2(MyCtripCallback callback) {
		super();
		pageCallback = callback;
	}

	/**
	 * View id of the tap waiting on a login; -1 means none, and handleInfoBarClick sets it back to
	 * -1 every time it runs.
	 */
	int pendingActionId = -1;
	/**
	 * Set when a tap arrives before auto-login has finished, so loginStateListener replays the tap
	 * instead of just repainting.
	 */
	boolean autoLoginPending = false;
	/**
	 * Number of unread notices plus any pending update, computed by refreshOrderBadges and read by
	 * openAboutCtrip to decide whether to mark notices read.
	 */
	private int unreadCount = 0;

	/**
	 * Listens for the login broadcast on the activity context (not the local broadcast manager),
	 * so register and unregister need a live activity.
	 */
	public class LoginReceiver extends BroadcastReceiver {
		final MyCtripHomeFragmentV2 owner;

		public LoginReceiver(MyCtripHomeFragmentV2 owner) {
			this.owner = owner;
		}

		public void register() {
			IntentFilter filter = new IntentFilter();
			filter.addAction("ctrip.android.view.broadcast.action.login");
			// Throws if the fragment is not attached, because getActivity() would return null; it
			// is called from onActivityCreated, when the activity exists.
			owner.getActivity().registerReceiver(this, filter);
		}

		public void unregister() {
			owner.getActivity().unregisterReceiver(this);
		}

		@Override
		public void onReceive(final Context context, final Intent intent) {
			{
				// After any login broadcast the avatar, the one-time statistics load and the
				// message count are refreshed in that order; loadAvatar and
				// loadAccountDataIfNeeded do nothing unless the status is member login.
				owner.loadAvatar();
				owner.loadAccountDataIfNeeded();
				owner.refreshNewMessageCount();
			}
		}
	}

	private LoginReceiver loginReceiver = new LoginReceiver(this);

	private AddressEditListener userInfoHandler = new AddressEditListener(this);

	private AddCardAnimationListener orderHandler = new AddCardAnimationListener(this);

	/**
	 * Both local actions lead to the same refresh, which repaints badges and, when push is
	 * enabled, sends a push-clear request.
	 */
	private BroadcastReceiver lowPriceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("LOW_PRICE_TAG".equals(intent.getAction())) {
				refreshPushCount();
			} else if ("HOTEL_ORDER_TAG".equals(intent.getAction())) {
				refreshPushCount();
			}
		}
	};

	private BroadcastReceiver tagUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The extra holds a JSON string; an empty or missing one ends handling at once.
			String info = intent.getStringExtra("info");
			if (StringUtil.emptyOrNull(info))
				return;
			try {
				JSONObject infoJson = new JSONObject(info);
				// getString throws JSONException when the key is absent, which the outer catch
				// swallows, so a payload without pageName changes nothing.
				String pageName = infoJson.getString("pageName");
				if (!StringUtil.emptyOrNull(pageName)
						&& pageName.equalsIgnoreCase("kClickCtripNotice"))
				{
					// The database write runs on a new thread so the receiver, called on the main
					// thread, does not block on storage; any failure is only logged.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								DatabaseAccess.markAllNoticesRead();
							} catch (Exception e) {
								LogUtil.e("call updatePublicNoticeAlltoRead error");
							}
						}
					}).start();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	MyCtripCallback pageCallback;
	/**
	 * Push-clear requests need no result handling, so both outcomes are ignored.
	 */
	private ModelEntry clearPushCallback = new ModelEntry() {
		@Override
		public void bussinessSuccess(String tag, ResponseModel response, boolean success) {
		}

		@Override
		public void bussinessFail(String tag, ResponseModel response, boolean success) {
		}
	};

	private ActivityEntry countCallback = new ActivityEntry() {
		@Override
		public void bussinessStart(SenderResultModel model) {

		}

		@Override
		public void bussinessCancel(String tag, ResponseModel response) {

		}

		@Override
		public void bussinessSuccess(String tag, ResponseModel response, boolean success) {
			// A success arriving while the fragment is hidden or detached is dropped, leaving the
			// badges as they were until the next refresh.
			if (!isVisible())
				return;
			Log.d("MyCtripHomeFragmentV2", "\u8ba2\u5355\u670d\u52a1--->doCountSearchInterface.bussinessSuccess()");
			refreshOrderBadges();
		}

		@Override
		public void bussinessFail(String tag, ResponseModel response, boolean success) {
			Log.d("MyCtripHomeFragmentV2", "\u8ba2\u5355\u670d\u52a1--->doCountSearchInterface.bussinessFail()");
		}
	};

	/**
	 * Static and shared by every instance; getPersonCallBackByTag returns it for all tags.
	 */
	static final PersonVerifier personCallback = new PersonVerifier() {
		@Override
		public DataVeryResult verifyPerson(String areaCode, PersonModel person) {
			// Validation is delegated with a fixed second argument of 1.
			return PassengerValidator.validate(person, 1);
		}

		@Override
		public void onPersonAdded(String areaCode, PersonModel person) {
			ToastUtil.show(CtripBaseApplication.getInstance().getString(R.string.myctrip_tip_add_success));
		}

		@Override
		public void onPersonEdited(String areaCode, PersonModel person) {
			ToastUtil.show(CtripBaseApplication.getInstance().getString(R.string.myctrip_tip_edit_success));
		}

		@Override
		public void onSelectIndex(String areaCode, int index) {
			ToastUtil.show(CtripBaseApplication.getInstance().getString(R.string.myctrip_tip_del_success));
		}
	};

	/**
	 * The title bar's right button is the message box: tapping it clears that badge and opens the
	 * message page.
	 */
	private TitleViewListener titleClickListener = new TitleViewListener() {
		@Override
		public void onButtonClick(View view) {
			CtripActionLogUtil.logCode("c_message_center");
			// messageBoxView's id matches none of clearMessageBadge's cases, so only its badge is
			// hidden and pageCallback notified; no stored counter or date changes.
			clearMessageBadge(messageBoxView);
			openMessages();
		}

		@Override
		public void onLogoClick(View view) {
		}

		@Override
		public void onTitleClick(View view) {
		}
	};

	/**
	 * Stores the start dates used to count unpaid, untraveled and uncommented orders;
	 * clearMessageBadge moves them forward and loadMyOrderStatistics reads them.
	 */
	private BookingDateHelper bookingDateHelper = new BookingDateHelper(CtripBaseApplication.getInstance());
	private MyCtripOrderStatisticsCacheBean orderStatisticsCache = new MyCtripOrderStatisticsCacheBean();

	private ActivityEntry orderStatisticsCallback = new ActivityEntry() {
		@Override
		public void bussinessStart(SenderResultModel model) {
		}

		@Override
		public void bussinessCancel(String tag, ResponseModel responseModel) {
		}

		@Override
		public void bussinessSuccess(String tag, ResponseModel response, boolean success) {
			// The results land in the cache bean given to the sender, and other screens are told
			// through a global broadcast plus the page callback.
			CtripBaseApplication.getInstance().sendBroadcast(new Intent("ctrip.android.view.BroadcastReceiver.myctrip.statistics"));
			if (pageCallback != null) {
				pageCallback.onUnreadInfoChanged();
			}
		}

		@Override
		public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
		}
	};

	/**
	 * Set when the message center is opened from this screen, and consumed by the next onResume.
	 */
	private boolean returnedFromMessageCenter = false;
	private NewMessageCountCacheBean newMessageCache = new NewMessageCountCacheBean();

	private ActivityEntry newMessageCallback = new ActivityEntry() {
		@Override
		public void bussinessStart(SenderResultModel model) {
		}

		@Override
		public void bussinessCancel(String tag, ResponseModel responseModel) {
		}

		@Override
		public void bussinessSuccess(String tag, ResponseModel response, boolean success) {
			CtripBaseApplication.getInstance().sendBroadcast(new Intent("ctrip.android.view.BroadcastReceiver.myctrip.statistics"));
			if (pageCallback != null) {
				pageCallback.onUnreadInfoChanged();
			}
		}

		@Override
		public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
		}
	};

	private long lastMessageCenterTime = 0L;

	// true within five seconds after the message center was opened
	private boolean isRecentlyReturned() {
		long elapsed = System.currentTimeMillis() - lastMessageCenterTime;
		// The lower bound also rules out the never-opened case: with lastMessageCenterTime 0 the
		// elapsed time is the whole epoch time, far above 5000; opened at time T and resumed at T
		// plus 3000 gives 3000, which returns true.
		return 0L < elapsed && elapsed < 5000L;
	}

	private MyCtripNonOrderStatisticsCacheBean nonOrderStatisticsCache = new MyCtripNonOrderStatisticsCacheBean();
	private ActivityEntry nonOrderStatisticsCallback = new ActivityEntry() {
		@Override
		public void bussinessStart(SenderResultModel model) {
		}

		@Override
		public void bussinessCancel(String tag, ResponseModel responseModel) {
		}

		@Override
		public void bussinessSuccess(String tag, ResponseModel response, boolean success) {
			// A result that arrives after logout is dropped so no stale statistics broadcast goes
			// out.
			if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin)
				return;
			CtripBaseApplication.getInstance().sendBroadcast(new Intent("ctrip.android.view.BroadcastReceiver.myctrip.statistics"));
			if (pageCallback != null) {
				pageCallback.onUnreadInfoChanged();
			}
		}

		@Override
		public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
		}
	};

	/**
	 * Page opened by the banner tap through openUnicomPromotion.
	 */
	private String promotionUrl = "http://www.promo.example/active/page.aspx";
	private View bannerView;

	/**
	 * Asks the server for three order groups in one request, only for a logged-in member; other
	 * states send nothing.
	 */
	private void loadMyOrderStatistics() {
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {

			MyCtripOrderGroupItemModel waitPay = new MyCtripOrderGroupItemModel();
			// Each group counts from the date saved when the user last cleared that badge, with an
			// open end date.
			waitPay.beginBookingDatetime = bookingDateHelper.getUnpayBeginTime();
			waitPay.endBookingDatetime = "";
			waitPay.orderGroupType = 2;

			MyCtripOrderGroupItemModel waitTraval = new MyCtripOrderGroupItemModel();
			waitTraval.beginBookingDatetime = bookingDateHelper.getUnTravelBeginTime();
			waitTraval.endBookingDatetime = "";
			waitTraval.orderGroupType = 4;

			MyCtripOrderGroupItemModel waitComment = new MyCtripOrderGroupItemModel();
			waitComment.beginBookingDatetime = bookingDateHelper.getUnCommentBeginTime();
			waitComment.endBookingDatetime = "";
			waitComment.orderGroupType = 8;

			ArrayList<MyCtripOrderGroupItemModel> itemList = new ArrayList<MyCtripOrderGroupItemModel>(2);
			itemList.add(waitPay);
			itemList.add(waitTraval);
			itemList.add(waitComment);
			// A fresh cache bean per request so results from an earlier request are not mixed into
			// this one.
			orderStatisticsCache = new MyCtripOrderStatisticsCacheBean();
			orderStatisticsResult = MyCtripOrderSender.getInstance().sendMyCtripOrderStatistics(orderStatisticsCache, itemList);
			// The token of the new request is registered under a fixed tag, the same tag used on
			// every call and on logout.
			cancelOtherSession("orderStatisticsCheck", orderStatisticsResult.getToken());
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
					new CtripBussinessExchangeModel.BussinessSendModelBuilder(orderStatisticsResult);
			builder.addActivityEntry(orderStatisticsCallback);
			// The fragment itself is passed as the host of the request, with no dialog options.
			BusinessDialogHelper.sendServer(builder.build(), this, null);
		}
	}

	/**
	 * Sends a single non-order statistics item with flag 0 and empty start and end times; like the
	 * order request it is skipped unless a member is logged in.
	 */
	private void loadNonOrderStatistics() {
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			MyCtripNonOrderReqModel nonOrderStatisticsOrder = new MyCtripNonOrderReqModel();
			nonOrderStatisticsOrder.flag = 0;
			nonOrderStatisticsOrder.startTime = "";
			nonOrderStatisticsOrder.endTime = "";

			ArrayList<MyCtripNonOrderReqModel> itemList = new ArrayList<MyCtripNonOrderReqModel>(4);
			itemList.add(nonOrderStatisticsOrder);
			nonOrderStatisticsCache = new MyCtripNonOrderStatisticsCacheBean();
			nonOrderStatisticsResult = MyCtripOrderSender.getInstance().sendMyCtripNonOrderStatistics(nonOrderStatisticsCache, itemList);
			cancelOtherSession("nonorderStatisticsCheck", nonOrderStatisticsResult.getToken());
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
					new CtripBussinessExchangeModel.BussinessSendModelBuilder(nonOrderStatisticsResult);
			builder.addActivityEntry(nonOrderStatisticsCallback);
			BusinessDialogHelper.sendServer(builder.build(), this, null);
		}
	}

	/**
	 * Hint text is empty when online and a fixed offline hint otherwise; the bar must already be
	 * inflated.
	 */
	final void refreshOfflineHint() {
		if (isNetworkAvailable())
			nonMemberBar.setHintText("");
		else
			nonMemberBar.setHintText("\u53ef\u79bb\u7ebf\u67e5\u770b");
	}

	/**
	 * Online, the order-type page opens; offline, the all-orders page opens instead.
	 */
	private void handleNonMemberOrders() {
		if (isNetworkAvailable()) {
			openOrderTypes();
		} else {
			openAllOrders();
		}
	}

	private void openQRScan() {
		getActivity().startActivity(
				new Intent(getActivity(), QRScanActivity.class));
	}

	/**
	 * Only NOTHING and UNKNOW count as offline; every other reported state counts as connected.
	 */
	private boolean isNetworkAvailable() {
		Utils.NetworkState state = Utils.getNetworkState(getActivity());
		if (state == Utils.NetworkState.NOTHING || state == Utils.NetworkState.UNKNOW)
			return false;
		return true;
	}

	/**
	 * Registered with the local broadcast manager of the application context, so onDestroy must
	 * unregister it through the same manager.
	 */
	private void registerLowPriceReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("LOW_PRICE_TAG");
		filter.addAction("HOTEL_ORDER_TAG");
		LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
				.registerReceiver(lowPriceReceiver, filter);
	}

	private void registerTagUpdateReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("TAG_UPDATE_NATIVE_PAGE");
		LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
				.registerReceiver(tagUpdateReceiver, filter);
	}

	/**
	 * A member runs the action at once; otherwise the view id is kept in pendingActionId and the
	 * code either waits for auto-login or starts the login screen.
	 */
	private void requireLogin(final int actionId, boolean showMember) {
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			handleInfoBarClick(actionId);
		} else {
			pendingActionId = actionId;
			if (!AppConfigUtil.isAutoLoginDone()) {
				// Auto-login has not finished yet, so a non-cancellable progress dialog tagged
				// auto_login_process is shown; loginStateListener removes it by that tag and
				// replays the action.
				autoLoginPending = true;
				CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
						CtripDialogType.PROGRESS,
						"auto_login_process");
				String loginingMsg = CtripBaseApplication.getInstance().getResources().getString(R.string.myctrip_tip_logining);
				builder.setBussinessCancleable(false).setDialogContext(loginingMsg);
				DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(), this, null);
			} else {
				// The login screen needs the base activity type; if the host is some other
				// activity nothing happens and the action stays pending.
				if (isCtripBaseActivity()) {
					// The key action_login comes back in handleLoginResult, which replays
					// pendingActionId for results 1 to 3.
					CtripLoginModel.LoginModelBuilder builder = new CtripLoginModel.LoginModelBuilder(3, "action_login");
					builder.setShowMemberOrNot(showMember);
					LoginHelper.startLogin(builder.creat(), (CtripBaseActivityV2) getActivity());
				}
			}
		}
	}

	/**
	 * Zeroes the stored counter for the matching order badge and saves today's date as its new
	 * start date, so the next statistics request starts counting from today.
	 */
	private void clearMessageBadge(MessageCountView messageBar) {
		UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
		String date = DateUtil.formatCalendar(DateUtil.getCurrentCalendar(), 1);
		// The switch uses the badge view's own id; a view with any other id, such as the title
		// message box, skips the counter reset.
		switch (((View) messageBar).getId()) {
			case ctrip.android.unicom.R.id.nonpay_msginfoview:
				unReadInfoViewModel.myCtripUnpayOrderNum = 0;
				bookingDateHelper.saveUnpayBeginTime(date);
				break;
			case ctrip.android.unicom.R.id.unused_msginfoview:
				unReadInfoViewModel.myCtripUnTravelOrderNum = 0;
				bookingDateHelper.saveUnTravelBeginTime(date);
				break;
			case ctrip.android.unicom.R.id.uncomment_msginfoview:
				unReadInfoViewModel.myCtripUnCommentOrderNum = 0;
				bookingDateHelper.saveUnCommentBeginTime(date);
				break;
		}
		// -1 is the value used throughout for a zero count and 0 for a positive one, so this hides
		// the badge.
		messageBar.setMessageCount(-1);
		if (pageCallback != null) {
			pageCallback.onUnreadInfoChanged();
		}
	}

	private void startActivityClass(Class<?> activityClass) {
		if (getActivity() != null) {
			Intent intent = new Intent(getActivity(), activityClass);
			// A request code of -1 is passed, so this starts the activity without a result being
			// delivered back.
			startActivityForResult(intent, -1);
		}
	}

	private void openUnicomPromotion(final String promotionUrl) {
		if (getActivity() != null) {
			Intent intent = new Intent(getActivity(), UnicomADPromotionActivity.class);
			intent.putExtra("url", promotionUrl);
			startActivity(intent);
		}
	}

	/**
	 * true shows the member block and hides the login prompt and non-member bar; false does the
	 * reverse and also blanks the stored third-party login tokens.
	 */
	private void setLoggedInView(boolean flag) {
		if (flag) {
			loginLayout.setVisibility(View.GONE);
			userInfoLayout.setVisibility(View.VISIBLE);
			nonMemberBar.setVisibility(View.GONE);
		} else {
			loginLayout.setVisibility(View.VISIBLE);
			userInfoLayout.setVisibility(View.GONE);
			nonMemberBar.setVisibility(View.VISIBLE);
			refreshOfflineHint();
			clearTokens();
		}
	}

	/**
	 * Does nothing before onCreateView has found the views.
	 */
	final void refreshLoginState() {
		if (userInfoLayout == null)
			return;
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			setLoggedInView(true);
			UserInfoViewModel userInfoViewModel = SessionCache.getInstance().getUserInfoViewModel();
			if (userInfoViewModel != null) {
				if (!StringUtil.emptyOrNull(userInfoViewModel.userName)) {
					accountNameText.setText(userInfoViewModel.userName);
				} else {
					// Fallback display name when the user info has no name.
					accountNameText.setText("尊敬的会员");
				}
				int image_id = ctrip.android.unicom.R.drawable.icon_user;
				// Grades 30, 10 and 20 select the vip, gold and plat icons; any other grade keeps
				// the default user icon.
				switch (userInfoViewModel.vipGrade) {
					case 30:
						image_id = ctrip.android.unicom.R.drawable.icon_homepage_myctrip_vip;
						break;
					case 10:
						image_id = ctrip.android.unicom.R.drawable.icon_homepage_myctrip_gold;
						break;
					case 20:
						image_id = ctrip.android.unicom.R.drawable.icon_homepage_myctrip_plat;
						break;
				}
				userLevelIcon.setBackgroundDrawable(CtripBaseApplication.getInstance().getResources()
						.getDrawable(image_id));
				refreshBalanceInfo();
			}
		} else {
			setLoggedInView(false);
		}
	}

	/**
	 * Each of the three amounts is divided by 100 before the cap check; for example a priceValue
	 * of 12345600 gives 123456, which is over 100000 and so shows the over-cap label, while
	 * 5000000 gives 50000 and shows the currency sign plus the server's preformatted string.
	 */
	final void refreshBalanceInfo() {
		UserInfoViewModel userInfoViewModel = SessionCache.getInstance().getUserInfoViewModel();
		// Needs an attached activity because getString reads from the fragment's resources.
		if (userInfoViewModel != null && getActivity() != null) {
			integralBar.setHintText(String.valueOf(userInfoViewModel.experience));
			String RMB = getString(ctrip.android.unicom.R.string.RMB);
			// Values below zero and values under the cap both show the preformatted string; only
			// exactly 100000 and larger get the fixed labels.
			double priceValue = userInfoViewModel.cachAmount.priceValue / 100;
			String text;
			if (priceValue < 0.0D) {
				text = RMB + userInfoViewModel.strCachAmount;
			} else if (priceValue < 100000.0D) {
				text = RMB + userInfoViewModel.strCachAmount;
			} else if (priceValue == 100000.0D) {
				text = "10万";
			} else {
				text = ">10万";
			}
			cashText.setText(text);
			double amount = userInfoViewModel.travelmoneyAmount.priceValue / 100;
			String giftcardText;
			if (amount < 0.0D) {
				giftcardText = RMB + userInfoViewModel.strTravelmoneyAmount;
			} else if (amount < 100000.0D) {
				giftcardText = RMB + userInfoViewModel.strTravelmoneyAmount;
			} else if (amount == 100000.0D) {
				giftcardText = "10万";
			} else {
				giftcardText = ">10万";
			}
			giftCardText.setText(giftcardText);
			double balance = userInfoViewModel.merchantBalance.priceValue / 100;
			String balanceText;
			if (balance < 0.0D) {
				balanceText = RMB + userInfoViewModel.strMerchantBalance;
			} else if (balance < 100000.0D) {
				balanceText = RMB + userInfoViewModel.strMerchantBalance;
			} else if (balance == 100000.0D) {
				balanceText = "10万";
			} else {
				balanceText = ">10万";
			}
			this.balanceText.setText(balanceText);
		}
	}

	/**
	 * Blanks the saved third-party tokens and nickname and sets expiry to 0; commit writes
	 * synchronously before returning.
	 */
	final void clearTokens() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance().getApplicationContext()).edit();
		editor.putString("refresh_token", "");
		editor.putString("access_token", "");
		editor.putString("openid", "");
		editor.putString("weixin_nick_name", "");
		editor.putLong("expires_in", 0L);
		editor.commit();
	}

	/**
	 * Reads the current read-operation state, marks the update operation as loading, registers
	 * this fragment for the result, then passes the earlier read state back for the update
	 * operation before starting the download.
	 */
	private void downloadUserInfo() {
		PersonDownloader.DownloaderStateEnum readingState = UserInfoDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null);
		UserInfoDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Update, PersonDownloader.DownloaderStateEnum.isLoading);
		// The registration is removed in onStop and when the fragment is hidden, so
		// GetDataFinished only fires while the screen is in use.
		UserInfoDownLoader.getInstance().registDataInterface(this);
		UserInfoDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Update, readingState);
		UserInfoDownLoader.getInstance().download(false);
	}

	/**
	 * Must run after onCreateView has assigned every view, since any unassigned view here throws.
	 */
	private void bindClickListeners() {
		qrScanButton.setOnClickListener(this);
		messageCenterView.setOnClickListener(this);
		// The title bar uses its own listener instead of onClick, so its taps skip the fast
		// double-click guard.
		titleView.setOnTitleClickListener(titleClickListener);

		loginButton.setOnClickListener(this);
		accountInfoView.setOnClickListener(this);
		walletLayout.setOnClickListener(this);
		allOrderContainer.setOnClickListener(this);
		nonPayContainer.setOnClickListener(this);
		unusedOrderBar.setOnClickListener(this);
		uncommentOrderBar.setOnClickListener(this);

		integralBar.setOnClickListener(this);
		couponBar.setOnClickListener(this);
		communityBar.setOnClickListener(this);
		collectBar.setOnClickListener(this);
		settingBar.setOnClickListener(this);
		aboutCtripBar.setOnClickListener(this);
		nonMemberBar.setOnClickListener(this);
		lifeTripBar.setOnClickListener(this);

		bannerView.setOnClickListener(this);
	}

	private boolean isCtripBaseActivity() {
		return getActivity() != null && getActivity() instanceof CtripBaseActivityV2;
	}

	/**
	 * Each open method builds an H5 jump with model type 5 and a page type, then opens the web
	 * container in the host activity.
	 */
	private void openMyCommunity() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_MyCommunity;
		H5JumpUtil.goToH5Container(getActivity(), builder.creator());
	}

	/**
	 * Recomputes unreadCount and sets or clears the about bar's badge and the myCtripTravelNum
	 * flag; the push and non-push branches differ in how a pending update adds to the count.
	 */
	final void refreshOrderBadges() {
		int temp = 0;
		if (BusinessConfig.pushEnabled) {
			UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
			temp = unReadInfoViewModel.numOfUnreadActivityMessages;
			temp += unReadInfoViewModel.numOfUnreadActivityComments;
			// With push enabled the count is the unread notice count plus one when the boot data
			// says an update is needed; for example 2 notices and an update give 3.
			unreadCount = DatabaseAccess.getUnreadPublicNoticeCount();
			if (ApplicationCache.getInstance().getBootServiceDataModel().isNeedUpdate)
				unreadCount++;
			// The badge shows only when something is unread and the notice-read flag is off;
			// openAboutCtrip turns that flag on.
			if (unreadCount > 0 && !AppConfigUtil.isNoticeRead()) {
				aboutCtripBar.setMessageCount(0);
				unReadInfoViewModel.myCtripTravelNum = 1;
			} else {
				aboutCtripBar.setMessageCount(-1);
				unReadInfoViewModel.myCtripTravelNum = 0;
			}
		} else {
			temp = 0;
			UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
			temp = unReadInfoViewModel.numOfUnreadActivityMessages;
			temp += unReadInfoViewModel.numOfUnreadActivityComments;
			LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
			if (!loginCacheBean.messageList.isEmpty())
				temp = loginCacheBean.messageList.size();
			temp += FlightDBUtils.getLowPriceNoReadCount();
			// Without push, one is added when the server version string sorts after the app
			// version by String.compareTo, or when they are equal and the server's gray release
			// number is higher.
			unreadCount = DatabaseAccess.getUnreadPublicNoticeCount();
			String serverVersion = ApplicationCache.getInstance()
					.getBootServiceDataModel().serverVersion;
			if (serverVersion.compareTo(AppConfig.version) > 0)
				unreadCount++;
			if (serverVersion.compareTo(AppConfig.version) == 0
					&& ApplicationCache.getInstance().getBootServiceDataModel().grayReleaseNum > AppConfig.grayReleaseNum) {
				unreadCount++;
			}
			// Same rule as the push branch written the other way round: no badge when nothing is
			// unread or the notices are already marked read.
			if (unreadCount <= 0 || AppConfigUtil.isNoticeRead()) {
				aboutCtripBar
						.setMessageCount(-1);
				unReadInfoViewModel.myCtripTravelNum = 0;
			} else {
				aboutCtripBar.setMessageCount(0);
				unReadInfoViewModel.myCtripTravelNum = 1;
			}
		}
		// The host is told even when nothing changed, so it can repaint its own unread display.
		if (pageCallback != null)
			pageCallback.onUnreadInfoChanged();
	}

	private void openUnusedOrders() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.type = "myctrip";
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Unused_Order_List;
		H5JumpModel model = builder.creator();
		H5JumpUtil.goToH5Container(getActivity(), model);
	}

	private void openUncommentOrders() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.type = "myctrip";
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Can_Comment_Hotel_Order_List;
		H5JumpModel model = builder.creator();
		H5JumpUtil.goToH5Container(getActivity(), model);
	}

	private void openPoints() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.modelType = 5;
		builder.type = "myctrip";
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_MY_POINTS;
		H5JumpModel model = builder.creator();
		H5JumpUtil.goToH5Container(getActivity(), model);
	}

	private void openCoupons() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.type = "myctrip";
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_MyCoupon;
		H5JumpModel model = builder.creator();
		H5JumpUtil.goToH5Container(getActivity(), model);
	}

	final void openMessages() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Message;
		H5JumpUtil.goToH5Container(getActivity(), builder.creator());
	}

	private void openUnpaidOrders() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Unpay;
		H5JumpUtil.goToH5Container(getActivity(), builder.creator());
	}

	private void openWallet() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Wallet;
		H5JumpUtil.goToH5Container(getActivity(), builder.creator());
	}

	private void openAllOrders() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_AllOrders;
		H5JumpUtil.goToH5Container(getActivity(), builder.creator());
	}

	private void openOrderTypes() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Order_Type;
		H5JumpUtil.goToH5Container(getActivity(), builder.creator());
	}

	private void openLifeTour() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_LifeTour;
		H5JumpUtil.goToH5Container(getActivity(), builder.creator());
	}

	private void openFavorites() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.type = "myctrip";
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_My_Favorite;
		H5JumpModel model = builder.creator();
		H5JumpUtil.goToH5Container(getActivity(), model);
	}

	/**
	 * Marking notices read when there is something unread makes the next refreshOrderBadges hide
	 * the about bar's badge.
	 */
	private void openAboutCtrip() {
		if (unreadCount > 0)
			AppConfigUtil.setNoticeRead(true);
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.type = "myctrip";
		builder.modelType = 5;
		builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_About_Ctrip;
		H5JumpModel model = builder.creator();
		H5JumpUtil.goToH5Container(getActivity(), model);
	}

	/**
	 * Loads the member's avatar, first from a per-user folder on external storage, then from the
	 * network; nothing happens unless a member is logged in.
	 */
	final void loadAvatar() {
		if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin)
			return;
		Log.d("touxiang", "--------------userAvatarCheck--------------");
		final String userID;
		final String cacheDir;

		UserInfoViewModel userInfoViewModel = SessionCache.getInstance().getUserInfoViewModel();
		if (userInfoViewModel != null)
			userID = "/" + userInfoViewModel.userID;
		else
			userID = "";
		// Without user info the folder has no user id suffix.
		cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CTRIP/avatar" + userID;
		Log.d("touxiang", "local dir : " + cacheDir);

		// 获取头像URL
		String url = null;
		String tempUrl = null;
		// Without a user info model there is no icon list to read, so nothing is loaded. The model
		// is assumed to carry a non-null icon list.
		if (userInfoViewModel == null)
			return;
		// Only the first icon entry with itemType 4 is used; its URL supplies both the download
		// address and, through its last path segment, the cache file name.
		Iterator<BasicItemSettingModel> iterator = userInfoViewModel.userIconList.iterator();

		while (true) {
			boolean flag = iterator.hasNext();
			if (!flag)
				break;
			BasicItemSettingModel model = iterator.next();
			if (model.itemType == 4) { // Icon
				url = Uri.parse(model.itemValue).getLastPathSegment();
				tempUrl = model.itemValue;
				Log.d("touxiang", "Download--->" + model.itemType + "--->" + model.itemValue);
				break;
			}
		}

		final String fileName = url;

		// A cached file with the same name as the URL's last segment means the avatar is
		// unchanged, so it is shown and no download starts.
		if (!TextUtils.isEmpty(fileName)){
			File file = new File(cacheDir + "/" + fileName);
			if (file.exists()) {
				Log.d("touxiang", "use local cache image");
				avatarView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
				return;
			}
		}
		final String avatarurl = tempUrl;
		if (!(TextUtils.isEmpty(avatarurl))) {

			// While the new image downloads, the first file found in the folder, an older avatar,
			// is shown.
			File file = new File(cacheDir);
			if (file.exists()) {
				File[] files = file.listFiles();
				if (files != null && files.length > 0) {
					avatarView.setImageBitmap(BitmapFactory.decodeFile(files[0].getAbsolutePath()));
				}
			}


			// Disc caching is off because the listener below keeps its own single-file cache.
			DisplayImageOptions imgOptions;
			imgOptions = new DisplayImageOptions.Builder()
					.cacheOnDisc(false)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.build();


			ImageLoader.getInstance().displayImage(avatarurl, this.avatarView, imgOptions, new ImageLoadingListener() {
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
					if (bitmap != null) {
						Log.d("ddd", "onLoadingComplete");
						File file = new File(cacheDir);
						if (!file.exists()) {
							file.mkdirs();
						}

						// The file is written only when absent, so a second load of the same URL
						// does not rewrite it.
						File new_file = new File(file.getAbsolutePath() + "/" + fileName);
						if (!new_file.exists()) {
							try {
								boolean flag = new_file.createNewFile();
								if (flag) {
									OutputStream os = null;
									try {
										os = new BufferedOutputStream(new FileOutputStream(new_file));
										// JPEG at quality 100; on success every other file in the
										// folder is deleted so only the newest avatar remains, and
										// on failure the empty new file is removed.
										if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
											File[] files = file.listFiles();
											for (File f : files) {
												if (!f.getName().equals(new_file.getName())) {
													f.delete();
												}
											}
										} else {
											new_file.delete();
										}
									} finally {
										if (os != null) {
											os.close();
										}
									}
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}

				public void onLoadingProgress(int progress) {
				}

				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}
			});
		}
	}

	@Override
	public void GetDataFinished(boolean success, ResponseEntity response) {
		Log.d("MyCtripHomeFragmentV2", "-----------------GetDataFinished-----------------:" + success);
		// Called by the downloader, so the repaint is posted to refreshHandler, which runs it on
		// the thread whose looper the handler was created on.
		if (success && refreshHandler != null) {
			refreshHandler.sendEmptyMessage(0);
		}
	}

	private Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			// A result arriving after logout does not repaint the balances.
			if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
				refreshBalanceInfo();
			}
			super.handleMessage(message);
		}
	};

	/**
	 * Repaints badges first, then, only with push enabled, sends a push-clear request under the
	 * push_num tag.
	 */
	public void refreshPushCount() {
		refreshOrderBadges();
		if (!BusinessConfig.pushEnabled)
			return;
		SenderResultModel resultModel = LoadSender.getInstance().sendPushMessageClear(0, 8, null, 24);
		cancelOtherSession("push_num", resultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
				new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		builder.addActivityEntry(clearPushCallback);
		BusinessDialogHelper.sendServer(builder.build(), this, null);
	}

	/**
	 * Opens the page for a tapped view id; order shortcuts also clear their badge first. Any id
	 * not listed, including -1, does nothing except reset pendingActionId.
	 */
	public void handleInfoBarClick(int actionId) {
		switch (actionId) {
			case ctrip.android.unicom.R.id.coupon_msginfobar:
				openCoupons();
				break;
			case ctrip.android.unicom.R.id.infobar_my_integral:
				openPoints();
				break;
			case ctrip.android.unicom.R.id.infobar_my_collect:
				openFavorites();
				break;
			case ctrip.android.unicom.R.id.infobar_life_trip:
				CtripActionLogUtil.logCode("c_travel_life");
				openLifeTour();
				break;
			case ctrip.android.unicom.R.id.infobar_my_community:
				openMyCommunity();
				break;
			case ctrip.android.unicom.R.id.allorder_containerview:
				CtripActionLogUtil.logCode("c_all_order");
				openAllOrders();
				break;
			case ctrip.android.unicom.R.id.nonpay_containerview:
				clearMessageBadge(nonPayView);
				openUnpaidOrders();
				break;
			case ctrip.android.unicom.R.id.infobar_unused_order:
				clearMessageBadge(unusedOrderView);
				openUnusedOrders();
				break;
			case ctrip.android.unicom.R.id.infobar_uncomment_order:
				clearMessageBadge(uncommentOrderView);
				openUncommentOrders();
				break;
		}
		pendingActionId = -1;
	}

	/**
	 * just_login and any unrecognized key only repaint the login state; action_login replays the
	 * pending action for results 1, 2 and 3 and ignores other results.
	 */
	public void handleLoginResult(int result, String key) {
		if (!TextUtils.isEmpty(key) && "just_login".equals(key))
			refreshLoginState();
		else if (!TextUtils.isEmpty(key) && "action_login".equals(key)) {
			switch (result) {
				case 1:
				case 2:
				case 3:
					handleInfoBarClick(pendingActionId);
					break;
			}
		} else
			refreshLoginState();
	}

	public void setAvatarBitmap(Bitmap bitmap) {
		avatarView.setImageBitmap(bitmap);
	}

	/**
	 * A member gets an account fragment with the current avatar bitmap and the optional exchange
	 * model as arguments; a non-member only has the screen repainted.
	 */
	public void openAccountPage(CtripPageExchangeModel model) {
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			UserInfoFragmentV2 accountFragment = new UserInfoFragmentV2();
			Bundle bundle = new Bundle();
			Drawable avatar = avatarView.getDrawable();
			// Only a bitmap drawable can be passed along; any other drawable type leaves the
			// avatar argument out.
			if (avatar != null && (avatar instanceof BitmapDrawable)) {
				bundle.putParcelable("user_avatar", ((BitmapDrawable) avatar).getBitmap());
			}
			if (model != null) {
				bundle.putParcelable("CtripBaseExchangeModel", model);
			}
			accountFragment.setArguments(bundle);

			accountFragment.setCallback(new UserInfoCallback() {
				@Override
				public void onUserInfoChanged() {
					refreshLoginState();
					// This block runs only when the account page logged the user out: it resets
					// every per-member display and counter.
					if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
						// Cleared so the next login loads statistics again.
						MyCtripHomeFragmentV2.accountLoaded = false;
						// Any avatar download still running is cancelled so it cannot overwrite
						// the default image.
						ImageLoader.getInstance().cancelDisplayTask(avatarView);
						avatarView.setImageResource(R.drawable.myctrip_home_avatar_ico);
						if (orderStatisticsResult != null) {
							cancelOtherSession("orderStatisticsCheck", orderStatisticsResult.getToken());
						}
						if (nonOrderStatisticsResult != null) {
							cancelOtherSession("nonorderStatisticsCheck", nonOrderStatisticsResult.getToken());
						}
						if (newMessageResult != null) {
							// A fresh request is sent, without a user id now, to replace the
							// member's message count.
							refreshNewMessageCount();
						}
						unusedOrderView.setMessageCount(-1);
						uncommentOrderView.setMessageCount(-1);
						nonPayView.setMessageCount(-1);
						messageCenterView.setMessageCount(-1);
						integralBar.setHintText("");
						couponBar.setHintText("");
						UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
						unReadInfoViewModel.myCtripUnTravelOrderNum = 0;
						unReadInfoViewModel.myCtripUnpayOrderNum = 0;
						unReadInfoViewModel.myCtripUnCommentOrderNum = 0;
						unReadInfoViewModel.newMessageCount = 0;
						refreshOrderBadges();
						if (BusinessConfig.pushEnabled) {
							int unReadLowPriceMsgNum = SessionCache.getInstance().getUnReadInfoViewModel().unReadLowPriceMsgNum;
						}
						if (pageCallback != null) {
							pageCallback.onUnreadInfoChanged();
						}
					}
				}
			});
			// Without a fragment manager the page is built but not shown.
			if (getFragmentManager() != null) {
				FragmentUtil.addFragment(getFragmentManager(), accountFragment, "my_account");
			}
		} else {
			refreshLoginState();
		}
	}

	@Override
	public void onShake(boolean flag) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aboutCtripBar
				.getLayoutParams();
		// A shake state of true raises the bar's bottom margin to 60dp; false sets it back to
		// 10dp.
		layoutParams.bottomMargin = flag ? DensityUtil.dipToPixel(60.0F) : DensityUtil.dipToPixel(10.0F);
		aboutCtripBar.setLayoutParams(layoutParams);
	}

	/**
	 * Sends the new-message count request with the member's id, or an empty id when logged out or
	 * when user info is missing.
	 */
	public void refreshNewMessageCount() {
		newMessageCache = new NewMessageCountCacheBean();
		String userID = "";
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			UserInfoViewModel userInfoViewModel = SessionCache.getInstance().getUserInfoViewModel();
			if (userInfoViewModel != null)
				userID = userInfoViewModel.userID;
		}

		newMessageResult = NewMessageCountSender.getInstance().sendNewMessageCount(newMessageCache, userID);
		cancelOtherSession("myctripmessagecheck", newMessageResult.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
				new CtripBussinessExchangeModel.BussinessSendModelBuilder(newMessageResult);
		builder.addActivityEntry(newMessageCallback);
		BusinessDialogHelper.sendServer(builder.build(), this, null);
	}

	/**
	 * Runs the two statistics requests at most once per login for the process, guarded by the
	 * static flag; a non-member leaves the flag false so the next call tries again.
	 */
	public void loadAccountDataIfNeeded() {
		if (accountLoaded)
			return;

		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			loadMyOrderStatistics();
			loadNonOrderStatistics();
			accountLoaded = true;
		}
	}

	/**
	 * Each view is checked for null because this can run before onCreateView; a positive counter
	 * shows a dot (0) and zero hides it (-1).
	 */
	public void refreshMessageBadges() {
		UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
		if (nonPayView != null)
			nonPayView.setMessageCount(unReadInfoViewModel.myCtripUnpayOrderNum > 0 ? 0 : -1);
		if (unusedOrderView != null)
			unusedOrderView.setMessageCount(unReadInfoViewModel.myCtripUnTravelOrderNum > 0 ? 0 : -1);
		if (uncommentOrderView != null)
			uncommentOrderView.setMessageCount(unReadInfoViewModel.myCtripUnCommentOrderNum > 0 ? 0 : -1);
		if (couponBar != null)
			couponBar.setHintText(unReadInfoViewModel.myCtripPromocodeNum > 0 ? unReadInfoViewModel.myCtripPromocodeNum + " 张" : "");
		if (messageCenterView != null)
			messageCenterView.setMessageCount(unReadInfoViewModel.newMessageCount > 0 ? 0 : -1);
	}

	@Override
	public View getCustomerView(String tag) {
		// Returns null for every tag, empty or not, so no dialog gets a custom view from here.
		if (StringUtil.emptyOrNull(tag))
			return null;

		return null;
	}

	@Override
	public PersonVerifier getPersonCallBackByTag(String tag) {
		return personCallback;
	}

	/**
	 * Loads data and the avatar and registers the three receivers; the receivers need the
	 * activity, which exists by this point.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadAccountDataIfNeeded();
		loadAvatar();

		loginReceiver.register();

		registerLowPriceReceiver();
		registerTagUpdateReceiver();
	}

	@Override
	public void onClick(View view) {
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}
		int i = view.getId();
		switch (i) {
			case ctrip.android.unicom.R.id.myctrip_unicom_banner:
				openUnicomPromotion(promotionUrl);
				break;
			case ctrip.android.unicom.R.id.qrsacn_button:
				CtripActionLogUtil.logCode("c_qrcode_scan");
				openQRScan();
				break;
			case ctrip.android.unicom.R.id.msgcenter_msginfoview:
				CtripActionLogUtil.logCode("c_message_center");
				returnedFromMessageCenter = true;
				lastMessageCenterTime = System.currentTimeMillis();
				openMessages();
				break;
			case ctrip.android.unicom.R.id.nonmember_msginfobar:
				CtripActionLogUtil.logCode("c_nonmember_order");
				handleNonMemberOrders();
				break;
			case ctrip.android.unicom.R.id.coupon_msginfobar:
				CtripActionLogUtil.logCode("c_coupon");
				requireLogin(i, false);
				break;
			case ctrip.android.unicom.R.id.infobar_my_integral:
				CtripActionLogUtil.logCode("c_point");
				requireLogin(i, false);
				break;
			case ctrip.android.unicom.R.id.infobar_my_collect:
				CtripActionLogUtil.logCode("c_my_favorates");
				requireLogin(i, false);
				break;
			case ctrip.android.unicom.R.id.infobar_life_trip:
				requireLogin(i, false);
				break;
			case ctrip.android.unicom.R.id.infobar_my_community:
				CtripActionLogUtil.logCode("c_my_community");
				requireLogin(i, false);
				break;
			case ctrip.android.unicom.R.id.infobar_setting:
				CtripActionLogUtil.logCode("c_setup");
				startActivityClass(SettingActivity.class);
				break;
			case ctrip.android.unicom.R.id.infobar_about_ctrip:
				CtripActionLogUtil.logCode("c_about_ctrip");
				openAboutCtrip();
				break;
			case ctrip.android.unicom.R.id.myctrip_login_btn:
				ThirdPartyLogin.loginEntrance = LoginEntranceEnum.Login;
				CtripActionLogUtil.logCode("c_login");
				LoginHelper.showLogin((CtripBaseActivityV2) getActivity(), this,
						"just_login", new LoginCallback() {
							@Override
							public void onLoginFinished() {
								refreshLoginState();
							}
						});
				break;
			case ctrip.android.unicom.R.id.account_info_view:
				CtripActionLogUtil.logCode("c_my_account");
				openAccountPage(null);
				break;
			case ctrip.android.unicom.R.id.user_info_wallet_layout_:
				CtripActionLogUtil.logCode("c_wallet");
				openWallet();
				break;
			case ctrip.android.unicom.R.id.allorder_containerview:
				requireLogin(i, true);
				break;
			case ctrip.android.unicom.R.id.nonpay_containerview:
				CtripActionLogUtil.logCode("c_need_pay_order");
				requireLogin(i, false);
				break;
			case ctrip.android.unicom.R.id.infobar_unused_order:
				CtripActionLogUtil.logCode("c_unused_order");
				requireLogin(i, true);
				break;
			case ctrip.android.unicom.R.id.infobar_uncomment_order:
				CtripActionLogUtil.logCode("c_order_need_comment");
				requireLogin(i, false);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Page code and callback are set before super.onCreate so the base class sees them.
		PageCode = "myctrip_home";

		// While auto-login is still running, this listener waits for its outcome and the home
		// activity's startup guard is stopped.
		if (!AppConfigUtil.isAutoLoginDone()) {
			AppConfigUtil.addLoginStateListener(loginStateListener);
			if (getActivity() != null && getActivity() instanceof CtripHomeActivity) {
				((CtripHomeActivity) getActivity()).stopStartupGuard();
			}
		}

		// A MyCtripCallback carried in the arguments replaces any callback given to the
		// constructor.
		if (getArguments() != null && getArguments().getParcelable("CtripBaseExchangeModel") != null) {
			CtripPageExchangeModel pageExchangeModel = (CtripPageExchangeModel) getArguments().getParcelable("CtripBaseExchangeModel");
			if (pageExchangeModel != null && pageExchangeModel.getCallback() != null) {
				if (pageExchangeModel.getCallback() instanceof MyCtripCallback) {
					pageCallback = (MyCtripCallback) pageExchangeModel.getCallback();
				}
			}
		}

		if (getActivity() != null && getActivity() instanceof CtripHomeActivity) {
			((CtripHomeActivity) getActivity()).setHomeIndexVisible(false);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the layout's root parameters are not applied from the
		// container.
		View view = LayoutInflater.from(getActivity()).inflate(ctrip.android.unicom.R.layout.fragment_myctrip_home_layout_v2, null);

		qrScanButton = (Button) view.findViewById(ctrip.android.unicom.R.id.qrsacn_button);
		messageCenterView = (CtripMessageInfoView) view.findViewById(ctrip.android.unicom.R.id.msgcenter_msginfoview);

		titleView = (CtripTitleView) view.findViewById(ctrip.android.unicom.R.id.titleview);
		ViewGroup messageboxContainer = (ViewGroup) inflater.inflate(R.layout.myctrip_home_messagebox_layout, null);
		messageBoxView = (CtripMessageInfoView) messageboxContainer.findViewById(ctrip.android.unicom.R.id.title_msginfoview);
		// The message box layout becomes the title bar's right button, sized 55 by 55.
		titleView.setRightButtonView(messageboxContainer, 55.0F, 55.0F);

		loginLayout = (ViewGroup) view.findViewById(ctrip.android.unicom.R.id.login_layout);
		userInfoLayout = (ViewGroup) view.findViewById(ctrip.android.unicom.R.id.userinfo_layout);

		loginButton = (Button) loginLayout.findViewById(ctrip.android.unicom.R.id.myctrip_login_btn);

		userLevelIcon = (TextView) userInfoLayout.findViewById(ctrip.android.unicom.R.id.user_level_icon);
		accountNameText = (TextView) userInfoLayout.findViewById(ctrip.android.unicom.R.id.userinfo_account);
		accountInfoView = userInfoLayout.findViewById(ctrip.android.unicom.R.id.account_info_view);
		avatarView = (CtripCircleImageView) userInfoLayout.findViewById(ctrip.android.unicom.R.id.user_avatar_imageview);
		cashText = (TextView) userInfoLayout.findViewById(ctrip.android.unicom.R.id.user_info_cash_);
		giftCardText = (TextView) userInfoLayout.findViewById(ctrip.android.unicom.R.id.user_info_giftcard_);
		walletLayout = (LinearLayout) userInfoLayout.findViewById(ctrip.android.unicom.R.id.user_info_wallet_layout_);
		balanceText = (TextView) userInfoLayout.findViewById(ctrip.android.unicom.R.id.user_info_balance_);

		nonPayContainer = (ViewGroup) userInfoLayout.findViewById(ctrip.android.unicom.R.id.nonpay_containerview);
		nonPayView = (CtripMessageInfoView) userInfoLayout.findViewById(ctrip.android.unicom.R.id.nonpay_msginfoview);
		unusedOrderBar = (ViewGroup) userInfoLayout.findViewById(ctrip.android.unicom.R.id.infobar_unused_order);
		unusedOrderView = (CtripMessageInfoView) userInfoLayout.findViewById(ctrip.android.unicom.R.id.unused_msginfoview);
		uncommentOrderBar = (ViewGroup) userInfoLayout.findViewById(ctrip.android.unicom.R.id.infobar_uncomment_order);
		uncommentOrderView = (CtripMessageInfoView) userInfoLayout.findViewById(ctrip.android.unicom.R.id.uncomment_msginfoview);
		allOrderContainer = (ViewGroup) userInfoLayout.findViewById(ctrip.android.unicom.R.id.allorder_containerview);
		allOrderView = (CtripMessageInfoView) userInfoLayout.findViewById(ctrip.android.unicom.R.id.allorder_msginfoview);
		nonMemberBar = (CtripMessageInfoBarV2) view.findViewById(ctrip.android.unicom.R.id.nonmember_msginfobar);

		// MyCtrip ListView
		integralBar = (CtripMessageInfoBarV2) view.findViewById(ctrip.android.unicom.R.id.infobar_my_integral);
		couponBar = (CtripMessageInfoBarV2) view.findViewById(ctrip.android.unicom.R.id.coupon_msginfobar);
		communityBar = (CtripMessageInfoBarV2) view.findViewById(ctrip.android.unicom.R.id.infobar_my_community);
		collectBar = (CtripMessageInfoBarV2) view.findViewById(ctrip.android.unicom.R.id.infobar_my_collect);
		lifeTripBar = (CtripMessageInfoBarV2) view.findViewById(ctrip.android.unicom.R.id.infobar_life_trip);
		settingBar = (CtripMessageInfoBarV2) view.findViewById(ctrip.android.unicom.R.id.infobar_setting);
		aboutCtripBar = (CtripMessageInfoBarV2) view.findViewById(ctrip.android.unicom.R.id.infobar_about_ctrip);
		// Stored badge counters are shown only when a member's statistics have already loaded;
		// otherwise the badges keep their layout defaults.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && accountLoaded) {
			refreshMessageBadges();
		}
		UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
		// The message center badge is set from the stored count whatever the login state.
		messageCenterView.setMessageCount(unReadInfoViewModel.newMessageCount > 0 ? 0 : -1);
		// Unregistered in onDestroy together with the receivers.
		userInfoHandler.register();
		orderHandler.register();

		bannerView = view.findViewById(ctrip.android.unicom.R.id.myctrip_unicom_banner);
		bindClickListeners();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppConfigUtil.removeLoginStateListener(loginStateListener);
		LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
				.unregisterReceiver(lowPriceReceiver);
		LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
				.unregisterReceiver(tagUpdateReceiver);
		loginReceiver.unregister();
		userInfoHandler.unregister();
		orderHandler.unregister();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Becoming visible repaints and restarts the user-info download; hiding only drops the
		// download registration.
		if (!hidden) {
			refreshLoginState();
			refreshOrderBadges();
			downloadUserInfo();
		} else
			UserInfoDownLoader.getInstance().unRegistDataInterface(this);
	}

	@Override
	public void onNegtiveBtnClick(String tag) {

	}

	@Override
	public void onPositiveBtnClick(String tag) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// With push enabled refreshPushCount also repaints the badges, so both branches repaint
		// them.
		if (BusinessConfig.pushEnabled) {
			refreshPushCount();
		} else {
			refreshOrderBadges();
		}
		refreshLoginState();
		downloadUserInfo();
		// Coming back from the message center refreshes the count only once five seconds have
		// passed since it was opened.
		if (returnedFromMessageCenter) {
			returnedFromMessageCenter = false;
			if (!isRecentlyReturned()) {
				refreshNewMessageCount();
			}
		}
	}

	@Override
	public void onSingleBtnClick(String tag) {
		if (StringUtil.emptyOrNull(tag)) {
			return;
		}

	}

	@Override
	public void onStop() {
		// Unregistered before super.onStop so no download result is delivered to a stopped
		// fragment.
		UserInfoDownLoader.getInstance().unRegistDataInterface(this);
		super.onStop();
	}

	/**
	 * Runs when auto-login finishes: the message count is always refreshed, a login loads data and
	 * the avatar, and the waiting progress dialog is removed in every case.
	 */
	private LoginStateListener loginStateListener = new LoginStateListener() {
		@Override
		public void onLoginStateChanged(boolean loggedIn) {
			refreshNewMessageCount();
			if (loggedIn) {
				loadAccountDataIfNeeded();
				loadAvatar();

				// A tap made while auto-login was running is replayed only if the result is a
				// member login; the flag is cleared either way so it cannot fire twice.
				if (autoLoginPending) {
					if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
						handleInfoBarClick(pendingActionId);
					}
					autoLoginPending = false;
				} else {
					refreshLoginState();
				}
			} else {
				clearTokens();
			}

			if (getFragmentManager() != null) {
				FragmentUtil.removeFragment(getFragmentManager(), "auto_login_process");
			}
		}
	};

}
