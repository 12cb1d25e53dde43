/*
 * Shows one airline list in a plain ListView built in code. newInstance stores either the overseas
 * or the domestic list from the response in the arguments, onCreate reads it back and
 * onViewCreated binds it to the adapter. A tap looks up the airline by its position in that same
 * list and passes its telephone to the phone-call helper.
 */
package ctrip.android.view.destination.transport.ui.airport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.transport.ui.airport.adapter.AirportContactAdapter;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.DistrictAirportAirlineSearchResponse;
import ctrip.business.districtEx.model.DistrictAirportAirlineItemModel;

import java.util.ArrayList;

/**
 * One tab of the airline pager: the domestic or the overseas airlines of a terminal, with their
 * counters; a tap on an airline that has a telephone calls it.
 */
public class AirportCompanyListFragment extends GSBaseFragment {

	private static final String KEY_VALUE = "KEY_VALUE";
	private static final String KEY_OVERSEAS = "KEY_OVERSEAS";

	public static AirportCompanyListFragment newInstance(DistrictAirportAirlineSearchResponse response, boolean overseas) {
		AirportCompanyListFragment fragment = new AirportCompanyListFragment();
		Bundle bundle = new Bundle();
		// Only the chosen list goes into the arguments, not the whole response.
		bundle.putSerializable(KEY_VALUE, overseas ? response.overSeasAirlineList : response.inChinaAirlineList);
		bundle.putBoolean(KEY_OVERSEAS, overseas);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Starts empty, so a missing argument gives an empty list rather than null.
	 */
	private ArrayList<DistrictAirportAirlineItemModel> airlineList = new ArrayList<DistrictAirportAirlineItemModel>();
	/** The list made in onCreateView (the view handed to onViewCreated is the support library's wrapper). */
	private ListView listView;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// The list is replaced only when the argument is present; otherwise the empty default
		// stays.
		if (bundle != null && bundle.getSerializable(KEY_VALUE) != null) {
			airlineList = (ArrayList<DistrictAirportAirlineItemModel>) bundle.getSerializable(KEY_VALUE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new ListView(getActivity());
		listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return listView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView.setAdapter(new AirportContactAdapter(airlineList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// A quick second tap is dropped before it is logged or dialled.
				if (Checker.isFastDoubleClick()) {
					return;
				}
				// The position indexes airlineList directly; the adapter shows the same list, so
				// rows and entries line up.
				DistrictAirportAirlineItemModel airline = airlineList.get(position);
				ClickTracker.logClick("c_call");
				ErrorDialogHelper.callPhone(airline.telePhone, true, getActivity());
			}
		});
	}
}
