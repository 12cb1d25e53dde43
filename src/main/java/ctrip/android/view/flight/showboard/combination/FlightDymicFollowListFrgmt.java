/*
 * Lists the device's followed flights from one list held in its search cache bean; the adapter,
 * the empty text and the tap handler all read that list. The list is filled either by
 * setAttentionFlights, with flights the main fragment already fetched, or by loadData, which
 * clears it and hands it to the search sender. Both paths end in refreshList. A tap stores the
 * flight as the selected one and saves a fresh detail cache bean under the attention-to-detail
 * page tag. It then sends a detail search with the detail activity as target and the
 * open-target-first option set.
 */
package ctrip.android.view.flight.showboard.combination;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.flight.showboard.FlightDynamicDetailActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightDynamicDetailCacheBean;
import ctrip.sender.flight.board.bean.FlightDynamicSearchCacheBean;
import ctrip.sender.flight.board.model.AttentionFlightViewModel;
import ctrip.sender.flight.board.sender.FlightDynamicDetailSender;
import ctrip.sender.flight.board.sender.FlightDynamicSearchSender;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;

/**
 * The follow tab: the flights this device follows, with their date, route and state. The list is
 * handed over by the main fragment's search or loaded here; a tap opens the flight's detail page
 * and searches its detail again.
 */
public class FlightDymicFollowListFrgmt extends CtripServiceFragment {

	/**
	 * Every reader uses attentionFlightList with no null check, so the list must stay non-null.
	 */
	private FlightDynamicSearchCacheBean searchCache = new FlightDynamicSearchCacheBean();
	private ListView listView;
	private TextView emptyView;

	/**
	 * Both outcomes only redraw. After a failed load the list shows whatever loadData's clear left
	 * plus anything the sender added.
	 */
	private final ActionCallback loadCallback = new ActionCallback() {
		@Override
		public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
			refreshList();
		}

		@Override
		public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
			refreshList();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PageCode = "flight_board_follow";
		// Everything is built in code; in this FrameLayout the empty text lies on top of the list.
		FrameLayout rootView = new FrameLayout(inflater.getContext());
		listView = new ListView(inflater.getContext());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Quick repeated taps are dropped, so one tap opens one detail page.
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				CtripActionLogUtil.logCode("c_attention_item");
				// The position indexes the same list the adapter shows, so the tapped row and the
				// flight always match.
				showDetail(searchCache.attentionFlightList.get(position));
			}
		});
		emptyView = new TextView(inflater.getContext());
		emptyView.setText(R.string.flight_dynamic_follow_empty);
		rootView.addView(listView);
		rootView.addView(emptyView);
		// Drawing now covers a list that was set before the views existed, since refreshList skips
		// drawing until then.
		refreshList();
		return rootView;
	}

	/**
	 * Takes the followed flights the main fragment's search already fetched.
	 */
	public void setAttentionFlights(ArrayList<AttentionFlightViewModel> attentionFlights) {
		// The given list is copied, so later changes the caller makes do not reach the adapter
		// without a redraw.
		searchCache.attentionFlightList = new ArrayList<AttentionFlightViewModel>(attentionFlights);
		refreshList();
	}

	/**
	 * Fetches the followed flights again; the list is redrawn when the answer comes.
	 */
	public void loadData() {
		// An attached activity is needed to send the request; when detached, nothing is cleared or
		// sent.
		if (getActivity() == null) {
			return;
		}
		// the sender adds the answer's flights into this same list
		searchCache.attentionFlightList.clear();
		// Without the clear above, each reload would add the same flights a second time. Until the
		// callback redraws, the adapter still holds its old rows.
		SenderResultModel resultModel = FlightDynamicSearchSender.getInstance().sendAttentionFlightSearchFromMainFragment(searchCache.attentionFlightList);
		cancelOtherSession("FlightDymicFollowListFrgmtSession", resultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		// The request shows progress, can be cancelled, and routes both success and failure to
		// loadCallback.
		builder.setShowProcess(true).setCancelable(true).setCallBack(loadCallback);
		BusinessDialogHelper.sendRequest(builder.create(), this, (CtripBaseActivityV2) getActivity());
	}

	/** Redraws the list from what is held. */
	public void refreshList() {
		// Before onCreateView the views do not exist; the data is kept and drawn later.
		if (listView == null) {
			return;
		}
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(searchCache.attentionFlightList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/** Shown again after a flight was followed or dropped elsewhere: fetches the list anew. */
	public void refreshData() {
		// Does the same as loadData, so the list is cleared and fetched again.
		loadData();
	}

	final void showDetail(AttentionFlightViewModel attentionFlight) {
		// The selection and the new detail bean are stored in the search cache before the request
		// is sent.
		searchCache.selectedAttentionFlightModel = attentionFlight;
		FlightDynamicDetailCacheBean bean = new FlightDynamicDetailCacheBean();
		searchCache.saveViewData(PageTagConstant.flightboardAttention_flightboardDetail_flightboardAttentionToDetail, bean);
		SenderResultModel senderResult = FlightDynamicDetailSender.getInstance()
				.sendFlightDynamicDetailSearchAgainWithFlightDynamicDetailCacheBean(bean, attentionFlight, true);
		CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
		modelBuilder.setOpenTargetFirst(true)
				.setTargetActivity(ActivityRegistry.getInstance().getActivityClass(FlightDynamicDetailActivity.class))
				.setCacheBean(bean);
		BusinessDialogHelper.sendRequest(modelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
	}

	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			// Count, items and rows all read the live cache list, so notifyDataSetChanged is all a
			// change needs.
			return searchCache.attentionFlightList.size();
		}

		@Override
		public Object getItem(int position) {
			return searchCache.attentionFlightList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused; a row is inflated from the platform two-line layout only
			// when none is passed in.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			// The first line joins the airline name and flight number with no gap, then gives the
			// state. The second line gives the date and "departure - arrival" airport names.
			AttentionFlightViewModel flight = searchCache.attentionFlightList.get(position);
			((TextView) convertView.findViewById(android.R.id.text1)).setText(flight.airlineName4Display + flight.flightNo + "  " + flight.flightMainState4Display);
			((TextView) convertView.findViewById(android.R.id.text2)).setText(flight.attentionDate4Display + "  "
					+ flight.departureAirportName4Display + " - " + flight.arrivalAirportName4Display);
			return convertView;
		}
	};
}
