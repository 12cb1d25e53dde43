/*
 * Shows a flat list of taxi rows from the cache bean, with no direction tabs and no terminal
 * choice. onCreateView prepares the view data, turns tabs off and installs the adapter before the
 * parent builds the view. The adapter reads cacheBean.taxiViewModelList on every call, so the rows
 * always match the bean's current contents when the list redraws.
 */
package ctrip.android.view.flight.airportstrategy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.R;
import ctrip.business.airportInfo.model.FlightTaxiInformationModel;

/**
 * 机场打车：从机场到各城区的距离和参考车费。
 */
public class AirportStrategyTaxiFragment extends AirportStrategyBaseListFragment {

    public static AirportStrategyTaxiFragment newInstance(Bundle bundle) {
        AirportStrategyTaxiFragment fragment = new AirportStrategyTaxiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_airport_taxi";
        // the screen's view data is the airport's cache bean handed over by the strategy tab
        if (mViewData == null && getActivity() instanceof CtripBaseActivityV2) {
            // Only filled from the host activity when the fragment was not given view data
            // already, so a value set earlier is kept.
            mViewData = ((CtripBaseActivityV2) getActivity()).mViewData;
        }
        // Both switches are set before delegating, because the parent builds the list from them
        // inside super.onCreateView.
        tabsEnabled = false;
        listAdapter = taxiAdapter;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void resetFilterValues() {
        // Runs the parent's reset first, then replaces the filter text with a fixed label because
        // this screen offers no filter choice.
        super.resetFilterValues();
        selectedFilterText = getString(R.string.flight_airport_strategy_taxi);
    }

    private final BaseAdapter taxiAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // While cacheBean is null the count is zero, so getItem and getView are never asked
            // for a row and their unguarded bean reads are not reached.
            return cacheBean == null ? 0 : cacheBean.taxiViewModelList.size();
        }

        @Override
        public Object getItem(int position) {
            return cacheBean.taxiViewModelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as is; the built-in two-line layout is inflated only
                // when there is nothing to recycle.
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            // The upper text is the district; the lower text joins distance and price with two
            // spaces.
            FlightTaxiInformationModel info = cacheBean.taxiViewModelList.get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.districtName);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(info.distanceDesc + "  " + info.priceDesc);
            return convertView;
        }
    };
}
