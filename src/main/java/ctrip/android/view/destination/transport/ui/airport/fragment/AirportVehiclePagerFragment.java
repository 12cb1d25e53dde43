/*
 * Shows the ways to travel from one airport terminal, picked from the TransportViewModel terminal
 * list in the arguments. onCreate resolves the terminal from the index argument. onViewCreated
 * binds the title bar, pager, tab indicator and loading view, then calls loadData, which sends a
 * bus search for the current poi and terminal ids. Any non-null response gets a fresh
 * AirportVehiclePagerAdapter, which turns it into vehicle pages. With more than one terminal,
 * tapping the title opens a custom dialog, and choosing a different terminal in the dropdown from
 * getCustomerView switches the ids and reloads.
 */
package ctrip.android.view.destination.transport.ui.airport.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.transport.model.TransportViewModel;
import ctrip.android.view.destination.transport.ui.airport.util.AirportDisplayUtil;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.CtripTabPageIndicator;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.DropdownItemClickListener2;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.districtEx.DistrictAirportBusSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

public class AirportVehiclePagerFragment extends GSBaseFragment implements
		OnClickListener,DialogButtonListener{

	public static AirportVehiclePagerFragment newInstance(TransportViewModel viewModel, int index) {
		AirportVehiclePagerFragment fragment = new AirportVehiclePagerFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("KEY_VALUE", viewModel);
		bundle.putInt("KEY_ID", index);
		fragment.setArguments(bundle);
		return fragment;
	}

	ViewPager viewPager;
	TextView nameTextView;
	CtripTabPageIndicator tabIndicator;
	FrameLayout4Loading loadingView;
	TransportViewModel viewModel;
	int currentPoiId;
	/**
	 * Index into viewModel.terminalList of the terminal shown. It is -1 until onCreate reads
	 * KEY_ID.
	 */
	int selectedIndex = -1;
	/**
	 * The terminal id goes with currentPoiId into every search, and currentTerminalName is the
	 * title text.
	 */
	int currentTerminalId;
	String currentTerminalName;
	AirportVehiclePagerAdapter pagerAdapter;
	/**
	 * Size of terminalList. It decides whether the title opens the terminal dialog and whether the
	 * title keeps its drawables.
	 */
	private int terminalCount;

	final void loadData() {
		loadingView.showLoading();
		ModuleManager.getTransportSender().sendDistrictAirportBusSearch(
				new DataEvent<DistrictAirportBusSearchResponse>() {

					@Override
					public void onSuccess(DistrictAirportBusSearchResponse response) {
						// A null response changes nothing here, so the loading view keeps whatever
						// state showLoading set.
						if (response != null) { // if get data
							// Each successful load builds a new adapter, dropping the pages of the
							// terminal loaded before.
							pagerAdapter = new AirportVehiclePagerAdapter(
									AirportVehiclePagerFragment.this,
									getFragmentManager());
							// The adapter goes on the pager before setResponse, which looks it up
							// through viewPager.getAdapter() to notify it.
							viewPager.setAdapter(pagerAdapter);
							tabIndicator.setViewPager(viewPager, 0);
							pagerAdapter.setResponse(response);
							// The title responds to taps only after a successful load.
							nameTextView
									.setOnClickListener(AirportVehiclePagerFragment.this);
							// The loading view is hidden right away, with no delay.
							loadingView.hideLoading();
						}
					}

					@Override
					public void onFail(int errno, ResponseModel resp) {
						// The refresh listener set in onViewCreated reloads from this error state.
						loadingView.showError(errno);
					}

				}, currentPoiId, currentTerminalId);
	}

	public View getCustomerView(final String tag){
			return AirportDisplayUtil.createTerminalDropdown(viewModel, "选择航站楼",
					selectedIndex, new DropdownItemClickListener2() {
						@Override
						public void onItemSelected(int id, Object data) {
							// The dialog is removed by its tag before the check, so it closes even
							// when the shown terminal is chosen again.
							FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), tag);
	                        // Choosing the current terminal skips the reload.
	                        if (id != selectedIndex) {
	                            currentPoiId = viewModel.terminalList.get(id).poiId;
	                            currentTerminalId = viewModel.terminalList.get(id).terminalId;
	                            currentTerminalName = viewModel.terminalList.get(id).terminalName;
	                            nameTextView.setText(currentTerminalName);
	                            selectedIndex = id;
	                            loadData();
	                        }
						}
					});
	}

	@Override
	public void onClick(View v) {
		// Taps that Checker reports as fast double-clicks are ignored.
		if(!Checker.isFastDoubleClick()){
			switch (v.getId()) {
				case R.id.titlebar_back:
					goBack();
					break;
				case R.id.titlebar_title:
	                ClickTracker.logClick("c_change");
	                // With a single terminal there is nothing to switch to, so no dialog opens.
	                if (terminalCount > 1) {
	                    CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
	                            "tag_airpotVehicleList");
	                    builder.setTag("tag_airpotVehicleList");
	                    CtripDialogExchangeModel dialogExchangeModel = builder.creat();
	                    DialogHelper2.showDialog(getFragmentManager(), dialogExchangeModel, this,
	                            (CtripBaseActivityV2) getActivity());
	                }
				default:
					
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments the index stays -1, the ids 0 and the name null.
		if (bundle != null) {
			viewModel = (TransportViewModel) bundle
					.getSerializable("KEY_VALUE");
			selectedIndex = bundle.getInt("KEY_ID");
			// KEY_ID has to be a valid index into terminalList, or get throws.
			currentPoiId = viewModel.terminalList.get(selectedIndex).poiId;
			currentTerminalId = viewModel.terminalList.get(selectedIndex).terminalId;
			currentTerminalName = viewModel.terminalList.get(selectedIndex).terminalName;
			terminalCount = viewModel.terminalList.size();
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates with a themed context and no parent instead of using the given inflater and
		// container.
		return LayoutInflater.from(
				new ContextThemeWrapper(getActivity(),
						R.style.transparent_container_fragment_stytle))
				.inflate(R.layout.transport_pager_view, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		PageCode = "airport_details_traffic";
		view.findViewById(R.id.titlebar_back).setOnClickListener(this);
		nameTextView = (TextView) view.findViewById(R.id.titlebar_title);
		nameTextView.setText(currentTerminalName);
		// With one terminal, the title's compound drawables are cleared.
		if (terminalCount == 1) {
            nameTextView.setCompoundDrawables(null, null, null, null);
        }

		viewPager = (ViewPager) view.findViewById(R.id.transport_View_Pager);
		// Pages up to two positions from the current one stay created instead of being rebuilt
		// when swiped back to.
		viewPager.setOffscreenPageLimit(2);
		tabIndicator = (CtripTabPageIndicator) view
				.findViewById(R.id.transport_View_Pager_Indicator);
		tabIndicator.setInitCtripTabPageIndicator(false);
		loadingView = (FrameLayout4Loading) view
				.findViewById(R.id.layout_loading);
		loadingView.setRefreashClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// loadData shows the loading state itself as well.
				loadingView.showLoading();

				loadData();

			}
		});
		// The first load runs only once all views used by its callbacks have been bound.
		loadData();
	}

}
