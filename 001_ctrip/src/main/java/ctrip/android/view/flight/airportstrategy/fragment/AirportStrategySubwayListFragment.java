package ctrip.android.view.flight.airportstrategy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.R;
import ctrip.business.airportInfo.model.FlightSubwayInformationModel;
import ctrip.sender.flight.inland.model.SubwayViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 机场地铁列表：按航站楼筛选，两个方向（去机场/去市区）的地铁线路。
 */
public class AirportStrategySubwayListFragment extends AirportStrategyBaseListFragment {

    public static AirportStrategySubwayListFragment newInstance(Bundle bundle) {
        AirportStrategySubwayListFragment fragment = new AirportStrategySubwayListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_airport_subway";
        // the screen's view data is the airport's cache bean handed over by the strategy tab
        if (mViewData == null && getActivity() instanceof CtripBaseActivityV2) {
            mViewData = ((CtripBaseActivityV2) getActivity()).mViewData;
        }
        listAdapter = subwayAdapter;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void resetFilterValues() {
        firstTabLabel = getString(R.string.flight_airport_strategy_to_airport);
        secondTabLabel = getString(R.string.flight_airport_strategy_to_city);
        filterOptions.clear();
        selectedFilterIndex = 0;
        for (int i = 0; i < cacheBean.subwayViewModelList.size(); i++) {
            SubwayViewModel subwayViewModel = cacheBean.subwayViewModelList.get(i);
            filterOptions.add(subwayViewModel.terminalName);
            if (subwayViewModel.isDefault) {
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
        return getString(R.string.flight_airport_strategy_subway);
    }

    /** 所选航站楼、所选方向的地铁线路 */
    final List<FlightSubwayInformationModel> getCurrentLines() {
        if (cacheBean == null || selectedFilterIndex < 0 || selectedFilterIndex >= cacheBean.subwayViewModelList.size()) {
            return new ArrayList<FlightSubwayInformationModel>();
        }
        SubwayViewModel subwayViewModel = cacheBean.subwayViewModelList.get(selectedFilterIndex);
        return showingGoDirection ? subwayViewModel.toTerminalSubwayInfoList : subwayViewModel.toCitySubwayInfoList;
    }

    private final BaseAdapter subwayAdapter = new BaseAdapter() {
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
            FlightSubwayInformationModel info = getCurrentLines().get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.subwayName);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(
                    parent.getContext().getString(R.string.flight_airport_strategy_line_fmt, info.beginStation, info.endStation));
            return convertView;
        }
    };
}
