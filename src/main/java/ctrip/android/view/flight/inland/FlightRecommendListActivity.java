/*
 * Hosts the flight list fragment under the tag FlightListFragment.getListTag(false) and forwards
 * results, back presses and new intents to it. onActivityResult acts only on RESULT_OK and
 * dispatches on the request code to either the list fragment or an AddLowPriceFragment found by
 * its class name, each time checking the fragment type and the needed extras. The back key first
 * dismisses a visible filter, then an open popup. Otherwise it records the list's follow flag as
 * this activity's result before the default handling. A new intent passes refresh flags to the
 * existing list instead of rebuilding it.
 */
package ctrip.android.view.flight.inland;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.view.flight.inland.fragment.FlightListFragment;
import ctrip.android.view.myctrip.fragment.AddLowPriceFragment;
import ctrip.business.viewmodel.CityModel;

import java.util.Calendar;

public class FlightRecommendListActivity extends CtripServerActivity {
	private FlightListFragment listFragment;

	private void initFragment()
	{
		setContentView(2130903273);

		listFragment = new FlightListFragment();

		listFragment.setArguments(savedInstanceState);

		// The fragment is added only when none with the list tag is present, so a manager that
		// already holds one keeps it.
		if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentByTag(FlightListFragment.getListTag(false)) == null)
		{
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(),
					listFragment, FlightListFragment.getListTag(false));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or any other result codes fall through with no effect.
		switch (resultCode) {
			case RESULT_OK:
				switch (requestCode) {
					case 123:
						if (getSupportFragmentManager() != null)
						{
							String tag = FlightListFragment.getListTag(false);
							Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
							if (fragment != null && (fragment instanceof FlightListFragment)) {
								// -1 means the extra was absent and nothing changes. Any positive
								// value counts as followed and 0 as not followed: 2 gives true, 0
								// gives false.
								int isAddSuccess = data.getIntExtra("mIsFlightListAddSuccess", -1);
								if (isAddSuccess > -1) {
									boolean isSuccess = false;
									if (isAddSuccess > 0) {
										isSuccess = true;
									}
									((FlightListFragment)fragment).updateFollowState(isSuccess);
								}
							}
						}
						break;
					// Both dates are required; if either is missing, the low-price fragment is not
					// updated.
					case 12293:
						if (getSupportFragmentManager() != null)
						{
							Fragment fragment1 = getSupportFragmentManager().
									findFragmentByTag(AddLowPriceFragment.class.getName());
							if (fragment1 != null && fragment1 instanceof AddLowPriceFragment) {
								Calendar departCalendar = (Calendar)data.getSerializableExtra("key_calendar_depart_date");
								Calendar arriveCalendar = (Calendar)data.getSerializableExtra("key_calendar_arrive_date");
								if (departCalendar != null && arriveCalendar != null) {
									((AddLowPriceFragment) fragment1).onDateSelected(departCalendar, arriveCalendar);
								}
							}
						}
						break;
					// A single picked date goes to the list fragment, only when the calendar extra
					// exists.
					case 12292:
						if (getSupportFragmentManager() != null)
						{
							String tag4 = FlightListFragment.getListTag(false);
							Fragment fragment4 = getSupportFragmentManager().findFragmentByTag(tag4);

							if (fragment4 != null && fragment4 instanceof FlightListFragment) {
								Calendar calendar = (Calendar)data.getSerializableExtra("key_calendar_single_date");
								if (calendar != null) {
									((FlightListFragment)fragment4).onDateSelected(calendar);
								}
							}
						}
						break;
					// A picked city is handed to the low-price fragment; a missing city extra is
					// ignored.
					case 4097:
						if (getSupportFragmentManager() != null)
						{
							Fragment fragment3 = getSupportFragmentManager().
									findFragmentByTag(AddLowPriceFragment.class.getName());
							if (fragment3 != null && fragment3 instanceof AddLowPriceFragment) {
								CityModel cityModel = (CityModel)data.getSerializableExtra("key_city_data");
								if (cityModel != null) {
									((AddLowPriceFragment) fragment3).onCitySelected(cityModel);
								}
							}
						}
						break;
					// The login tag extra is forwarded as is, even when it is absent and therefore
					// null.
					case 16385:
						if (getSupportFragmentManager() != null)
						{
							String tag = FlightListFragment.getListTag(false);
							Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
							if (fragment != null && fragment instanceof FlightListFragment) {
								String tab =  data.getStringExtra("login fragment tag");

								((FlightListFragment)fragment)
										.onLoginResult(tab);
							}
						}

						break;
					// Unlike the other cases, a missing follow flag defaults to false, so the list
					// is then marked as not followed.
					case 4178:
						String tag2 = FlightListFragment.getListTag(false);
						Fragment fragment2 = getSupportFragmentManager().findFragmentByTag(tag2);
						if (fragment2 != null && fragment2 instanceof FlightListFragment) {
							boolean isFollowed = data.getBooleanExtra("flight_update_follow_flag", false);
							((FlightListFragment)fragment2).updateFollowState(isFollowed);
						}
						break;
				}
				break;
			default:
				break;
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
			if (getSupportFragmentManager() != null)
			{
				Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
				if (fragment != null && fragment instanceof FlightFilterFragment && fragment.isVisible())
				{
					((FlightFilterFragment) fragment).dismissFilter();
					return true;
				} else {
					Fragment fragment2 = getSupportFragmentManager().
							findFragmentByTag(FlightListFragment.getListTag(false));
					if (fragment2 != null && fragment2 instanceof FlightListFragment && fragment2.isVisible()) {
						// An open popup is dismissed and the key is consumed, so the activity
						// stays open.
						if (((FlightListFragment) fragment2).isPopupShowing()) {
							((FlightListFragment) fragment2).dismissPopup();
							return true;
						}
						// The result is set before super.onKeyDown so that, when default back
						// handling finishes the activity, the caller receives the current follow
						// flag. It uses the same key that case 4178 reads.
						Intent intent = new Intent();
						intent.putExtra("flight_update_follow_flag", ((FlightListFragment) fragment2).getFollowFlag());
						setResult(RESULT_OK, intent);
					}
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Both flags default to false when the extras are missing.
		if (intent != null) {
			boolean isNeedRefresh = intent.getBooleanExtra("KEY_ISNEED_REFRESH", false);
			boolean isFilterNeedRefresh = intent.getBooleanExtra("KEY_FILTER_REFRESH", false);

			Fragment fragment = getSupportFragmentManager().
					findFragmentByTag(FlightListFragment.getListTag(false));
			if (fragment != null && fragment instanceof FlightListFragment) {
				((FlightListFragment)fragment).setNeedRefresh(isNeedRefresh);
				((FlightListFragment)fragment).setResetFlag(false);
				// The filter flag is only ever set here, never cleared, so a false value leaves an
				// earlier true in place.
				if (isFilterNeedRefresh) {

					((FlightListFragment)fragment).setFilterRefresh(isFilterNeedRefresh);
				}
			}
		}
	}
}
