/*
 * Hosts the outbound flight list fragment, registered under FlightListFragment.getListTag(false),
 * and forwards events to it. Results from other screens are routed by request code either to that
 * fragment or to an AddLowPriceFragment found by its class name. Each branch looks its target up
 * by tag again and does nothing if the target is absent. The back key goes first to a visible
 * filter panel, then to the list. New intents, including the one the return list sends back,
 * trigger a list refresh.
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
 * 国内机票列表页
 *
 */
public class FlightListActivity extends CtripServerActivity {

	/** 机票列表Fragment **/
	private FlightListFragment listFragment;

	/** 初始化 **/
	private void initFragment() {
		// The fragment receives the activity's savedInstanceState field (the intent's extras) as its
		// arguments; after recreation the restored fragment is kept.
		this.setContentView(R.layout.activity_single_fragment);
		listFragment = (FlightListFragment) getSupportFragmentManager().findFragmentByTag(FlightListFragment.getListTag(false));
		if (listFragment == null) {
			listFragment = new FlightListFragment();
			listFragment.setArguments(savedInstanceState);
			// Every list lookup in this class uses the same tag, so the fragment must be added
			// under it or results, back presses and new intents will not reach it.
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(),
					listFragment, FlightListFragment.getListTag(false));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The base class sees every result first; only RESULT_OK results are routed below, so a
		// cancelled screen changes nothing here.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				//机票管家添加结果回调
				case 123:
					if (null != getSupportFragmentManager()) {
						String currentTag = FlightListFragment.getListTag(false);
						Fragment fragment = getSupportFragmentManager()
								.findFragmentByTag(currentTag);
						if (fragment != null
								&& fragment instanceof FlightListFragment) {
							// A missing extra yields -1 and skips the update; 0 maps to not
							// followed and any positive value to followed, e.g. state 1 gives
							// updateFollowState(true).
							int state = data.getIntExtra("mIsFlightListAddSuccess", -1);
							if (state > -1) {
								boolean isSucess = state > 0;
								((FlightListFragment) fragment).updateFollowState(isSucess);
							}
						}
					}
					break;
				//添加机票管家机票信息
				case 4097:
					if (null != getSupportFragmentManager()) {
						// The low-price form is found by its class name as tag; the picked city is
						// forwarded only when the extra is present.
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
				case 4168:
					{
						// This local shadows the field; the refresh flag is set before
						// refreshList(false) is called, so the reload runs with the flag already
						// on.
						Fragment listFragment = getSupportFragmentManager().findFragmentByTag(
								FlightListFragment.getListTag(false));

						if (listFragment != null && listFragment instanceof FlightListFragment) {
							((FlightListFragment) listFragment).setNeedRefresh(true);
							((FlightListFragment) listFragment).refreshList(false);
						}
					}
					break;
				// 机票管家更新关注状态
				case 4178:
					Fragment currentFragment =
						getSupportFragmentManager().findFragmentByTag(FlightListFragment.getListTag(false));
					if (currentFragment != null
							&& currentFragment instanceof FlightListFragment) {
						// A missing flag reads as false, so an absent extra reports the flight as
						// not followed.
						boolean isAttention = data.getBooleanExtra(
								"flight_update_follow_flag", false);
						((FlightListFragment) currentFragment)
								.updateFollowState(isAttention);
					}
					break;
				//机票管家单程日期选择回调
				case 12292:
					if (null != getSupportFragmentManager()) {
						Fragment fragment = getSupportFragmentManager()
								.findFragmentByTag(FlightListFragment.getListTag(false));
						if (fragment != null && fragment instanceof FlightListFragment) {
							// The single date is forwarded only when the extra is present.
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
							// Both depart and arrive dates must be present; if either is missing,
							// neither is forwarded.
							Calendar departCalendar =
								(Calendar) data.getSerializableExtra("key_calendar_depart_date");
							Calendar arriveCalendar =
								(Calendar) data.getSerializableExtra("key_calendar_arrive_date");
							if (null != departCalendar && null != arriveCalendar) {
								((AddLowPriceFragment) (Object) fragment).onDateSelected(departCalendar, arriveCalendar);
							}
						}
					}
					break;
				//机票管家登陆回调
				case 16385:
					if (null != getSupportFragmentManager()) {
						String currentTag = FlightListFragment.getListTag(false);
						Fragment fragment = getSupportFragmentManager()
								.findFragmentByTag(currentTag);
						if (fragment != null
								&& fragment instanceof FlightListFragment) {
							// The tag is passed through as is, null included when the extra is
							// absent.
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
			if (null != getSupportFragmentManager()) {
				Fragment fragment = getSupportFragmentManager()
						.findFragmentByTag(FlightFilterFragment.class.getName());
				// A visible filter panel is closed and the key consumed, so the list never sees
				// that press.
				if (fragment != null
						&& fragment instanceof FlightFilterFragment
						&& fragment.isVisible()) {
					((FlightFilterFragment) fragment).dismissFilter();
					return true;
				} else {
					Fragment currentFragment = getSupportFragmentManager()
							.findFragmentByTag(FlightListFragment.getListTag(false));
					if (currentFragment != null
							&& currentFragment instanceof FlightListFragment
							&& currentFragment.isVisible()) {
						((FlightListFragment) currentFragment).onBackKeyDown();
						// This branch and the fall-through both end in the default back handling;
						// isFinishable only decides whether onFinish runs before it.
						if (((FlightListFragment) currentFragment).isFinishable()) {
							((FlightListFragment) currentFragment).onFinish();
							return super.onKeyDown(keyCode, event);
						}
					}
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// Missing flags read as false; FlightListActivityForReturn brings this activity back
			// with KEY_FILTER_REFRESH set to true.
			boolean isNeedRefresh = intent.getBooleanExtra(
					"KEY_ISNEED_REFRESH", false);
			boolean filterRefresh = intent.getBooleanExtra(
					"KEY_FILTER_REFRESH", false);
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(
					FlightListFragment.getListTag(false));
			// refreshList(false) runs even when isNeedRefresh is false, and setFilterRefresh is
			// only called with true, so this method never clears the filter-refresh state.
			if (null != fragment && fragment instanceof FlightListFragment) {
				((FlightListFragment) fragment).setNeedRefresh(isNeedRefresh);
				((FlightListFragment) fragment).refreshList(false);
                if (filterRefresh) {
                    ((FlightListFragment) fragment).setFilterRefresh(filterRefresh);
                }
			}
		}
	}
}
