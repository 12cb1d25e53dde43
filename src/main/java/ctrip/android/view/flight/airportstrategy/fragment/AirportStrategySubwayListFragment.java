/*
 * Supplies subway data to the shared terminal-filtered list: the parent takes the terminal list
 * from the cache bean, labels each terminal for the filter, picks the flagged default, then asks
 * for that terminal's lines in the direction of the visible tab and shows each line as two texts.
 * Only the data mapping lives here; filtering, tabs and the adapter are inherited.
 */
package ctrip.android.view.flight.airportstrategy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.view.R;
import ctrip.business.airportInfo.model.FlightSubwayInformationModel;
import ctrip.sender.flight.inland.model.SubwayViewModel;

import java.util.List;

/**
 * 机场地铁列表：按航站楼筛选，两个方向（去机场/去市区）的地铁线路。
 */
public class AirportStrategySubwayListFragment extends AirportStrategyTerminalListFragment<SubwayViewModel, FlightSubwayInformationModel> {

    public static AirportStrategySubwayListFragment newInstance(Bundle bundle) {
        AirportStrategySubwayListFragment fragment = new AirportStrategySubwayListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PageCode is set before delegating, so it is already in place while the parent builds the
        // view.
        PageCode = "flight_airport_subway";
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected List<SubwayViewModel> getTerminals() {
        // Returns the cache bean's own list reference, so any change to that list shows up in the
        // filter and rows on the next reset or redraw.
        return cacheBean.subwayViewModelList;
    }

    @Override
    protected String getTerminalName(SubwayViewModel terminal) {
        return terminal.terminalName;
    }

    @Override
    protected boolean isDefaultTerminal(SubwayViewModel terminal) {
        // When several terminals are flagged, the parent's resetFilterValues keeps the last
        // flagged one.
        return terminal.isDefault;
    }

    @Override
    protected List<FlightSubwayInformationModel> getLines(SubwayViewModel terminal, boolean toTerminal) {
        // The parent passes showingGoDirection here, so the first tab gets the to-terminal lines
        // and the second tab gets the to-city lines.
        return toTerminal ? terminal.toTerminalSubwayInfoList : terminal.toCitySubwayInfoList;
    }

    @Override
    protected String[] getRowTexts(FlightSubwayInformationModel line) {
        // Index 0 fills the upper text and index 1 the lower, so the array must hold exactly these
        // two entries in this order.
        return new String[] {line.subwayName, getString(R.string.flight_airport_strategy_line_fmt, line.beginStation, line.endStation)};
    }

    @Override
    protected int getEmptyFilterTextRes() {
        // Used only when the selected index is outside the filter options, for example when the
        // terminal list is empty.
        return R.string.flight_airport_strategy_subway;
    }
}
