/*
 * Hosts the return-leg flight list, registered under FlightListFragment.getListTag(true), with the
 * same result routing as FlightListActivity except its request codes 4168 and 4178. Results go by
 * request code to the return list or to an AddLowPriceFragment found by class name. Back closes a
 * visible filter panel first. Otherwise it notifies the list and brings the outbound
 * FlightListActivity to the top with a filter-refresh flag, instead of the default back behaviour.
 * A new intent refreshes the return list.
 */
package ctrip.android.view.flight.inland;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.view.flight.inland.fragment.FlightListFragment;
import ctrip.android.view.myctrip.fragment.AddLowPriceFragment;
import ctrip.business.viewmodel.CityModel;

import java.util.Calendar;

/**
 * 国内机票的返程列表页
 *
 */
public class FlightListActivityForReturn extends CtripServerActivity {

	/** 机票返程列表Fragment **/
	private FlightListFragment listFragment;

	/** 初始化 **/
	private void initFragment() {
		this.setContentView(R.layout.activity_single_fragment);
		listFragment = new FlightListFragment();
		listFragment.setArguments(savedInstanceState);
		// A new fragment is built every time but added only when no fragment holds the return tag,
		// so after recreation the restored one stays in place and the new instance is not added.
		if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentByTag(FlightListFragment.getListTag(true)) == null) {
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(),
					listFragment, FlightListFragment.getListTag(true));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The base class sees every result first; only RESULT_OK results are routed below.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				//机票管家添加结果回调
				case 123:
					if (null != getSupportFragmentManager()) {
						String currentTag = FlightListFragment.getListTag(true);
						Fragment fragment = getSupportFragmentManager()
								.findFragmentByTag(currentTag);
						if (fragment != null
								&& fragment instanceof FlightListFragment) {
							// -1 means the extra is absent and skips the update; state 0 gives
							// false and any positive state gives true.
							int state = data.getIntExtra("mIsFlightListAddSuccess", -1);
							if (state > -1) {
								boolean isSucess = state > 0 ? true : false;
								((FlightListFragment) fragment).updateFollowState(isSucess);
							}
						}
					}
					break;
				//添加机票管家机票信息
				case 4097:
					if (null != getSupportFragmentManager()) {
						Fragment fragment = getSupportFragmentManager()
								.findFragmentByTag(AddLowPriceFragment.class.getName());
						if (fragment != null && (Object) fragment instanceof AddLowPriceFragment) {
							CityModel fromCityModel =
								(CityModel) data.getSerializableExtra("key_city_data");
							if (null != fromCityModel) {
								((AddLowPriceFragment) (Object) fragment).onCitySelected(fromCityModel);
							}
						}
					}
					break;
				//机票管家单程日期选择回调
				case 12292:
					if (null != getSupportFragmentManager()) {
						Fragment fragment = getSupportFragmentManager()
								.findFragmentByTag(FlightListFragment.getListTag(true));
						if (fragment != null && fragment instanceof FlightListFragment) {
							// The single date is forwarded to the return list only when the extra
							// is present.
							Calendar calendarSingle =
								(Calendar) data.getSerializableExtra("key_calendar_single_date");
							if (null != calendarSingle) {
								((FlightListFragment) fragment).onDateSelected(calendarSingle);
							}
						}
					}
					break;
				case 12293:
					if (null != getSupportFragmentManager()) {
						Fragment fragment = getSupportFragmentManager()
								.findFragmentByTag(AddLowPriceFragment.class.getName());
						if (fragment != null && (Object) fragment instanceof AddLowPriceFragment) {
							Calendar departCalendar =
								(Calendar) data.getSerializableExtra("key_calendar_depart_date");
							Calendar arriveCalendar =
								(Calendar) data.getSerializableExtra("key_calendar_arrive_date");
							// Both dates are required; if one is missing, nothing is forwarded.
							if (null != departCalendar && null != arriveCalendar) {
								((AddLowPriceFragment) (Object) fragment).onDateSelected(departCalendar, arriveCalendar);
							}
						}
					}
					break;
				//机票管家登陆回调
				case 16385:
					if (null != getSupportFragmentManager()) {
						String currentTag = FlightListFragment.getListTag(true);
						Fragment fragment = getSupportFragmentManager()
								.findFragmentByTag(currentTag);
						if (fragment != null
								&& fragment instanceof FlightListFragment) {
							String tag = data.getStringExtra("login fragment tag");
							((FlightListFragment) fragment).onLoginResult(tag);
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
		initFragment();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Both fragments are looked up before any check; the filter panel takes priority when
			// it is visible.
			Fragment currentFragment = getSupportFragmentManager()
					.findFragmentByTag(FlightListFragment.getListTag(true));
			Fragment filterFragment = getSupportFragmentManager()
					.findFragmentByTag(FlightFilterFragment.class.getName());
			if (filterFragment != null
					&& filterFragment instanceof FlightFilterFragment
					&& filterFragment.isVisible()) {											
				((FlightFilterFragment) filterFragment).dismissFilter();
				return true;
			} else if (currentFragment != null
					&& currentFragment instanceof FlightListFragment
					&& currentFragment.isVisible()) {
				((FlightListFragment) currentFragment).onBackKeyDown();
				// With CLEAR_TOP and SINGLE_TOP, if FlightListActivity is already in the task, the
				// activities above it are finished, this one included, and the existing instance
				// receives the intent in onNewIntent, where KEY_FILTER_REFRESH is read.
				Intent filterInent = new Intent(this,
						FlightListActivity.class);
				filterInent.putExtra("KEY_FILTER_REFRESH",
						true);
				filterInent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(filterInent);
				// The key is consumed so the default back handling does not also run; when neither
				// fragment is visible, the press falls through to it.
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// A missing flag reads as false; unlike the outbound list, refreshList is called with
			// true and no filter-refresh extra is read here.
			boolean isNeedRefresh = intent.getBooleanExtra(
					"KEY_ISNEED_REFRESH", false);
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(
					FlightListFragment.getListTag(true));
			if (null != fragment && fragment instanceof FlightListFragment) {
				((FlightListFragment) fragment).setNeedRefresh(isNeedRefresh);
				((FlightListFragment) fragment).refreshList(true);
			}
		}
	}
}
