/*
 * Routes an incoming launch intent (a push notification or an external URI) to the matching screen
 * once the application reports it is initialized. onCreate starts a background thread that polls
 * the application's initialized flag, then reads the intent's data URI and action. When
 * isFirstLaunch is set it opens the target feature screen directly; otherwise it forwards
 * everything to the splash screen. Every launch goes through the overridden startActivity, which
 * moves to the UI thread and finishes this activity. A hotel-comment push that needs a login is
 * resumed in onActivityResult using ids held by the HotelMessagePushReceiver singleton.
 */
package ctrip.android.view.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.activity.manager.CtripUserManager;
import ctrip.android.unicom.R;
import ctrip.android.view.flight.FlightActivityProvider;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.hotel.HotelSearchHelper;
import ctrip.android.view.hotel.inland.HotelOrderCommentActivity;
import ctrip.android.view.hotel.receiver.HotelMessagePushReceiver;
import ctrip.android.view.myctrip.CtripLowPriceTransitActivity;
import ctrip.android.view.push.PushReceiver;
import ctrip.android.view.train.TrainInquireActivity;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.MapUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.TravelCardLocationViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.myctrip.MyTravelListCacheBean;

/**
 * 主要用于接收推送的位置路由
 * 
 * 
 */
public class CtripBootActivity extends Activity {

	/**
	 * Fallback route. When isFirstLaunch is false it goes through the splash screen with
	 * START_HOME; when it is true it opens the home screen on tab index 0. In both cases CLEAR_TOP
	 * drops screens already stacked above the target.
	 */
	private void routeToHome() {
		if (!CtripBaseApplication.getInstance().isFirstLaunch) {
			Intent intent = new Intent(this, CtripSplashActivity.class);
			intent.putExtra("START_HOME", true);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else {
			Intent intent = new Intent(CtripBaseApplication.getInstance(), CtripHomeActivity.class);
			intent.putExtra("HOME_PAGE_INDEX", 0);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		// startActivity already finishes this activity on the UI thread; this call also ends it at
		// once.
		finish();
	}

	/**
	 * Because startActivity is overridden, this launch is posted to the UI thread and also
	 * finishes this activity.
	 */
	final void openHotelComment(int hid, int oid) {
		Intent intent = new Intent(this, HotelOrderCommentActivity.class);
		intent.putExtra("hid", hid);
		intent.putExtra("oid", oid);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
		super.onActivityResult(requestCode, resultCode, returnedIntent);

		// A returned intent whose extras carry the tag TAG_BEFORE_COMMENT means the login started
		// for a hotel-comment push has come back. Any other result, or none, falls back to
		// routeToHome.
		if (returnedIntent != null) {// 有需要处理的Intent，去评论，login后回来

			String tag = "";

			Bundle bundle = returnedIntent.getExtras();
			if (bundle != null) {
				// getString gives null when the key is missing, so the null check below is needed
				// before equals.
				tag = bundle.getString("login fragment tag");
			}

			if (tag != null && tag.equals("TAG_BEFORE_COMMENT")) {
				HotelMessagePushReceiver receiver = HotelMessagePushReceiver.getInstance(this);
				// The hotel and order ids were stored in the receiver singleton by parseIds before
				// the login began, so they are read back from there.
				openHotelComment(receiver.getHotelId(), receiver.getOrderId());
				finish();
			} else {
				routeToHome();
			}
		} else {
			routeToHome();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// A null intent has nothing to route, and the activity is finished right away.
		final Intent intent = this.getIntent();
		if (intent != null) {
			Thread t = new Thread(new Runnable() {
				public void run() {
					// Busy-waits in 50 ms steps until the application sets initialized; it never
					// times out. The routing below depends on state the application sets up first.
					while (true) {
						if (CtripBaseApplication.getInstance().initialized) {
							break;
						}
						try {
							Thread.sleep(50);
						} catch (Exception e) {
						}
					}
					Uri data = intent.getData();
					String action = intent.getAction();
					// A data URI takes priority over the action; the action is only checked when
					// there is no URI.
					if (CtripBaseApplication.getInstance().isFirstLaunch) {
						Intent newIntent = null;
						if (data != null) {
							// With the action "load url", every URI goes to the URI handler
							// screen, whatever its scheme.
							if (!StringUtil.isEmpty(action) && "load url".equals(action)) {
								newIntent = new Intent(getApplicationContext(), IntentUriHandlerActivity.class);
								
								// set log
								HashMap<String, Object> dicBusiness = MapUtil.newHashMap();
								dicBusiness.put("url", data);
								// The jump is logged only when the push was flagged as a marketing
								// ad; the extra defaults to false.
								if(intent.getBooleanExtra(PushReceiver.FROM_MARKETING_AD, false)){
									CtripActionLogUtil.logTrace("o_push_notification_jump", dicBusiness);
								}
							} else {
								String scheme = data.getScheme();
								String host = data.getHost();
								if (host != null && scheme != null) {
									if ((scheme.equals("ctrip") && host.equals("wireless")) == true) {
										newIntent = new Intent(getApplicationContext(), IntentUriHandlerActivity.class);
									} else if (scheme.equals("ctrip") == true) {
										if (host.equals("flightSearch") == true) {
											newIntent = new Intent(getApplicationContext(), FlightActivityProvider.getInstance()
													.getFlightInquireActivityClass());
										} else if (host.equals("hotelSearch") == true) {
											newIntent = new Intent(getApplicationContext(), HotelSearchHelper
													.getSearchActivityClass());
										} else if (host.equals("trainSearch") == true) {
											newIntent = new Intent(getApplicationContext(), TrainInquireActivity.class);
										}
									} else if (scheme.equals("aladdin") == true) {
										if (host.equals("flight") == true) {
											newIntent = new Intent(getApplicationContext(), FlightActivityProvider.getInstance()
													.getFlightInquireActivityClass());
										}
									}
								}
							}
							// Only a matched screen is started, and it receives the original URI
							// as its data.
							if (newIntent != null) {
								newIntent.setData(data);
								startActivity(newIntent);
							}
						} else if (action != null) {
							if (action.equals("FOCUS_FLIGHT_TAG")) {

								// Each push action copies FROMPUSHINTENT, which defaults to true
								// when it is absent. ADDITION is copied only when it is not empty.
								newIntent = new Intent(getApplicationContext(), FlightActivityProvider.getInstance().getFlightInquireActivityClass());
								// CLEAR_TOP with SINGLE_TOP lets an existing flight inquiry screen
								// receive this intent instead of a new copy being stacked.
								newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								newIntent.setAction("FOCUS_FLIGHT_TAG");
								newIntent.putExtra(PushReceiver.FROMPUSHINTENT, intent.getBooleanExtra(
										PushReceiver.FROMPUSHINTENT, true));
								if (!StringUtil.isEmpty(intent.getStringExtra(PushReceiver.ADDITION))) {
									newIntent.putExtra(PushReceiver.ADDITION, intent.getStringExtra(PushReceiver.ADDITION));
								}
								startActivity(newIntent);

							} else if (action.equals("LOW_PRICE_TAG")) {
								newIntent = new Intent(getApplicationContext(), CtripLowPriceTransitActivity.class);
								newIntent.setAction("LOW_PRICE_TAG");
								newIntent.putExtra(PushReceiver.FROMPUSHINTENT, intent.getBooleanExtra(
										PushReceiver.FROMPUSHINTENT, true));
								if (!StringUtil.isEmpty(intent.getStringExtra(PushReceiver.ADDITION))) {
									newIntent.putExtra(PushReceiver.ADDITION, intent.getStringExtra(PushReceiver.ADDITION));
								}
								startActivity(newIntent);
							} else if (action.equals("FLIGHT_SEAT_SELECT_UPDATE")) {

								newIntent = new Intent(getApplicationContext(), FlightActivityProvider.getInstance().getFlightInquireActivityClass());
								newIntent.setAction("FLIGHT_SEAT_SELECT_UPDATE");
								newIntent.putExtra(PushReceiver.FROMPUSHINTENT, intent.getBooleanExtra(
										PushReceiver.FROMPUSHINTENT, true));
								if (!StringUtil.isEmpty(intent.getStringExtra(PushReceiver.ADDITION))) {
									newIntent.putExtra(PushReceiver.ADDITION, intent.getStringExtra(PushReceiver.ADDITION));
								}
								startActivity(newIntent);
							} else if (action.equals("UNKOWN_MESSAGE")) {

								newIntent = new Intent(getApplicationContext(), CtripHomeActivity.class);
								newIntent.setAction("UNKOWN_MESSAGE");
								newIntent.putExtra(PushReceiver.FROMPUSHINTENT, intent.getBooleanExtra(
										PushReceiver.FROMPUSHINTENT, true));
								if (!StringUtil.isEmpty(intent.getStringExtra(PushReceiver.ADDITION))) {
									newIntent.putExtra(PushReceiver.ADDITION, intent.getStringExtra(PushReceiver.ADDITION));
								}
								if (!StringUtil.isEmpty(intent.getStringExtra(PushReceiver.MESSAGE))) {
									newIntent.putExtra(PushReceiver.MESSAGE, intent.getStringExtra(PushReceiver.MESSAGE));
								}
								// Both the PushReceiver.MESSAGE key and the literal "message" key
								// are copied, each only when it is not empty.
								if (!StringUtil.isEmpty(intent.getStringExtra("message"))) {
									newIntent.putExtra("message", intent
											.getStringExtra("message"));
								}
								startActivity(newIntent);
							} else if (action.equals("load url")) {
								newIntent = new Intent(getApplicationContext(), H5Container.class);
								newIntent.putExtra(PushReceiver.FROMPUSHINTENT, intent.getBooleanExtra(
										PushReceiver.FROMPUSHINTENT, true));
								// The page address travels in the "load url" extra because this
								// branch runs only when the intent has no data URI.
								if (!StringUtil.isEmpty(intent.getStringExtra("load url"))) {
									newIntent.putExtra("load url", intent.getStringExtra("load url"));
								}
								if (!StringUtil.isEmpty(intent.getStringExtra(PushReceiver.ADDITION))) {
									newIntent.putExtra(PushReceiver.ADDITION, intent.getStringExtra(PushReceiver.ADDITION));
								}
								startActivity(newIntent);
							} else if (action.equals("hotel_message_push_action")) {
								String extendMessage = intent
										.getStringExtra("PARAM_PUSH_MSG_EXT");

								HotelMessagePushReceiver receiver = HotelMessagePushReceiver
										.getInstance(CtripBootActivity.this);
								// parseIds stores the hotel and order ids in the singleton, where
								// onActivityResult can read them after a login.
								receiver.parseIds(extendMessage);

								final int hid = receiver.getHotelId();
								final int oid = receiver.getOrderId();

								// Only a member login opens the comment screen directly. Any other
								// login status starts a login with the tag TAG_BEFORE_COMMENT,
								// which onActivityResult looks for.
								if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
									openHotelComment(hid, oid);
								} else {
									CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(2,
											"TAG_BEFORE_COMMENT").creat();
									CtripUserManager.lmpLogin(loginModel, CtripBootActivity.this);
								}

							} else if (action.equals("TRAVEL_SCHEDULE_CARD_LOCATING")) {
								newIntent = new Intent(getApplicationContext(), CtripHomeActivity.class);
								newIntent.setAction("TRAVEL_SCHEDULE_CARD_LOCATING");
								newIntent.putExtra(PushReceiver.FROMPUSHINTENT, intent.getBooleanExtra(
										PushReceiver.FROMPUSHINTENT, true));

								// Writes into a shared cache bean rather than into the intent, so
								// the home screen reads the location target from that cache.
								TravelCardLocationViewModel locationVM = MyTravelListCacheBean.getInstance()
										.travelCardLocation;
								String addition = intent.getStringExtra(PushReceiver.ADDITION);
								// ADDITION is expected to be JSON with biz (int), oid and key.
								// Fields set before a parse error keep their new values, and the
								// home screen is started even when parsing fails.
								try {
									JSONObject json = new JSONObject(addition);
									locationVM.orderType = json.getInt("biz");
									locationVM.orderID = json.getString("oid");
									locationVM.keyword = json.getString("key");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								startActivity(newIntent);
							}
						}
					} else {
						Intent newIntent;
						LogUtil.d("robin,CtripBootActivity isHomeCreated = false");
						LogUtil.d("robin,CtripBootActivity uri = " + data);
						LogUtil.d("robin,CtripBootActivity action = " + action);
						// With a URI, the splash screen gets the same data and action, so it can
						// do the routing later.
						if (data != null) {// 从URL进入
							newIntent = new Intent(getApplicationContext(), CtripSplashActivity.class);
							newIntent.setData(data);
							
							// set log
							HashMap<String, Object> dicBusiness = MapUtil.newHashMap();
							dicBusiness.put("url", data);
							if(intent.getBooleanExtra(PushReceiver.FROM_MARKETING_AD, false)){
								CtripActionLogUtil.logTrace("o_push_notification_jump", dicBusiness);
							}

							if (action != null) {
								newIntent.setAction(action);
							}
							startActivity(newIntent);

						} else if (action != null) {
							newIntent = new Intent(getApplicationContext(), CtripSplashActivity.class);
							// PushFromURL marks a push that arrived as an action without a URI.
							// Every known extra that is not empty is copied, including "load url".
							newIntent.putExtra("PushFromURL", true);
							newIntent.setAction(action);
							newIntent.putExtra(PushReceiver.FROMPUSHINTENT, intent.getBooleanExtra(
									PushReceiver.FROMPUSHINTENT, true));
							if (!StringUtil.isEmpty(intent.getStringExtra(PushReceiver.ADDITION))) {
								newIntent.putExtra(PushReceiver.ADDITION, intent.getStringExtra(PushReceiver.ADDITION));
							}
							if (!StringUtil.isEmpty(intent.getStringExtra(PushReceiver.MESSAGE))) {
								newIntent.putExtra(PushReceiver.MESSAGE, intent.getStringExtra(PushReceiver.MESSAGE));
							}
							if (!StringUtil.isEmpty(intent.getStringExtra("message"))) {
								newIntent.putExtra("message", intent
										.getStringExtra("message"));
							}
							if (!StringUtil.isEmpty(intent.getStringExtra("load url"))) {
								newIntent.putExtra("load url", intent.getStringExtra("load url"));
							}

							startActivity(newIntent);
						}
					}
				}
			});
			// The thread is started without being kept, so this activity has no way to stop the
			// polling loop.
			t.start();
		} else {
			finish();
		}
	}

	@Override
	public void startActivity(final Intent intent) {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				CtripBootActivity.this.startActivityForResult(intent, -1);
				finish();
			}
		});

	}

}
