/*
 * Shows a flight list in its apply-list mode and sends results from other screens to the right
 * fragment. Every handler finds its fragment by tag through the support fragment manager. Results
 * for the list use FlightListFragment.getListTag(false), and results for the add-low-price form
 * use the AddLowPriceFragment class name. The back key first closes a visible filter panel.
 * Otherwise it hands the list's follow flag back to the caller as the result. New intents
 * delivered to this activity only set refresh flags on the list, which the fragment then acts on.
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
import ctrip.android.view.flight.inland.fragment.FlightListFragment.FlightListType;
import ctrip.android.view.myctrip.fragment.AddLowPriceFragment;
import ctrip.business.viewmodel.CityModel;

import java.util.Calendar;

/**
 * 机票申请列表页Activity
 *
 */
public class FlightApplyListActivity extends CtripServerActivity {

    private FlightListFragment listFragment;

    /**
     * 显示列表fragemnt
     */
    private void showListFragment() {
        setContentView(2130903273);
        listFragment = new FlightListFragment();
        Bundle bundle = savedInstanceState;
        // The list type argument is written into the activity's inherited savedInstanceState
        // field, not into the onCreate parameter, and that bundle becomes the fragment's
        // arguments.
        bundle.putSerializable("flight_list_type", FlightListType.APPLYFLIGHTLIST);
        listFragment.setArguments(bundle);
        // The fragment is added only when no fragment with the list tag exists yet, so a list that
        // the fragment manager restored is not added twice. The fresh instance built above is then
        // simply not attached.
        if (null != getSupportFragmentManager() && null == getSupportFragmentManager().findFragmentByTag(FlightListFragment.getListTag(false))) {
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), listFragment, FlightListFragment.getListTag(false));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is ignored unless the result is RESULT_OK, so a cancelled child
        // screen changes nothing here.
        if (RESULT_OK == resultCode) {
            switch ((requestCode)) {
                case 123: {
                    // 添加结果回传列表页
                    if (null != getSupportFragmentManager()) {
                        String tag = FlightListFragment.getListTag(false);
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                        if (null != fragment && fragment instanceof FlightListFragment) {
                            // The default of -1 means the extra was absent, and then the follow
                            // state is left alone. A value of 0 calls updateFollowState(false),
                            // and a value of 1 or more calls updateFollowState(true).
                            int isAdd = data.getIntExtra("mIsFlightListAddSuccess", -1);
                            if (isAdd > -1) {
                                ((FlightListFragment) fragment).updateFollowState(isAdd > 0);
                            }
                        }
                    }
                    break;
                }

                case 12292: {
                    // 日历选择单日期后更新列表页
                    if (null != getSupportFragmentManager()) {
                        String tag = FlightListFragment.getListTag(false);
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                        if (null != fragment && fragment instanceof FlightListFragment) {
                            // A missing date extra gives null, and the list is then not told to
                            // change its date.
                            Calendar calendar = (Calendar) data.getSerializableExtra("key_calendar_single_date");
                            if (calendar != null) {
                                ((FlightListFragment) fragment).onDateSelected(calendar);
                            }
                        }
                    }
                    break;
                }
                case 16385: {
                    // 登录返回后通知列表页
                    if (null != getSupportFragmentManager()) {
                        String tag = FlightListFragment.getListTag(false);
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                        if (null != fragment && fragment instanceof FlightListFragment) {
                            // The string goes to the fragment without a null check, so an absent
                            // extra reaches onLoginResult as null.
                            String passengerName = data.getStringExtra("login fragment tag");
                            ((FlightListFragment) fragment).onLoginResult(passengerName);
                        }
                    }
                    break;
                }
                case 4097: {
                    // 城市选择后更新新建页
                    if (null != getSupportFragmentManager()) {
                        // This case and 12293 target the add-low-price fragment, found by its
                        // class name, instead of the list.
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AddLowPriceFragment.class.getName());
                        if (null != fragment && fragment instanceof AddLowPriceFragment) {
                            CityModel city = (CityModel) data.getSerializableExtra("key_city_data");
                            if (null != city) {
                                ((AddLowPriceFragment) fragment).onCitySelected(city);
                            }
                        }
                    }
                    break;
                }
                case 12293: {
                    // 出发、返回日期选择后更新新建页
                    if (null != getSupportFragmentManager()) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AddLowPriceFragment.class.getName());
                        if (null != fragment && fragment instanceof AddLowPriceFragment) {
                            Calendar date = (Calendar) data.getSerializableExtra("key_calendar_depart_date");
                            Calendar returnDate = (Calendar) data.getSerializableExtra("key_calendar_arrive_date");
                            // Both dates are required. If either extra is missing, the form keeps
                            // its current dates.
                            if (null != date && null != returnDate) {
                                ((AddLowPriceFragment) fragment).onDateSelected(date, returnDate);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showListFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open filter panel consumes the back key first, so the list stays on
        // screen.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (null != getSupportFragmentManager()) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
                if (null != fragment && fragment instanceof FlightFilterFragment && fragment.isVisible()) {
                    ((FlightFilterFragment) fragment).dismissFilter();
                    return true;
                }
            }

            // The follow flag is stored as an OK result before the key goes to the superclass, so
            // the screen that launched this one receives it.
            FlightListFragment fragment = (FlightListFragment) getSupportFragmentManager().findFragmentByTag(FlightListFragment.getListTag(false));
            if (null != fragment) {
                Intent intent = new Intent();
                intent.putExtra("flight_update_follow_flag", fragment.getFollowFlag());
                this.setResult(RESULT_OK, intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // Both flags default to false when their extras are absent.
            boolean isRefresh = intent.getBooleanExtra("KEY_ISNEED_REFRESH", false);
            boolean isFilterSave = intent.getBooleanExtra("KEY_FILTER_REFRESH", false);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightListFragment.getListTag(false));
            if (null != fragment && fragment instanceof FlightListFragment) {
                ((FlightListFragment) fragment).setNeedRefresh(isRefresh);
                ((FlightListFragment) fragment).setResetFlag(false);
                // The filter flag is only ever set to true here, so a later intent without the
                // extra never clears an earlier request.
                if (isFilterSave) {
                    ((FlightListFragment) fragment).setFilterRefresh(isFilterSave);
                }
            }
        }
    }

}
