/*
 * Feeds the terminal-list base with airline data: each terminal holds domestic and international
 * airlines under two tabs whose labels are set here. Each row shows the airline name, then the
 * counter position and phone. A row click dials that phone after guards against fast taps, a
 * missing number or an unsuitable host activity.
 */
package ctrip.android.view.flight.airportstrategy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.airportInfo.model.FlightAirlineInformationModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.inland.model.AirlineViewModel;

import java.util.List;

/**
 * 航空公司列表：按航站楼筛选，国内/国际两栏，显示各航空公司的柜台位置和电话，点一行拨打其电话。
 */
public class AirportStrategyCompanyListFragment extends AirportStrategyTerminalListFragment<AirlineViewModel, FlightAirlineInformationModel> {

    public static AirportStrategyCompanyListFragment newInstance(Bundle bundle) {
        AirportStrategyCompanyListFragment fragment = new AirportStrategyCompanyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView, as in the bus list, so the base view picks up the page
        // code and listener.
        PageCode = "flight_airport_company";
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up before the guards, so position must still index
                // getCurrentLines().
                FlightAirlineInformationModel info = getCurrentLines().get(position);
                // No call on a fast double tap, when the airline has no phone, or when the host is
                // not a CtripBaseActivityV2.
                if (ClickUtil.isFastDoubleClick() || StringUtil.emptyOrNull(info.airlinePhone) || !(getActivity() instanceof CtripBaseActivityV2)) {
                    return;
                }
                // Logged only after the guards pass, so it counts attempted calls.
                CtripActionLogUtil.logCode("c_phonecall");
                ErrorDialogHelper.makeCall(info.airlinePhone, true, getActivity());
            }
        };
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void resetFilterValues() {
        // super runs first, so the two tab labels set here replace any the base class sets.
        super.resetFilterValues();
        firstTabLabel = getString(R.string.flight_airport_strategy_inland);
        secondTabLabel = getString(R.string.flight_airport_strategy_inter);
    }

    @Override
    protected List<AirlineViewModel> getTerminals() {
        return cacheBean.airlineViewModelList;
    }

    @Override
    protected String getTerminalName(AirlineViewModel terminal) {
        return terminal.terminalName;
    }

    @Override
    protected boolean isDefaultTerminal(AirlineViewModel terminal) {
        return terminal.isDefault;
    }

    /** 所选航站楼的国内（第一栏）或国际（第二栏）航空公司 */
    @Override
    protected List<FlightAirlineInformationModel> getLines(AirlineViewModel terminal, boolean firstTab) {
        return firstTab ? terminal.inlandAirlineInfoList : terminal.interAirlineInfoList;
    }

    @Override
    protected String[] getRowTexts(FlightAirlineInformationModel airline) {
        // The second text joins counter position and phone with two spaces.
        return new String[] {airline.airlineName, airline.airportTerminalPosition + "  " + airline.airlinePhone};
    }

    @Override
    protected int getEmptyFilterTextRes() {
        return R.string.flight_airport_strategy_company;
    }
}
