/*
 * Feeds the shared terminal-list base with bus data: it supplies the cached terminals, picks each
 * terminal's two direction lists, and turns a bus line into two row texts. Through these
 * overridden hooks the base class gets its data. This class itself only sets the page code and the
 * row-click listener before the base builds the view.
 */
package ctrip.android.view.flight.airportstrategy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.business.airportInfo.model.FlightBusInformationModel;
import ctrip.sender.flight.inland.model.BusViewModel;

import java.util.List;

/**
 * 机场巴士列表：按航站楼筛选，两个方向（去机场/去市区）的班车，点一行打开班车详情。
 */
public class AirportStrategyBusListFragment extends AirportStrategyTerminalListFragment<BusViewModel, FlightBusInformationModel> {

    public static AirportStrategyBusListFragment newInstance(Bundle bundle) {
        AirportStrategyBusListFragment fragment = new AirportStrategyBusListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both fields are set before super.onCreateView so they are in place when the base view is
        // built.
        PageCode = "flight_airport_bus";
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes getCurrentLines() directly, so the rows must keep that list's
                // order.
                FlightBusInformationModel info = getCurrentLines().get(position);
                Bundle arguments = new Bundle();
                // The line goes in as a Serializable under "mBusDetailModel"; the detail fragment
                // must read the same key.
                arguments.putSerializable("mBusDetailModel", info);
                AirportStrategyBusDetailFragment detailFragment = AirportStrategyBusDetailFragment.newInstance(arguments);
                FragmentTransactionHelper.addFragment(getFragmentManager(), detailFragment, detailFragment.getTagName());
            }
        };
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected List<BusViewModel> getTerminals() {
        return cacheBean.busViewModelList;
    }

    @Override
    protected String getTerminalName(BusViewModel terminal) {
        return terminal.terminalName;
    }

    @Override
    protected boolean isDefaultTerminal(BusViewModel terminal) {
        return terminal.isDefault;
    }

    @Override
    protected List<FlightBusInformationModel> getLines(BusViewModel terminal, boolean toTerminal) {
        // true picks lines heading to the terminal, false lines heading to the city.
        return toTerminal ? terminal.toTerminalBusInfoList : terminal.toCityBusInfoList;
    }

    @Override
    protected String[] getRowTexts(FlightBusInformationModel line) {
        // The second text fills the begin and end stations into the line format string.
        return new String[] {line.busName, getString(R.string.flight_airport_strategy_line_fmt, line.beginStation, line.endStation)};
    }

    @Override
    protected int getEmptyFilterTextRes() {
        return R.string.flight_airport_strategy_bus;
    }
}
