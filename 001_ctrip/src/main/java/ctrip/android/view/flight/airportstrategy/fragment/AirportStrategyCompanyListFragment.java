package ctrip.android.view.flight.airportstrategy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.airportInfo.model.FlightAirlineInformationModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.inland.model.AirlineViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 航空公司列表：按航站楼筛选，国内/国际两栏，显示各航空公司的柜台位置和电话，点一行拨打其电话。
 */
public class AirportStrategyCompanyListFragment extends AirportStrategyBaseListFragment {

    public static AirportStrategyCompanyListFragment newInstance(Bundle bundle) {
        AirportStrategyCompanyListFragment fragment = new AirportStrategyCompanyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_airport_company";
        // the screen's view data is the airport's cache bean handed over by the strategy tab
        if (mViewData == null && getActivity() instanceof CtripBaseActivityV2) {
            mViewData = ((CtripBaseActivityV2) getActivity()).mViewData;
        }
        listAdapter = companyAdapter;
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FlightAirlineInformationModel info = getCurrentAirlines().get(position);
                if (ClickUtil.isFastDoubleClick() || StringUtil.emptyOrNull(info.airlinePhone) || !(getActivity() instanceof CtripBaseActivityV2)) {
                    return;
                }
                CtripActionLogUtil.logCode("c_phonecall");
                ErrorDialogHelper.makeCall(info.airlinePhone, true, getActivity());
            }
        };
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void resetFilterValues() {
        firstTabLabel = getString(R.string.flight_airport_strategy_inland);
        secondTabLabel = getString(R.string.flight_airport_strategy_inter);
        filterOptions.clear();
        selectedFilterIndex = 0;
        for (int i = 0; i < cacheBean.airlineViewModelList.size(); i++) {
            AirlineViewModel airlineViewModel = cacheBean.airlineViewModelList.get(i);
            filterOptions.add(airlineViewModel.terminalName);
            if (airlineViewModel.isDefault) {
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
        return getString(R.string.flight_airport_strategy_company);
    }

    /** 所选航站楼的国内（第一栏）或国际（第二栏）航空公司 */
    final List<FlightAirlineInformationModel> getCurrentAirlines() {
        if (cacheBean == null || selectedFilterIndex < 0 || selectedFilterIndex >= cacheBean.airlineViewModelList.size()) {
            return new ArrayList<FlightAirlineInformationModel>();
        }
        AirlineViewModel airlineViewModel = cacheBean.airlineViewModelList.get(selectedFilterIndex);
        return showingGoDirection ? airlineViewModel.inlandAirlineInfoList : airlineViewModel.interAirlineInfoList;
    }

    private final BaseAdapter companyAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return getCurrentAirlines().size();
        }

        @Override
        public Object getItem(int position) {
            return getCurrentAirlines().get(position);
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
            FlightAirlineInformationModel info = getCurrentAirlines().get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.airlineName);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(info.airportTerminalPosition + "  " + info.airlinePhone);
            return convertView;
        }
    };
}
