/*
 * Pages one map card fragment per order, letting the state pager save and rebuild pages. It also
 * remembers the last fragment made for each position so callers can reach it through getFragment.
 */
package ctrip.android.view.schedule.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import ctrip.android.view.schedule.fragment.OpenInterceptable;
import ctrip.android.view.schedule.fragment.ScheduleMapCardFragment;
import ctrip.business.basic.model.TravelOrderInformationModel;

import java.util.List;

public class ScheduleMapPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter{
    private List<TravelOrderInformationModel> orders;
    private OpenInterceptable callback;
    private SparseArray<Fragment> fragments;
    private boolean enabled;
    public ScheduleMapPagerAdapter(FragmentManager fm,List<TravelOrderInformationModel> ops, OpenInterceptable callback, boolean enabled){
        super(fm);
        this.callback = callback;
        this.orders = ops;
        this.enabled = enabled;
        // Sized from the orders list, so the constructor needs a non-null list even though
        // getCount allows null.
        fragments = new SparseArray<Fragment>(this.orders.size());
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: every page is rebuilt when the data changes
        return -2;
    }
    @Override
    public Fragment getItem(int pos) {
        // A new fragment is created each time the pager asks, replacing any earlier entry for that
        // position.
        ScheduleMapCardFragment mapFragment = ScheduleMapCardFragment.newInstance(orders.get(pos),callback, enabled);
        fragments.put(pos, mapFragment);
        return mapFragment;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }
    public Fragment getFragment(int pos){
        // Returns null for a position whose page has not been built yet. Entries are only
        // replaced, never removed here, so a page the pager has discarded may still be returned.
        Fragment frag = fragments.get(pos);
        return frag;
    }
}
