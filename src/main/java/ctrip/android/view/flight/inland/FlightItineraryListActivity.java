/*
 * Hosts the flight list fragment in itinerary mode and forwards results from other screens either
 * to it or to an AddLowPriceFragment. onCreate builds the list fragment. For each request code,
 * onActivityResult finds the target fragment by tag and passes on the returned extras. onKeyDown
 * closes a visible filter before normal back handling, and onNewIntent applies refresh flags when
 * the activity is brought back to the top.
 */
package ctrip.android.view.flight.inland;

import ctrip.android.view.R;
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

public class FlightItineraryListActivity extends CtripServerActivity {

    /**
     * A new instance is created on every initFragment call, but it is added only when no fragment
     * with the list tag is already present.
     */
    private FlightListFragment listFragment;


    /**
     * Builds the list fragment with the itinerary list type in its arguments, then adds it under
     * the non-round-trip list tag.
     */
    private void initFragment() {
        setContentView(R.layout.my_flight_list_main);
        listFragment = new FlightListFragment();
        // the list type goes into the state bundle inherited from the base activity
        savedInstanceState.putSerializable("flight_list_type", FlightListFragment.FlightListType.ITINERARYFLIGHTLIST);
        listFragment.setArguments(savedInstanceState);
        // After recreation the manager already holds a restored list fragment, so the new instance
        // is not added, and the later lookups by tag reach the restored one.
        if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentByTag(FlightListFragment.getListTag(false)) == null) {
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), listFragment, FlightListFragment.getListTag(false));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result code is ignored for every request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Passes the login fragment tag returned by the login screen to the list fragment.
                case 16385:
                    if (getSupportFragmentManager() != null) {
                        String tag = FlightListFragment.getListTag(false);
                        android.support.v4.app.Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                        if (fragment != null && fragment instanceof FlightListFragment) {
                            String loginFragmentTag;
                            loginFragmentTag = data.getStringExtra("login fragment tag");
                            ((FlightListFragment) fragment).onLoginResult(loginFragmentTag);
                        }
                    }
                    break;
                // A returned city goes to the low-price fragment, but only when that fragment
                // exists and the city extra is present.
                case 4097:
                    if (getSupportFragmentManager() != null) {
                        String addLowPriceTag = AddLowPriceFragment.class.getName();
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(addLowPriceTag);
                        if (fragment != null && fragment instanceof AddLowPriceFragment) {
                            CityModel model = (CityModel) data.getSerializableExtra("key_city_data");
                            if (model != null) {
                                ((AddLowPriceFragment) fragment).onCitySelected(model);
                            }
                        }
                    }

                    break;
                // Both the depart and the arrive date must be present before the low-price
                // fragment is updated.
                case 12293:
                    if (getSupportFragmentManager() != null) {
                        String addLowPriceTag = AddLowPriceFragment.class.getName();
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(addLowPriceTag);
                        if (fragment != null && fragment instanceof AddLowPriceFragment) {
                            Calendar departDate = (Calendar) data.getSerializableExtra("key_calendar_depart_date");
                            Calendar returnDate = (Calendar) data.getSerializableExtra("key_calendar_arrive_date");
                            if (departDate != null && returnDate != null) {
                                ((AddLowPriceFragment) fragment).onDateSelected(departDate, returnDate);
                            }
                        }
                    }

                    break;
                // A single returned date is passed to the list fragment.
                case 12292:
                    if (getSupportFragmentManager() != null) {
                        String listTag = FlightListFragment.getListTag(false);
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(listTag);
                        if (fragment != null && fragment instanceof FlightListFragment) {
                            Calendar date = (Calendar) data.getSerializableExtra("key_calendar_single_date");
                            if (date != null) {
                                ((FlightListFragment) fragment).onDateSelected(date);
                            }
                        }
                    }

                    break;
                // The add-success extra defaults to -1, which is ignored. A positive value means
                // added and 0 means not added; for example 1 updates the follow state to true and
                // 0 to false.
                case 123:
                    if (getSupportFragmentManager() != null) {
                        String listTag = FlightListFragment.getListTag(false);
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(listTag);
                        if (fragment != null && fragment instanceof FlightListFragment) {
                            int isSuccess = data.getIntExtra("mIsFlightListAddSuccess", -1);
                            if (isSuccess > -1) {
                                boolean isAdded = false;
                                if (isSuccess > 0) {
                                    isAdded = true;
                                } else {
                                    isAdded = false;
                                }
                                ((FlightListFragment) fragment).updateFollowState(isAdded);
                            }
                        }
                    }
                    break;
                // Marks the list to reload from the top, without keeping the scroll position, the
                // next time it refreshes.
                case 4168:
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getListTag(false));
                    if (fragment != null && fragment instanceof FlightListFragment) {
                        ((FlightListFragment) fragment).setNeedRefresh(true);
                        ((FlightListFragment) fragment).setKeepPosition(false);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    /**
     * While the filter fragment is visible, back dismisses the filter and consumes the key;
     * otherwise default back handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (getSupportFragmentManager() != null) {
                Fragment filterFragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
                if (filterFragment != null && filterFragment instanceof FlightFilterFragment && filterFragment.isVisible()) {
                    ((FlightFilterFragment) filterFragment).dismissFilter();
                    return true;
                }

            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Applied when the activity is brought back to the front with a new intent. A missing
     * KEY_ISNEED_REFRESH counts as false, keep-position is always reset, and the filter refresh is
     * set only when KEY_FILTER_REFRESH is true.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean hasFilterData = intent.getBooleanExtra("KEY_ISNEED_REFRESH", false);
            boolean applyFilterRequest = intent.getBooleanExtra("KEY_FILTER_REFRESH", false);
            Fragment f = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getListTag(false));
            if (f != null && f instanceof FlightListFragment) {
                ((FlightListFragment) f).setNeedRefresh(hasFilterData);
                ((FlightListFragment) f).setKeepPosition(false);
                if (applyFilterRequest) {
                    ((FlightListFragment) f).setFilterRefresh(applyFilterRequest);
                }
            }
        }
    }
}
