package ctrip.android.view.flight.airportstrategy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.business.airportInfo.model.FlightBusInformationModel;
import ctrip.sender.flight.inland.model.BusViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 机场巴士列表：按航站楼筛选，两个方向（去机场/去市区）的班车，点一行打开班车详情。
 */
public class AirportStrategyBusListFragment extends AirportStrategyBaseListFragment {

    public static AirportStrategyBusListFragment newInstance(Bundle bundle) {
        AirportStrategyBusListFragment fragment = new AirportStrategyBusListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_airport_bus";
        // the screen's view data is the airport's cache bean handed over by the strategy tab
        if (mViewData == null && getActivity() instanceof CtripBaseActivityV2) {
            mViewData = ((CtripBaseActivityV2) getActivity()).mViewData;
        }
        listAdapter = busAdapter;
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FlightBusInformationModel info = getCurrentLines().get(position);
                Bundle arguments = new Bundle();
                arguments.putSerializable("mBusDetailModel", info);
                AirportStrategyBusDetailFragment detailFragment = AirportStrategyBusDetailFragment.newInstance(arguments);
                FragmentTransactionHelper.addFragment(getFragmentManager(), detailFragment, detailFragment.getTagName());
            }
        };
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void resetFilterValues() {
        firstTabLabel = getString(R.string.flight_airport_strategy_to_airport);
        secondTabLabel = getString(R.string.flight_airport_strategy_to_city);
        filterOptions.clear();
        selectedFilterIndex = 0;
        for (int i = 0; i < cacheBean.busViewModelList.size(); i++) {
            BusViewModel busViewModel = cacheBean.busViewModelList.get(i);
            filterOptions.add(busViewModel.terminalName);
            if (busViewModel.isDefault) {
                selectedFilterIndex = i;
            }
        }
        selectedFilterText = getDefaultFilterText();
    }

    @Override
    protected String getDefaultFilterText() {
        if (selectedFilterIndex >= 0 && selectedFilterIndex < filterOptions.size()) {
            return filterOptions.get(selectedFilterIndex);
        }
        return getString(R.string.flight_airport_strategy_bus);
    }

    /** 所选航站楼、所选方向的班车 */
    final List<FlightBusInformationModel> getCurrentLines() {
        if (cacheBean == null || selectedFilterIndex < 0 || selectedFilterIndex >= cacheBean.busViewModelList.size()) {
            return new ArrayList<FlightBusInformationModel>();
        }
        BusViewModel busViewModel = cacheBean.busViewModelList.get(selectedFilterIndex);
        return showingGoDirection ? busViewModel.toTerminalBusInfoList : busViewModel.toCityBusInfoList;
    }

    private final BaseAdapter busAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return getCurrentLines().size();
        }

        @Override
        public Object getItem(int position) {
            return getCurrentLines().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            FlightBusInformationModel info = getCurrentLines().get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.busName);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(
                    parent.getContext().getString(R.string.flight_airport_strategy_line_fmt, info.beginStation, info.endStation));
            return convertView;
        }
    };
}
