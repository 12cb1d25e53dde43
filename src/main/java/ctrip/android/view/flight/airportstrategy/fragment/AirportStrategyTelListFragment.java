/*
 * Lists the airport's service phone numbers with their location, and places a call when a row is
 * tapped. onCreateView sets up the view data, turns tabs off, and installs both the adapter and
 * the click listener before the parent builds the view. The adapter and the click listener index
 * the same cacheBean.servicePhoneViewModelList, so a clicked position always maps to the row that
 * is drawn there.
 */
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
import ctrip.business.airportInfo.model.FlightAirportSvrPhoneInformationModel;
import ctrip.foundation.util.StringUtil;

/**
 * 机场电话列表：机场的各类服务电话和所在位置，点一行拨打。
 */
public class AirportStrategyTelListFragment extends AirportStrategyBaseListFragment {

    public static AirportStrategyTelListFragment newInstance(Bundle bundle) {
        AirportStrategyTelListFragment fragment = new AirportStrategyTelListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_airport_tel";
        // the screen's view data is the airport's cache bean handed over by the strategy tab
        if (mViewData == null && getActivity() instanceof CtripBaseActivityV2) {
            // Only filled from the host activity when no view data was supplied, so a value passed
            // in earlier wins.
            mViewData = ((CtripBaseActivityV2) getActivity()).mViewData;
        }
        tabsEnabled = false;
        listAdapter = telAdapter;
        // Created before super.onCreateView so the parent can attach it while building the list.
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FlightAirportSvrPhoneInformationModel info = cacheBean.servicePhoneViewModelList.get(position);
                // Taps are ignored when they come in quick succession, when the row has no phone
                // number, or when the host is not a CtripBaseActivityV2. Because of these checks a
                // call is never started from a plain host.
                if (ClickUtil.isFastDoubleClick() || StringUtil.emptyOrNull(info.phone) || !(getActivity() instanceof CtripBaseActivityV2)) {
                    return;
                }
                // Logged only after every guard has passed, so the count reflects calls that were
                // actually placed.
                CtripActionLogUtil.logCode("c_phonecall");
                ErrorDialogHelper.makeCall(info.phone, true, getActivity());
            }
        };
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void resetFilterValues() {
        super.resetFilterValues();
        // Runs the parent's reset, then shows a fixed title because there is nothing to filter on.
        selectedFilterText = getString(R.string.flight_airport_strategy_tel);
    }

    private final BaseAdapter telAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Reports zero rows until cacheBean is present; the other adapter methods read the
            // list without a null check.
            return cacheBean == null ? 0 : cacheBean.servicePhoneViewModelList.size();
        }

        @Override
        public Object getItem(int position) {
            return cacheBean.servicePhoneViewModelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reuses the recycled row and inflates the built-in two-line layout only when none
                // is given.
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            // The upper text is the phone type and number joined by two spaces; the lower text is
            // where the service is located.
            FlightAirportSvrPhoneInformationModel info = cacheBean.servicePhoneViewModelList.get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.phoneType + "  " + info.phone);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(info.position);
            return convertView;
        }
    };
}
