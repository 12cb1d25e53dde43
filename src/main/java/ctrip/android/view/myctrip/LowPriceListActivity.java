/*
 * Hosts the low-price flight attention screens. Intent extras choose the first fragment:
 * AddLowPriceFragment when the caller came from a flight list and asked to add attention,
 * otherwise LowPriceConcernedFragment, which also sends a push-clear request. The add fragment
 * reports back through handleCitySelected and handleAttentionRead. These record a tri-state result
 * that finish returns to a flight caller. A local broadcast registered in onResume asks the
 * concerned fragment to offer a reload. onNewIntent rebuilds the fragments from the new extras.
 */
package ctrip.android.view.myctrip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.myctrip.fragment.AddLowPriceFragment;
import ctrip.android.view.myctrip.fragment.LowPriceConcernedFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.viewmodel.AttentionAirLineIsReadModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;

import java.util.Calendar;

/**
 * 关注机票
 */
public class LowPriceListActivity extends CtripServerActivity {
	/**
	 * Set from the "is_from_flight" extra; only when true does finish put a result on the intent.
	 */
	private boolean fromFlight = false;
	private boolean addAttention = false;
	private boolean concerned = false;
	//保存添加是否成功的值
	private int addSuccessResult = -1;

	/**
	 * Holds the latest intent extras; the two handle methods compare route codes against it and do
	 * nothing while it is null.
	 */
	private Bundle extras = null;

	// 本地广播监听
	private BroadcastReceiver lowPriceReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The receiver reaches the concerned list by its class-name tag, so a broadcast while
			// only the add fragment is shown is ignored.
			LowPriceConcernedFragment fragment = (LowPriceConcernedFragment) getSupportFragmentManager()
					.findFragmentByTag(LowPriceConcernedFragment.class.getName());
			if (fragment != null) {
				fragment.showReloadDialog(intent.getStringExtra("message"));
			}
		}
	};

	public void handleAttentionRead(AttentionAirLineIsReadModel data) {
		if (extras != null && data != null) {
			String departCityCodeKey = extras.getString("departCityCode");
			String arriveCityCodeKey = extras.getString("arriveCityCode");
			// An empty code falls back to a fixed default ("2" departure, "14" arrival), the same
			// pair handleCitySelected uses, so both methods compare against the same route.
			if(StringUtil.isEmpty(departCityCodeKey)){
				departCityCodeKey = "2";
			}
			if(StringUtil.isEmpty(arriveCityCodeKey)){
				arriveCityCodeKey = "14";
			}
			

			// A read-state report for the very route the caller passed in marks the result as not
			// added (0); any other route leaves the result unchanged.
			if (departCityCodeKey.equals(data.departCityCode)
					&& arriveCityCodeKey.equals(data.arriveCityCode)) {
				setAddSuccess(false);
			} 
		}
	}

	public void handleCitySelected(CityModel mSelectedDepartCity,
			CityModel mSelectedArriveCity) {
		if (extras != null && mSelectedDepartCity != null
				&& mSelectedArriveCity != null) {
			String departCityCodeKey = extras.getString("departCityCode");
			String arriveCityCodeKey = extras.getString("arriveCityCode");
			if(StringUtil.isEmpty(departCityCodeKey)){
				departCityCodeKey = "2";
			}
			if(StringUtil.isEmpty(arriveCityCodeKey)){
				arriveCityCodeKey = "14";
			}

			// Selecting exactly the caller's route marks the result as added (1). With no extras
			// the result stays -1.
			if (departCityCodeKey.equals(mSelectedDepartCity.cityCode)
					&& arriveCityCodeKey
							.equals(mSelectedArriveCity.cityCode)) {
				setAddSuccess(true);
			} 
		}
	}

	/**
	 * Maps true to 1 and false to 0; the field's -1 start value is kept only if neither handler
	 * ever matched.
	 */
	public void setAddSuccess(boolean isAddSuccess) {
		addSuccessResult = isAddSuccess ? 1 : 0;
	}

	public boolean isFromFlight() {
		return fromFlight;
	}

	public void setConcerned(boolean concerned) {
		this.concerned = concerned;
	}

	public boolean isConcerned() {
		return concerned;
	}
	/**
	 * 添加低价关注成功后，显示关注列表
	 */
	public void showConcernedFragment() {
		if (getSupportFragmentManager() != null) {
			Fragment fragment = getSupportFragmentManager()
					.findFragmentByTag(AddLowPriceFragment.class.getName());
			// Swaps the add screen for a fresh concerned list with an empty bundle; if the add
			// fragment is not present nothing changes.
			if (fragment != null && fragment instanceof AddLowPriceFragment) {
				FragmentUtil.removeFragment(getSupportFragmentManager(), fragment);
				LowPriceConcernedFragment concernedFragment = LowPriceConcernedFragment
						.newInstance(new Bundle());
				FragmentUtil.addFragment(getSupportFragmentManager(),
						concernedFragment,
						LowPriceConcernedFragment.class.getName());
			}
		}
	}
	
	@Override
	public void finish() {
		// Only flight callers get RESULT_OK with "mIsFlightListAddSuccess" set to -1, 0 or 1. The
		// result is set before super.finish so it is delivered.
		if (fromFlight) {
			Intent it = new Intent();
			it.putExtra("mIsFlightListAddSuccess", addSuccessResult);
			setResult(RESULT_OK, it);
		}
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request code 4097 returns a CityModelForCityList under "key_city_data", handed on to
			// the add fragment.
			case 4097:
				if (getSupportFragmentManager() != null) {
					Fragment fragment = getSupportFragmentManager()
							.findFragmentByTag(
									AddLowPriceFragment.class.getName());
					if (fragment != null
							&& fragment instanceof AddLowPriceFragment) {
						CityModelForCityList cityData = (CityModelForCityList) data
								.getSerializableExtra("key_city_data");
						if (cityData != null) {
							((AddLowPriceFragment) fragment)
									.onCitySelected(cityData.cityModel);
						}
					}
				}
				break;
			// Request code 12293 returns two Calendars; both must be present before the add
			// fragment's onDateSelected is called.
			case 12293:
				if (getSupportFragmentManager() != null) {
					Fragment fragment = getSupportFragmentManager()
							.findFragmentByTag(
									AddLowPriceFragment.class.getName());
					if (fragment != null
							&& fragment instanceof AddLowPriceFragment) {
						Calendar departDate = (Calendar) data
								.getSerializableExtra("key_calendar_depart_date");
						Calendar arriveDate = (Calendar) data
								.getSerializableExtra("key_calendar_arrive_date");
						if (departDate != null && arriveDate != null) {
							((AddLowPriceFragment) fragment).onDateSelected(departDate,
									arriveDate);
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = null;
		Intent intent = getIntent();
		if (intent != null) {
			bundle = intent.getExtras();
			if (bundle != null) {
				extras = bundle;
				fromFlight = bundle.getBoolean("is_from_flight", false);
				addAttention = bundle.getBoolean("is_add_Attention", false);
			}
		}

		// Both flags are required for the add screen. A missing intent or bundle leaves both
		// false, so the concerned list is shown with a null bundle.
		if (fromFlight && addAttention) {
			AddLowPriceFragment addfragment = AddLowPriceFragment.newInstance(bundle);
			 // After a recreation the fragment manager restores the old fragment, so adding again
			 // only when savedInstanceState is null avoids a duplicate.
			 if (savedInstanceState == null && getSupportFragmentManager() != null) {
				FragmentUtil.addFragment(getSupportFragmentManager(), addfragment,
						AddLowPriceFragment.class.getName());
			}
		} else {
			LowPriceConcernedFragment concernedFragment = LowPriceConcernedFragment
					.newInstance(bundle);
			
			 if (savedInstanceState == null && getSupportFragmentManager() != null) {
				FragmentUtil.addFragment(getSupportFragmentManager(),
						concernedFragment,
						LowPriceConcernedFragment.class.getName());
			}
			 // The push-clear request is sent only on the concerned-list path and only when the
			 // business config flag is on.
			 if (BusinessConfig.isPushClearEnabled) {
					SenderResultModel messageResult = LoadSender
							.getInstance()
							.sendPushMessageClear(
									8,
									4, null, 8);
					BusinessDialogHelper.sendBusiness(
							new BussinessSendModelBuilder(messageResult).build(),
							null, this);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// 低价关注系统消息广播
		LocalBroadcastManager.getInstance(getApplicationContext())
				.unregisterReceiver(lowPriceReceiver);
		// Unregistering before super.onDestroy ensures the receiver never runs against a destroyed
		// activity.
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is KEYCODE_BACK. When the app is not on its first launch, back goes home and
		// the event is consumed; otherwise default handling applies.
		if (4 == keyCode) {
			if (!CtripBaseApplication.getInstance().isFirstLaunch) {
				goHome(0);
				finishCurrentActivity();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls see the new extras instead of the launching ones.
		setIntent(intent);
		LowPriceConcernedFragment concernedFragment = (LowPriceConcernedFragment) getSupportFragmentManager()
				.findFragmentByTag(LowPriceConcernedFragment.class.getName());
		// The old concerned list is removed first so the re-add below cannot leave two lists
		// stacked under the same tag.
		if (concernedFragment != null) {
			FragmentUtil.removeFragmentByTag(getSupportFragmentManager(),
					LowPriceConcernedFragment.class.getName());
		}
		Bundle bundle = null;
		if (intent != null) {
			bundle = intent.getExtras();
			if (bundle != null) {
				extras = bundle;
				fromFlight = bundle.getBoolean("is_from_flight", false);
				addAttention = bundle.getBoolean("is_add_Attention", false);
			}
		}

		// The activity is live here, so unlike onCreate there is no saved-state check before
		// adding.
		if (fromFlight && addAttention) {
			AddLowPriceFragment addfragment = AddLowPriceFragment.newInstance(bundle);
			if (getSupportFragmentManager() != null) {
				FragmentUtil.addFragment(getSupportFragmentManager(), addfragment,
						AddLowPriceFragment.class.getName());
			}
		} else {
			LowPriceConcernedFragment fragment = LowPriceConcernedFragment
					.newInstance(bundle);
			if (getSupportFragmentManager() != null) {
				FragmentUtil.addFragment(getSupportFragmentManager(), fragment,
						LowPriceConcernedFragment.class.getName());
			}
			if (BusinessConfig.isPushClearEnabled) {
				SenderResultModel messageResult = LoadSender
						.getInstance()
						.sendPushMessageClear(
								8, 4,
								null, 8);
				BusinessDialogHelper.sendBusiness(
						new BussinessSendModelBuilder(messageResult).build(),
						null, this);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 注册低价广播，监听是否收到消息
		IntentFilter filter = new IntentFilter();
		filter.addAction("LOW_PRICE_TAG");
		// onResume runs on every return to the foreground while the receiver is released only in
		// onDestroy. Unregistering first prevents a second registration of the same receiver.
		LocalBroadcastManager.getInstance(getApplicationContext())
				.unregisterReceiver(lowPriceReceiver);
		LocalBroadcastManager.getInstance(getApplicationContext())
				.registerReceiver(lowPriceReceiver, filter);
	}

}
