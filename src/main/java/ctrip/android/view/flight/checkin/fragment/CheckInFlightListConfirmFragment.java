/*
 * Shows the check-in sequence list held in the page's view data and lets the user pick one entry
 * to start check-in. onCreateView takes the cache bean from mViewData and wires up the list and
 * the loading layout. A refresh sends a new sequence search whose result reaches loadingCallback
 * through the loading layout, which then copies the bean's list and redraws it. Tapping an entry
 * stores it as the selected model and sends a choose request aimed at the seat selection activity.
 * The retry and dial buttons, and a dialog's positive button, lead to a refresh or a service phone
 * call.
 */
package ctrip.android.view.flight.checkin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.R;
import ctrip.android.view.flight.checkin.CheckInSeatSelectActivity;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.sender.flight.checkin.bean.FlightCheckInSequenceListCacheBean;
import ctrip.sender.flight.checkin.model.FlightCheckInSequenceViewModel;
import ctrip.sender.flight.checkin.sender.FlightCheckInChooseSender;
import ctrip.sender.flight.checkin.sender.FlightCheckInSequenceListSender;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;

public class CheckInFlightListConfirmFragment extends CtripServiceFragment implements
	View.OnClickListener,  DialogButtonListener3{

	private ListView listView;
	private CheckInFlightListAdapter adapter;
	private CtripLoadingLayout loadingLayout;
	FlightCheckInSequenceListCacheBean cacheBean;
	
	/**
	 * Only the loading layout is registered, so requests made with this fragment report through
	 * it, and the token is ignored. Before onCreateView runs, loadingLayout is still null, so a
	 * null entry would be added.
	 */
	@Override
	public ArrayList<ServerInterface> getServerInterfaces(String token) {
		ArrayList<ServerInterface> serverInterfacess = new ArrayList<ServerInterface>();
		serverInterfacess.add(loadingLayout);
		return serverInterfacess;
	}

	/**
	 * Receives the outcome of requests bound to loadingLayout. A failure shows the error dialog
	 * for the response, success rebuilds the list, and a cancel leaves the screen as it is.
	 */
	private LoadingCallback loadingCallback = new LoadingCallback() {
		@Override
		public void onFail(String tag, ResponseModel responseModel,
				boolean isFromCache) {
			DialogHelper2.showErrorDialog(responseModel,
					CheckInFlightListConfirmFragment.this, null, false);
		}
		
		@Override
		public void onSuccess(String tag, ResponseModel responseModel,
				boolean isFromCache) {
			refreshList();
		}
		
		@Override
		public void onCancel(String tag, ResponseModel responseModel) {
			
		}
	};

	/**
	 * Holds a snapshot of the bean's sequence list. refreshList replaces the whole reference
	 * rather than changing the list, so code that reads it must fetch the field again after a
	 * refresh.
	 */
	ArrayList<FlightCheckInSequenceViewModel> viewModels = new ArrayList<FlightCheckInSequenceViewModel>();

	/**
	 * Copies the list so that later changes to cacheBean.sequenceList do not alter the snapshot.
	 * An empty result switches the loading layout to its no-data view, and the adapter is notified
	 * in both cases.
	 */
	final void refreshList() {
		viewModels = new ArrayList<FlightCheckInSequenceViewModel>(cacheBean.sequenceList);
		
		if (viewModels.size() == 0) {
			loadingLayout.showNoDataView();
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {
		// Two view ids share each action, and each action logs its code before acting.
		switch (view.getId()) {
			case R.id.btn_refresh:
			case R.id.flight_refreash:
				CtripActionLogUtil.logCode("c_retry");
				sendRefreshSearch();

				break;
			case R.id.btn_dail:
			case R.id.flight_dail:
				CtripActionLogUtil.logCode("c_phonecall");
				ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(), true,
						(CtripBaseActivityV2) getActivity());

				break;
			default:
				break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		// With no view data the method returns null, so no list, loading layout or adapter is
		// created and those fields stay null.
		PageCode = "flight_checkin_noctrip";
		View rootView = inflater.inflate(
				R.layout.flight_checkin_flight_list_noctrip_activity, null);
		if (mViewData == null) {
			rootView = null;
		} else {
			cacheBean = (FlightCheckInSequenceListCacheBean) mViewData;
			listView = (ListView) rootView.findViewById(R.id.list_view);
			listView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					CtripActionLogUtil.logCode("c_item");
					// The clicked position indexes cacheBean.sequenceList directly, not
					// viewModels, so both must be in the same order.
					cacheBean.selectedCheckInSequenceViewModel = cacheBean.sequenceList.get(position);
					sendCheckInChoose();
				}
			});
			loadingLayout = (CtripLoadingLayout) rootView
					.findViewById(R.id.flight_checkinflightlist_loading);
			loadingLayout.setCallBackListener(loadingCallback);
			loadingLayout.setRefreashClickListener(this);
			loadingLayout.setDailClickListener(this);
			adapter = new CheckInFlightListAdapter(this);
			listView.setAdapter(adapter);

		}

		return rootView;
	}
	
	final void sendCheckInChoose() {
		// Returns at once when detached, because the request below needs the host activity.
		if(this.getActivity() == null ) {
			return;
		}
		
		FlightCheckInChooseCacheBean checkInChooseCacheBean = new FlightCheckInChooseCacheBean();
		// The new choose bean is registered under the page tag before sending, so the next page
		// can find the same instance that the request fills.
		cacheBean.saveViewData(PageTagConstant.flightCheckInSequenceList_flightCheckInChoose_flightCheckInSequenceListToCheckInChoose, checkInChooseCacheBean);
		
		// The chosen entry's passenger name and ticket number are copied into the shared passenger
		// model, which is then passed to the sender.
		cacheBean.passengerInfoViewModel.passengerName = cacheBean.selectedCheckInSequenceViewModel.passengerName;
		cacheBean.passengerInfoViewModel.ticketNumber = cacheBean.selectedCheckInSequenceViewModel.ticketNo;
		
		//==========================选定某一个旅客开始值机===================
		SenderResultModel resultModel = FlightCheckInChooseSender.getInstance().sendCheckInCraftMapSearch(checkInChooseCacheBean,
				0L,
				cacheBean.selectedCheckInSequenceViewModel.flightNo, 
				cacheBean.selectedCheckInSequenceViewModel.departAirportCode, 
				cacheBean.selectedCheckInSequenceViewModel.arriveAirportCode, 
				cacheBean.selectedCheckInSequenceViewModel.departDateTime, 
				cacheBean.passengerInfoViewModel);			
		
		// Shows progress, sets jump-first with the seat selection activity as the target, and
		// hands it the choose bean. The fixed request code identifies the result when that
		// activity returns.
		CtripBussinessExchangeModel modelBuilder = new BussinessSendModelBuilder(resultModel)
			.setShowProcess(true)
			.setJumpFirst(true)
			.setJumpActivityTag(ActivityRegistry.sharedInstance().getTag(CheckInSeatSelectActivity.class))
			.setCacheBean(checkInChooseCacheBean)
			.setRequestCode(26505).create();
		BusinessDialogHelper.sendRequest(modelBuilder, null, (CtripBaseActivityV2) this.getActivity());
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Dials the service phone for any dialog routed here, whatever its tag.
		ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
	}
	
	private void sendRefreshSearch(){
		// Refreshes into the same cacheBean. Because loadingLayout is attached, the result reaches
		// loadingCallback, which rebuilds the list.
		SenderResultModel senderResultModel = FlightCheckInSequenceListSender.getInstance().sendRefreshFlightCheckInSegmentSearch(cacheBean);
		CtripBussinessExchangeModel exchangeModel = new BussinessSendModelBuilder(senderResultModel).setShowProcess(true).setLoadingLayout(loadingLayout).setBackable(true).create();
		BusinessDialogHelper.sendRequest(exchangeModel, this, null);
	}
	
	/**
	 * No action is taken for a negative button.
	 */
	@Override
	public void onNegtiveBtnClick(String tag) {
		
	}


}
