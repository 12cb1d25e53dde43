/*
 * Builds one or two airline-list pages for a view pager from a single airline search response, one
 * page for each non-empty list, with the inChinaAirlineList page first when both lists have
 * entries. setResponse stores the response and then tells the owning fragment's pager and tab
 * indicator to refresh, so that getCount, getItem and getPageTitle are all worked out again from
 * the same response.
 */
package ctrip.android.view.destination.transport.ui.airport.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ctrip.business.districtEx.DistrictAirportAirlineSearchResponse;

class AirportCompanyPagerAdapter extends FragmentStatePagerAdapter {

    private DistrictAirportAirlineSearchResponse response;
    final AirportCompanyPagerFragment fragment;

    public AirportCompanyPagerAdapter(AirportCompanyPagerFragment AirportCompanyPagerFragment, FragmentManager fm) {
        super(fm);
        this.fragment = AirportCompanyPagerFragment;
    }

    @Override
    public Fragment getItem(int pos) {
        // With one page, the flag passed to newInstance is true only when inChinaAirlineList is
        // empty. With two pages, position 0 gets false and position 1 gets true. Flag true always
        // lines up with the page that getPageTitle names "国际航空".
        return getCount() == 1 ? (response.inChinaAirlineList.isEmpty() ?
                AirportCompanyListFragment.newInstance(response, true) : AirportCompanyListFragment.newInstance(response, false))
                : (pos == 0 ? AirportCompanyListFragment.newInstance(response, false) :
                AirportCompanyListFragment.newInstance(response, true));
    }

    @Override
    public int getCount() {
        int count = 0;
        if (response != null){
            // Example: both lists non-empty gives 1 + 1 = 2, and only overSeasAirlineList
            // non-empty gives 0 + 1 = 1. Before setResponse the response is null, so the count is
            // 0.
            count = (response.inChinaAirlineList.isEmpty() ? 0 : 1) + (response.overSeasAirlineList.isEmpty() ? 0 : 1);
        }
        return count;
    }

    public void setResponse(DistrictAirportAirlineSearchResponse response) {
        this.response = response;
        // This runs after the assignment so that the refresh reads the new response. It needs the
        // fragment's pager to already hold an adapter.
        fragment.viewPager.getAdapter().notifyDataSetChanged();
        fragment.tabIndicator.notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        // Same branching as getItem, so each title matches the flag of its page.
        return getCount() == 1 ? (response.inChinaAirlineList.isEmpty() ? "国际航空" : "国内航空"): (pos == 0 ? "国内航空" : "国际航空");
    }
}
