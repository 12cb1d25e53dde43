/*
 * Shows one followed flight, read again on every redraw from the shared board cache at a fixed
 * index, so the page always reflects whatever list the cache holds now. The owner must call
 * initView before loadData, because loadData does nothing until the views exist. refresh marks the
 * page busy, redraws it in the progress state and sends a detail search; refreshCallback copies
 * the answer into the followed model and redraws. Opening the drawer sends a nearby-flights
 * search, and its answer, success or failure, is drawn from the cache's flightClosedList.
 * Cancelling the follow shows a confirm dialog owned by the board fragment, and its answer comes
 * back through onPositiveBtnClick or onNegtiveBtnClick.
 */
package ctrip.android.view.flight.showboard.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.util.AirPortInfoUtil;
import ctrip.business.util.CtripFlightFocusUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightBoardCacheBean;
import ctrip.sender.flight.board.sender.FlightBoardSender;

/**
 * One page of the follow board: the followed flight at its index in the board cache's follow list,
 * with its state, route, planned and actual times and its preceding flight. A drawer lists the
 * flights around it on the same route. While the page's data is being refreshed (isNeedProcess)
 * it shows a progress bar instead of the flight.
 */
public class BoardItemView extends FrameLayout implements View.OnClickListener {
	/**
	 * Tags the cancel-follow confirm dialog; both button handlers ignore any other tag, so answers
	 * to other dialogs are not acted on here.
	 */
	private static final String CANCEL_FOCUS_TAG = "tag_dialog_cancel_focus";

	/**
	 * Position in the cache's focusFlightModelList, fixed for the page's life; after the list
	 * shrinks it may point at another flight or past the end.
	 */
	private final int index;
	private final CtripBoardFragment boardFragment;
	/**
	 * True from refresh until refreshCallback answers; while it is set, loadData shows the
	 * progress state instead of the flight.
	 */
	private boolean isNeedProcess;
	/**
	 * Set by loadData: true only when a flight was actually drawn.
	 */
	private boolean loaded;

	private TextView flightText;
	private TextView statusText;
	private TextView routeText;
	private TextView departTimeText;
	private TextView arriveTimeText;
	private TextView preFlightText;
	private TextView updateTimeText;
	private ProgressBar progressBar;
	private SlidingDrawer arroundFlightsDrawer;
	private LinearLayout arroundFlightsList;

	/**
	 * Answer to the detail search sent by refresh; the data is read from the cache's
	 * flightVarDetailItem, not from responseModel.
	 */
	private final ActionCallback refreshCallback = new ActionCallback() {
		@Override
		public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
			FocusFlightModel focusModel = getFocusModel();
			FlightVarDetailItemModel detailModel = FlightBoardCacheBean.getInstance().getFlightVarDetailItem();
			// the fresh detail is copied into the followed model, which keeps its place in the list
			if (focusModel != null && detailModel != null) {
				focusModel.airportWeatherList = detailModel.airportWeatherList;
				focusModel.flightVarModel = detailModel.flightVarModel;
				focusModel.preFlightModel = detailModel.preFlightModel;
				focusModel.flightVarExModel = detailModel.flightVarExModel;
				focusModel.flightDetailPromptModel = detailModel.flightDetailPromptModel;
				focusModel.setLastUpdateDate(DateUtil.getCurrentCalendar());
			}
			// Cleared before loadData, or loadData would show the progress state again.
			isNeedProcess = false;
			loadData();
		}

		@Override
		public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
			// On failure the page redraws from the old data still in the model, and its update
			// time stays unchanged.
			isNeedProcess = false;
			loadData();
		}
	};

	/**
	 * Both outcomes redraw the drawer from whatever flightClosedList the cache holds, so a failed
	 * search shows the previous list or the empty text.
	 */
	private final ActionCallback arroundCallback = new ActionCallback() {
		@Override
		public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
			showArroundFlights();
		}

		@Override
		public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
			showArroundFlights();
		}
	};

	/**
	 * Only stores the arguments; initView must run to inflate the layout before loadData can draw
	 * anything.
	 */
	public BoardItemView(Context context, int index, CtripBoardFragment boardFragment) {
		super(context);
		this.index = index;
		this.boardFragment = boardFragment;
	}

	public void initView() {
		// With attachToRoot true, inflate returns this FrameLayout, and the layout becomes its
		// child.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.flight_board_item_view, this, true);
		flightText = (TextView) view.findViewById(R.id.board_item_flight);
		statusText = (TextView) view.findViewById(R.id.board_item_status);
		routeText = (TextView) view.findViewById(R.id.board_item_route);
		departTimeText = (TextView) view.findViewById(R.id.board_item_depart_time);
		arriveTimeText = (TextView) view.findViewById(R.id.board_item_arrive_time);
		preFlightText = (TextView) view.findViewById(R.id.board_item_pre_flight);
		updateTimeText = (TextView) view.findViewById(R.id.board_item_update_time);
		progressBar = (ProgressBar) view.findViewById(R.id.board_item_progress);
		((Button) view.findViewById(R.id.board_item_per_flight_help)).setOnClickListener(this);
		((Button) view.findViewById(R.id.board_item_cancel_focus)).setOnClickListener(this);
		arroundFlightsDrawer = (SlidingDrawer) view.findViewById(R.id.board_item_arround_drawer);
		arroundFlightsList = (LinearLayout) view.findViewById(R.id.board_item_arround_list);
		// Every opening of the drawer sends a new search, so the list is fetched again each time
		// it is pulled out.
		arroundFlightsDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
			@Override
			public void onDrawerOpened() {
				CtripActionLogUtil.logCode("c_arround_flights");
				searchArroundFlights();
			}
		});
	}

	/**
	 * Lets the owner put the page into or out of the progress state before its next loadData.
	 */
	public void setIsNeedProcess(boolean isNeedProcess) {
		this.isNeedProcess = isNeedProcess;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public SlidingDrawer getArroundFlightsDrawer() {
		return arroundFlightsDrawer;
	}

	/** The followed flight this page shows, or null once the list no longer reaches its index. */
	final FocusFlightModel getFocusModel() {
		FlightBoardCacheBean cacheBean = FlightBoardCacheBean.getInstance();
		if (cacheBean.focusFlightModelList != null && index >= 0 && index < cacheBean.focusFlightModelList.size()) {
			return cacheBean.focusFlightModelList.get(index);
		}
		return null;
	}

	/**
	 * Shows the followed flight; while its data is still being refreshed only the progress bar
	 * shows, and the page counts as not loaded yet.
	 */
	public void loadData() {
		// flightText stays null until initView runs, so an earlier call is ignored and loaded
		// keeps its old value.
		if (flightText == null) {
			return;
		}
		// Only the status line changes here; the other texts keep whatever they showed before.
		if (isNeedProcess) {
			progressBar.setVisibility(View.VISIBLE);
			statusText.setText(R.string.flight_board_processing);
			loaded = false;
			return;
		}
		progressBar.setVisibility(View.GONE);
		FocusFlightModel focusModel = getFocusModel();
		// Without a flight model the old texts stay on screen; only loaded records that nothing
		// was drawn.
		if (focusModel == null || focusModel.flightVarModel == null) {
			loaded = false;
			return;
		}
		FlightFullVarItemModel flight = focusModel.flightVarModel;
		// Airline name and flight number run together, then two spaces, then the follow date as
		// DateUtil formats it.
		flightText.setText(flight.airlineName + flight.flightNo + "  " + DateUtil.formatDate(focusModel.getFouceDate()));
		statusText.setText(flight.statusRemark);
		// Each terminal is appended straight after its city name, with no separator.
		routeText.setText(AirPortInfoUtil.getInstance().getCityNameToShowByCode(flight.departAirportCode) + flight.departTerminal
				+ " - " + AirPortInfoUtil.getInstance().getCityNameToShowByCode(flight.arriveAirportCode) + flight.arriveTerminal);
		departTimeText.setText(getContext().getString(R.string.flight_board_plan_depart_fmt,
				DateUtil.formatTime(flight.planDepartDate), DateUtil.formatTime(flight.actualDepartDate)));
		arriveTimeText.setText(getContext().getString(R.string.flight_board_plan_arrive_fmt,
				DateUtil.formatTime(flight.planArriveDate), DateUtil.formatTime(flight.actualArriveDate)));
		// The preceding-flight line shows only when that flight has a number; otherwise it is
		// hidden rather than left with old text.
		if (focusModel.preFlightModel != null && !StringUtil.emptyOrNull(focusModel.preFlightModel.flightNo)) {
			preFlightText.setVisibility(View.VISIBLE);
			preFlightText.setText(getContext().getString(R.string.flight_board_pre_flight_fmt,
					focusModel.preFlightModel.flightNo + " " + focusModel.preFlightModel.statusRemark));
		} else {
			preFlightText.setVisibility(View.GONE);
		}
		updateTimeText.setText(getContext().getString(R.string.flight_board_update_time_fmt,
				DateUtil.formatCalendar(focusModel.getLastUpdateDate(), 1)));
		loaded = true;
	}

	/**
	 * A push told of news for this flight: its detail is searched again and the page redrawn.
	 */
	public void refresh() {
		FocusFlightModel focusModel = getFocusModel();
		// Returns with no change when there is nothing to search or the activity is not a
		// CtripBaseActivityV2, so the page is not left in the progress state.
		if (focusModel == null || focusModel.flightVarModel == null || !(boardFragment.getActivity() instanceof CtripBaseActivityV2)) {
			return;
		}
		FlightFullVarItemModel flight = focusModel.flightVarModel;
		SenderResultModel resultModel = FlightBoardSender.getInstance().sendFlightVarDetailSearch(FlightBoardCacheBean.getInstance(),
				DateUtil.formatCalendar(focusModel.getFouceDate(), 6), flight.flightNo, flight.departAirportCode, flight.arriveAirportCode,
				flight.statusRemark, 1);
		// The page stays in the progress state until refreshCallback clears the flag, on success
		// or on failure.
		isNeedProcess = true;
		loadData();
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		// No error text is shown on failure; the page just redraws from its old data.
		builder.setCancelable(true).setShowErrorInfo(false).setCallBack(refreshCallback);
		BusinessDialogHelper.sendService(builder.create(), boardFragment, boardFragment.getActivity());
	}

	// 查询同航线前后的航班，放进抽屉
	final void searchArroundFlights() {
		FocusFlightModel focusModel = getFocusModel();
		// When the search cannot be sent, the drawer is still filled from the cached list rather
		// than left empty.
		if (focusModel == null || focusModel.flightVarModel == null || !(boardFragment.getActivity() instanceof CtripBaseActivityV2)) {
			showArroundFlights();
			return;
		}
		FlightFullVarItemModel flight = focusModel.flightVarModel;
		// Nearby flights are looked up by this flight's number, its two airports and its planned
		// times.
		SenderResultModel resultModel = FlightBoardSender.getInstance().sendFlightCloseSearch(FlightBoardCacheBean.getInstance(),
				flight.flightNo, flight.departAirportCode, flight.arriveAirportCode, flight.planDepartDate, flight.planArriveDate);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		builder.setCancelable(true).setShowErrorInfo(false).setCallBack(arroundCallback);
		BusinessDialogHelper.sendService(builder.create(), boardFragment, boardFragment.getActivity());
	}

	final void showArroundFlights() {
		// The list is rebuilt from scratch each time; a null or empty flightClosedList yields one
		// line of empty text.
		arroundFlightsList.removeAllViews();
		FlightBoardCacheBean cacheBean = FlightBoardCacheBean.getInstance();
		if (cacheBean.flightClosedList == null || cacheBean.flightClosedList.isEmpty()) {
			TextView emptyText = new TextView(getContext());
			emptyText.setText(R.string.flight_board_no_arround_flights);
			arroundFlightsList.addView(emptyText);
			return;
		}
		for (FlightFullVarItemInformationModel item : cacheBean.flightClosedList) {
			TextView itemText = new TextView(getContext());
			// Each row shows airline and number, planned departure and planned arrival times, then
			// the status text.
			itemText.setText(item.airlineName + item.flightNo + "  " + DateUtil.formatTime(item.planDepartDate) + " - "
					+ DateUtil.formatTime(item.planArriveDate) + "  " + item.statusRemark);
			arroundFlightsList.addView(itemText);
		}
	}

	@Override
	public void onClick(View v) {
		// Taps in quick succession are dropped, so the help dialog or the confirm dialog does not
		// open twice.
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.board_item_per_flight_help:
			CtripActionLogUtil.logCode("c_per_flight");
			boardFragment.showPerFlightDialog();
			break;
		case R.id.board_item_cancel_focus:
			CtripActionLogUtil.logCode("c_cancel_focus");
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.EXCUTE, CANCEL_FOCUS_TAG);
			builder.setDialogContext(getContext().getString(R.string.flight_board_cancel_focus_confirm))
					.setPostiveText(getContext().getString(R.string.dialog_ok_tip))
					.setNegativeText(getContext().getString(R.string.exit))
					.setBackable(true).setSpaceable(true);
			// The dialog is shown only while the board fragment is attached to a fragment manager;
			// otherwise the tap only logs.
			if (boardFragment.getFragmentManager() != null) {
				DialogHelper2.show(boardFragment.getFragmentManager(), builder.creat(), boardFragment, null);
			}
			break;
		default:
			break;
		}
	}

	/** The board hands on the buttons of the dialogs shown for its current page. */
	public void onPositiveBtnClick(String tag) {
		if (!CANCEL_FOCUS_TAG.equals(tag)) {
			return;
		}
		FocusFlightModel focusModel = getFocusModel();
		// The cache list changes only after the follow store has removed the model; if that
		// removal fails, nothing changes and the failure toast shows.
		if (focusModel != null && CtripFlightFocusUtil.getInstance().removeFocusModel(focusModel)) {
			// The model is removed by object, not by index, so the right flight goes even if the
			// list has shifted.
			FlightBoardCacheBean.getInstance().focusFlightModelList.remove(focusModel);
			ToastUtil.show(getContext().getString(R.string.flight_schedule_cancel_focus_success));
			// the pages are built again from the shorter list
			boardFragment.onBoardHidden();
		} else {
			ToastUtil.show(getContext().getString(R.string.flight_focus_cancel_fail_tip));
		}
	}

	/**
	 * Keeping the follow only logs the choice; other tags are ignored.
	 */
	public void onNegtiveBtnClick(String tag) {
		if (CANCEL_FOCUS_TAG.equals(tag)) {
			CtripActionLogUtil.logCode("c_keep_focus");
		}
	}
}
