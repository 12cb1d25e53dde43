/*
 * Lists the flights in the board cache's flightVarItemList, with an empty-state text above them,
 * inside the base fragment's headerLayout. cacheBean and headerLayout come from
 * CtripBoardBaseFragment and must be ready when onViewReady runs. The board hands over its sent
 * search with setSenderResult and then calls refreshBoardList, which waits for the answer under a
 * progress dialog and redraws on success and failure alike. The adapter and the tap handler both
 * read the cache list directly, so the fragment keeps no copy of it.
 */
package ctrip.android.view.flight.showboard.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.business.util.AirPortInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.sender.FlightBoardSender;

/**
 * The board's search result list: the flights the last airport or flight-number search found
 * (the board cache's flightVarItemList), under the pull-down search board. A new search from the
 * board refreshes the list in place; a tap searches the flight's detail and opens the detail page.
 */
public class CtripBoardListFragment extends CtripBoardBaseFragment {
	/** The detail page, by its registry tag (class name). */
	private static final String DETAIL_PAGE = "ctrip.android.view.flight.showboard.fragment.ShowBoardDetailFragment";

	private ListView listView;
	private TextView emptyView;
	/**
	 * Pending search set by the board; refreshBoardList uses it only once.
	 */
	private SenderResultModel senderResult;

	/**
	 * Success and failure both redraw, because the list shows whatever the cache holds once the
	 * answer is in.
	 */
	private final ActionCallback searchCallback = new ActionCallback() {
		@Override
		public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
			refreshListView();
		}

		@Override
		public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
			refreshListView();
		}
	};

	@Override
	protected void onViewReady() {
		super.onViewReady();
		PageCode = "flight_board_list";
		LinearLayout content = new LinearLayout(getActivity());
		content.setOrientation(LinearLayout.VERTICAL);
		// Stacked above the list; refreshListView shows it only when the cache list is null or
		// empty.
		emptyView = new TextView(getActivity());
		emptyView.setText(R.string.no_flightdynamicinfo);
		listView = new ListView(getActivity());
		listView.setId(R.id.board_list_view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				CtripActionLogUtil.logCode("c_board_list_item");
				// The position indexes the cache list directly, the same list the adapter draws
				// from.
				showDetail(cacheBean.flightVarItemList.get(position));
			}
		});
		content.addView(emptyView);
		content.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		headerLayout.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// First draw, from whatever the cache already holds.
		refreshListView();
	}

	/** The search the board just sent from this page; refreshBoardList waits for its answer. */
	public void setSenderResult(SenderResultModel senderResult) {
		this.senderResult = senderResult;
	}

	/** Waits for the board's new search and shows what it found. */
	public void refreshBoardList() {
		// Without a pending search, or without a CtripBaseActivityV2, it only redraws from the
		// cache.
		if (senderResult == null || !(getActivity() instanceof CtripBaseActivityV2)) {
			refreshListView();
			return;
		}
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
		// Unlike the detail search in showDetail, this one shows a progress dialog and its error
		// text.
		builder.setShowProcess(true).setCancelable(true).setShowErrorInfo(true).setCallBack(searchCallback);
		// Cleared before sending, so a later call does not wait on the same search again.
		senderResult = null;
		BusinessDialogHelper.sendRequest(builder.create(), this, (CtripBaseActivityV2) getActivity());
	}

	final void refreshListView() {
		// listView is null before onViewReady, so a call from the board before then does nothing.
		if (listView == null) {
			return;
		}
		adapter.notifyDataSetChanged();
		// The empty text shows for a null list as well as an empty one.
		emptyView.setVisibility(cacheBean.flightVarItemList == null || cacheBean.flightVarItemList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	final void showDetail(FlightFullVarItemInformationModel item) {
		// Stored in the shared cache, which is also handed to the detail page through
		// setCacheBean.
		cacheBean.listItemModel = item;
		SenderResultModel detailResult = FlightBoardSender.getInstance().sendFlightVarDetailSearch(cacheBean,
				DateUtil.formatCalendar(cacheBean.selectCalendar, 6), item.flightNo, item.departAirportCode, item.arriveAirportCode,
				item.statusRemark, 1);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(detailResult);
		// the detail page opens at once and waits for the answer with its loading layout
		builder.setOpenTargetFirst(true).setTargetActivity(DETAIL_PAGE).setCacheBean(cacheBean);
		BusinessDialogHelper.sendRequest(builder.create(), this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * Reads the cache list on every call; getCount gives 0 while cacheBean or the list is null.
	 */
	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return cacheBean == null || cacheBean.flightVarItemList == null ? 0 : cacheBean.flightVarItemList.size();
		}

		@Override
		public Object getItem(int position) {
			return cacheBean.flightVarItemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Uses the platform two-line row: the first line holds airline, number and status,
				// the second the planned departure time and city, then the planned arrival time
				// and city.
				convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			FlightFullVarItemInformationModel item = cacheBean.flightVarItemList.get(position);
			((TextView) convertView.findViewById(android.R.id.text1)).setText(item.airlineName + item.flightNo + "  " + item.statusRemark);
			((TextView) convertView.findViewById(android.R.id.text2)).setText(DateUtil.formatTime(item.planDepartDate) + " "
					+ AirPortInfoUtil.getInstance().getCityNameToShowByCode(item.departAirportCode) + " - "
					+ DateUtil.formatTime(item.planArriveDate) + " "
					+ AirPortInfoUtil.getInstance().getCityNameToShowByCode(item.arriveAirportCode));
			return convertView;
		}
	};
}
