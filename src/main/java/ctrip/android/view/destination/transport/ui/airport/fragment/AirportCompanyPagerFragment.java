/*
 * Shows the airlines serving one airport terminal, chosen from the TransportViewModel terminal
 * list passed in the arguments. onCreate resolves the terminal from the index argument.
 * onViewCreated binds the title bar, loading view, pager and tab indicator, then makes the first
 * loadData call. loadData requests the airline search for the current poi and terminal ids. On a
 * response with any airline, it installs a fresh AirportCompanyPagerAdapter. With more than one
 * terminal, tapping the title opens a custom dialog, and picking a different terminal in the
 * dropdown built by getCustomerView updates the current ids and reloads.
 */
package ctrip.android.view.destination.transport.ui.airport.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import ctrip.business.districtEx.DistrictAirportAirlineSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

public class AirportCompanyPagerFragment extends GSBaseFragment implements
		OnClickListener,DialogButtonListener {

	public static AirportCompanyPagerFragment newInstance(
			TransportViewModel viewModel,int index) {
		AirportCompanyPagerFragment fragment = new AirportCompanyPagerFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("KEY_VALUE", viewModel);
		bundle.putInt("KEY_ID", index);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Index into viewModel.terminalList of the terminal now shown. It stays -1 only until onCreate
	 * reads KEY_ID.
	 */
	int selectedIndex = -1;
	TransportViewModel viewModel;
	ViewPager viewPager;
	TextView nameTextView;
	CtripTabPageIndicator tabIndicator;
	FrameLayout4Loading loadingView;
	/**
	 * The current poi id, terminal id and name. loadData sends the two ids with each request, and
	 * the name appears in the title.
	 */
	int currentPoiId;
	int currentTerminalId;
	String currentTerminalName;
	protected AirportCompanyPagerAdapter pagerAdapter;
	/**
	 * Size of terminalList. Above 1, the title opens the terminal switcher. At 1, the title loses
	 * its drawables and no dialog opens.
	 */
	private int terminalCount;

	final void loadData() {
		loadingView.showLoading();
		ModuleManager.getTransportSender().sendDistrictAirportAirlineSearch(
				new DataEvent<DistrictAirportAirlineSearchResponse>() {
					@Override
					public void onSuccess(
                            DistrictAirportAirlineSearchResponse response) {
						// A response whose two lists are both empty is handled like a null one and
						// shows the no-data state. So the adapter only receives responses that
						// give it one or two pages.
						if ((response != null) && (!response.inChinaAirlineList.isEmpty() || !response.overSeasAirlineList.isEmpty())) {
							// Each successful load creates a new adapter, replacing the pages of
							// the terminal loaded before.
							pagerAdapter = new AirportCompanyPagerAdapter(
									AirportCompanyPagerFragment.this,
									getFragmentManager());
							// The pager must have its adapter before setResponse, which reaches it
							// through viewPager.getAdapter() to notify it.
							viewPager.setAdapter(pagerAdapter);
							tabIndicator.setViewPager(viewPager, 0);
							pagerAdapter.setResponse(response);
							// The loading view is not hidden here. The handler hides it when the
							// delayed second message arrives.
							handler.obtainMessage(1).sendToTarget();
							// The title becomes clickable only after the first successful load.
							nameTextView.setOnClickListener(AirportCompanyPagerFragment.this);
						} else { 
							loadingView.showNoData();
						}
					}

					@Override
					public void onFail(int errno, ResponseModel resp) {
						// The refresh listener set in onViewCreated retries from this error state.
						loadingView.showError(errno);
					}

				}, currentPoiId, currentTerminalId);
	}

	// message 1 schedules a delayed message that hides the loading view
	@SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Any message other than 1, which here means the delayed 2, ends in hideLoading.
			if (msg.what == 1)
				handler.sendEmptyMessageDelayed(2, 300);
			else
				loadingView.hideLoading();

		}

	};

	public View getCustomerView(final String tag) {
		return AirportDisplayUtil.createTerminalDropdown(viewModel, "选择航空公司",
				selectedIndex, new DropdownItemClickListener2() {
					@Override
					public void onItemSelected(int id, Object data) {
						// The dialog is removed by its tag first, so it closes even when the
						// current terminal is picked again.
						FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), tag);
	                    // Picking the terminal already shown does not reload.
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
		// Clicks that Checker flags as fast double-clicks are dropped.
		if(!Checker.isFastDoubleClick()){
			switch (v.getId()) {
				case R.id.titlebar_back:
					goBack();
					break;
				case R.id.titlebar_title:
	                ClickTracker.logClick("c_change");
	                if (terminalCount > 1) {
	                    CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
	                            "tag_airpotCompanyList");
	                    builder.setTag("tag_airpotCompanyList");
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
		// Without arguments the fields keep their defaults: index -1, ids 0 and a null name.
		if (bundle != null) {
			viewModel = (TransportViewModel) bundle
					.getSerializable("KEY_VALUE");
			selectedIndex = bundle.getInt("KEY_ID");
			// KEY_ID must be a valid index into terminalList, or get throws.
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
		// Inflates through a themed context with no parent, so the given inflater and container go
		// unused.
		return LayoutInflater.from(
				new ContextThemeWrapper(getActivity(),
						R.style.transparent_container_fragment_stytle))
				.inflate(R.layout.transport_pager_view, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		PageCode = "airport_details_airline";
		view.findViewById(R.id.titlebar_back).setOnClickListener(this);
		nameTextView = (TextView) view.findViewById(R.id.titlebar_title);
		nameTextView.setText(currentTerminalName);
        if (terminalCount == 1) {
            // With one terminal, clears the title's compound drawables, in line with onClick
            // opening no dialog in that case.
            nameTextView.setCompoundDrawables(null, null, null, null);
        }
		loadingView = (FrameLayout4Loading) view
				.findViewById(R.id.layout_loading);
		loadingView.setRefreashClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						loadingView.showLoading();
						loadData();
					
					}
				});
		viewPager = (ViewPager) view.findViewById(R.id.transport_View_Pager);
		tabIndicator = (CtripTabPageIndicator) view
				.findViewById(R.id.transport_View_Pager_Indicator);
		tabIndicator.setInitCtripTabPageIndicator(false);
		// The first load starts only after every view that its callbacks touch has been bound.
		loadData();
	}

}
