/*
 * Shows the service telephone list of one airport terminal, loaded from the transport sender for
 * the poi and terminal ids passed through newInstance. The ids are read in onCreate and the views
 * are found in onViewCreated. loadData runs there and again from the loading view's refresh
 * action, and its result chooses between the list, an empty state and an error. A tapped row's
 * number is passed to the phone-call helper.
 */
package ctrip.android.view.destination.transport.ui.airport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.transport.ui.airport.adapter.AirportContactAdapter;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.districtEx.DistrictAirportTelePhoneSearchResponse;
import ctrip.business.districtEx.model.DistrictAirportTelePhoneItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * The service telephones of one airport terminal; a tap on a row calls its number.
 */
public class AirportCallServiceFragment extends GSBaseFragment {

	/**
	 * Argument keys for the two ids; newInstance writes them and onCreate reads them.
	 */
	private static final String KEY_POI_ID = "KEY_POI_ID";
	private static final String KEY_TERMINAL_ID = "KEY_TERMINAL_ID";

	public static AirportCallServiceFragment newInstance(int poiId, int terminalId) {
		AirportCallServiceFragment fragment = new AirportCallServiceFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_POI_ID, poiId);
		bundle.putInt(KEY_TERMINAL_ID, terminalId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Both stay 0 when the fragment has no arguments, and are then sent as 0.
	 */
	int poiId;
	int terminalId;
	ListView listView;
	FrameLayout4Loading loadingView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			poiId = bundle.getInt(KEY_POI_ID);
			terminalId = bundle.getInt(KEY_TERMINAL_ID);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent; the fragment manager attaches the returned view.
		return inflater.inflate(R.layout.gs_airport_call_service_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		PageCode = "airport_details_call";
		view.findViewById(R.id.titlebar_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		((TextView) view.findViewById(R.id.titlebar_title)).setText("机场服务电话");
		listView = (ListView) view.findViewById(R.id.airport_call_service_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// A second tap soon after the first is dropped before any logging, so a quick
				// double tap neither logs nor calls twice.
				if (Checker.isFastDoubleClick()) {
					return;
				}
				ClickTracker.logClick("c_call");
				// The adapter's item is cast to the telephone model, so the adapter must hold
				// those models.
				DistrictAirportTelePhoneItemModel item = (DistrictAirportTelePhoneItemModel) parent.getAdapter().getItem(position);
				ErrorDialogHelper.callPhone(item.telePhone, true, getActivity());
			}
		});
		loadingView = (FrameLayout4Loading) view.findViewById(R.id.layout_loading);
		loadingView.setRefreashClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData();
			}
		});
		loadData();
	}

	final void loadData() {
		// The loading state shows first and stays until a callback replaces it.
		loadingView.showLoading();
		ModuleManager.getTransportSender().sendDistrictAirportTelePhoneSearch(
				new DataEvent<DistrictAirportTelePhoneSearchResponse>() {
					@Override
					public void onSuccess(DistrictAirportTelePhoneSearchResponse response) {
						// Callbacks can arrive after the fragment is detached; getActivity() is
						// then null and the reply is dropped.
						if (getActivity() == null) {
							return;
						}
						// A null reply or an empty serviceList shows the no-data state; the
						// adapter is set only when there are entries.
						if (response != null && !response.serviceList.isEmpty()) {
							listView.setAdapter(new AirportContactAdapter(response.serviceList, getActivity()));
							loadingView.hideLoading();
						} else {
							loadingView.showNoData();
						}
					}

					@Override
					public void onFail(int errno, ResponseModel resp) {
						if (getActivity() == null) {
							return;
						}
						// The error state receives the error number; its refresh action calls
						// loadData again.
						loadingView.showError(errno);
					}
				}, poiId, terminalId);
	}
}
