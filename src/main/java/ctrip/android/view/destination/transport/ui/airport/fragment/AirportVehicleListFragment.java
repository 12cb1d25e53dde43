/*
 * Shows one list of transport options for the single AirportVehicleViewModel passed in the
 * arguments. onCreate reads the model, and onViewCreated finds the pinnable list and picks a
 * builder and adapter by vehicle type. Bus and metro share BusListBuilder and BusListAdapter,
 * while taxi uses TaxiListBuilder and TaxiListAdapter. Only the bus adapter is kept in a field, so
 * onResume refreshes bus and metro lists only.
 */
package ctrip.android.view.destination.transport.ui.airport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.transport.ui.airport.adapter.BusListAdapter;
import ctrip.android.view.destination.transport.ui.airport.adapter.TaxiListAdapter;
import ctrip.android.view.destination.transport.ui.airport.builder.BusListBuilder;
import ctrip.android.view.destination.transport.ui.airport.builder.TaxiListBuilder;
import ctrip.android.view.destination.transport.ui.airport.util.AirportVehicleViewModel;
import ctrip.android.view.destination.transport.ui.airport.util.VehicleType;
import ctrip.android.view.destination.widget.PinnableListView;

import java.util.List;

public class AirportVehicleListFragment extends GSBaseFragment {

	public static AirportVehicleListFragment newInstance(
			AirportVehicleViewModel mViewModel) {
		AirportVehicleListFragment fragment = new AirportVehicleListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("KEY_VALUE", mViewModel);
		fragment.setArguments(bundle);
		return fragment;
	}

	private AirportVehicleViewModel viewModel;

	private List<BusListBuilder> busList;
	private List<TaxiListBuilder> taxiList;
	private BusListAdapter listAdapter;
	private PinnableListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the container's layout params are not applied.
		return inflater.inflate(
				R.layout.transport_goin_layout_traffic_list_dpos, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// listAdapter stays null before the view exists and for taxi lists, so those resumes skip
		// the refresh.
		if (listAdapter != null)

			listAdapter.refresh();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (PinnableListView) view
				.findViewById(R.id.transport_back_buslist);
		listView.setShadowVisible(false);

		// viewModel comes from onCreate. Without arguments it is null and this line throws a
		// NullPointerException.
		showListForType(viewModel.mVehicleType);
	}

	private void showListForType(VehicleType type) {
		switch (type) {
			case BUS:
			case METRO:
				// BUS and METRO fall through to the same bus builder and adapter, and the adapter
				// is kept for onResume.
				busList = new BusListBuilder().buildList(viewModel);
				listAdapter = new BusListAdapter(this.getActivity(), busList);
				listView.setAdapter(listAdapter);
				break;
            case TAXI:
                taxiList = new TaxiListBuilder().buildList(viewModel);
                // The taxi adapter is not stored, so it is never refreshed on resume.
                listView.setAdapter(new TaxiListAdapter(this.getActivity(), taxiList));
                break;
			// Any vehicle type other than BUS, METRO or TAXI throws IllegalStateException.
			default:
				throw new IllegalStateException(
						"sorry!!this is illegal vechielc type...");
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null)
			viewModel = (AirportVehicleViewModel) bundle
					.getSerializable("KEY_VALUE");
	}
}
