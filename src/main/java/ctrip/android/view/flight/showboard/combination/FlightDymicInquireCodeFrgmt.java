/*
 * Adds the flight-number form to the shared inquiry base. It reuses the base layout, hiding the
 * city switch and showing the number field and a history list. A search checks and upper-cases the
 * number, writes it and the search type into the shared search cache, puts it in the history, and
 * sends a search by number and the cached date; results go to the base's senderListener.
 * historyRecords is loaded from the user record store in initData and written back as a
 * comma-joined string after every search.
 */
package ctrip.android.view.flight.showboard.combination;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.view.R;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.enumclass.FlightDynamicSearchTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.sender.FlightDynamicSearchSender;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;

/**
 * Search form that finds flights by flight number. The numbers searched most recently are kept
 * (newest first, at most five) and listed under the form; a tap on one fills it in.
 */
public class FlightDymicInquireCodeFrgmt extends FlightDymicInquireBaseFrgmt {
	/**
	 * Loading and saving use this key together with this class's simple name, so renaming the
	 * class loses the stored history.
	 */
	private static final String HISTORY_KEY = "flight_dynamic_flightno_history";
	private static final int HISTORY_SIZE = 5;

	private EditText flightNoEdit;
	private InquireCodeAdapter historyAdapter;
	/** 最近查过的航班号 */
	ArrayList<String> historyRecords = new ArrayList<String>();

	@Override
	protected void initViews(View rootView) {
		// The layout is shared, so the city switch view is hidden here and the flight number field
		// is shown.
		rootView.findViewById(R.id.change_view).setVisibility(View.GONE);
		flightNoEdit = (EditText) rootView.findViewById(R.id.inquire_airlines_edit);
		flightNoEdit.setVisibility(View.VISIBLE);
		flightNoEdit.setHint(R.string.flight_dynamic_flight_no_hint);
		ListView historyList = (ListView) rootView.findViewById(R.id.flight_dynamic_history_list);
		historyList.setVisibility(View.VISIBLE);
		historyAdapter = new InquireCodeAdapter(this);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CtripActionLogUtil.logCode("c_history_flight");
				// A tap only fills the field and moves the cursor to its end; it does not start a
				// search.
				flightNoEdit.setText(historyRecords.get(position));
				flightNoEdit.setSelection(flightNoEdit.getText().length());
			}
		});
	}

	@Override
	protected void initData() {
		// The history is loaded before refreshView, so the list shows the stored numbers straight
		// away.
		loadHistory();
		refreshView();
	}

	/**
	 * Shows the cached flight number, the search date and the recent numbers again.
	 */
	public void refreshView() {
		// Does nothing before the views exist or when there is no cache bean.
		if (searchCache == null || flightNoEdit == null) {
			return;
		}
		flightNoEdit.setText(searchCache.flightNo);
		flightNoEdit.setSelection(flightNoEdit.getText().length());
		// An empty cached date falls back to today's date for display only; this line does not
		// write the date back into the cache.
		setDateText(dateText, StringUtil.emptyOrNull(searchCache.searchDate) ? DateUtil.getCurrentDate() : searchCache.searchDate);
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * Called when the tab comes to the front: the field takes the focus for typing.
	 */
	public void onShown() {
		if (flightNoEdit != null) {
			flightNoEdit.requestFocus();
			KeyboardHelper.showSoftInput(flightNoEdit);
		}
	}

	@Override
	protected void onSearch() {
		// Surrounding spaces are dropped and letters upper-cased, so " ab123 " becomes "AB123".
		String flightNo = flightNoEdit.getText().toString().trim().toUpperCase();
		// A flight number needs at least 3 characters, letters or digits only.
		if (flightNo.length() < 3 || !StringUtil.isNumberOrLetter(flightNo)) {
			// Invalid input leaves the cache and the history untouched.
			showDialog(getResources().getString(R.string.dom_toast_input_flight_no));
			return;
		}
		KeyboardHelper.hideSoftInput(flightNoEdit);
		searchCache.searchType = FlightDynamicSearchTypeEnum.FORM_FLIGHTNO;
		// The cache fields are set before the sender is called, because the sender receives the
		// same bean.
		searchCache.flightNo = flightNo;
		searchCache.saveLastFlightNoToRecord();
		addHistory(flightNo);
		SenderResultModel senderResult = FlightDynamicSearchSender.getInstance()
				.sendFlightDynamicSearchByFlightNoWithFlightDynamicSearchCacheBean(searchCache, flightNo, searchCache.searchDate);
		CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderResult);
		modelBuilder.setShowLoading(true);
		modelBuilder.setCancelable(true);
		modelBuilder.setCallback(senderListener);
		BusinessDialogHelper.sendRequest(modelBuilder.create(), null,
				(CtripBaseActivityV2) getActivity());
	}

	// 读取最近查询的航班号
	private void loadHistory() {
		// Clearing first keeps a second initData from doubling the entries.
		historyRecords.clear();
		UserSelectRecord info = DatabaseAccess.getUserInfo("Ctrip&NonMember%Record", getClass().getSimpleName(), HISTORY_KEY);
		// A missing record or an empty value leaves the history empty.
		if (info != null && !StringUtil.emptyOrNull(info.getItem_value())) {
			// Empty pieces from doubled or trailing commas are skipped, so "A1,,B2," gives two
			// entries.
			for (String flightNo : info.getItem_value().split(",")) {
				if (!StringUtil.emptyOrNull(flightNo)) {
					historyRecords.add(flightNo);
				}
			}
		}
	}

	// 把航班号放到最近查询的最前面并保存
	private void addHistory(String flightNo) {
		// Removing the number first moves a repeat to the front instead of listing it twice, so
		// [B, A, C] plus A gives [A, B, C].
		historyRecords.remove(flightNo);
		historyRecords.add(0, flightNo);
		// Entries are dropped from the end until five remain, so a sixth new number pushes out the
		// oldest one.
		while (historyRecords.size() > HISTORY_SIZE) {
			historyRecords.remove(historyRecords.size() - 1);
		}
		// onSearch accepts only letters and digits, so no number can contain a comma that would
		// split it wrongly on load.
		StringBuilder value = new StringBuilder();
		for (String record : historyRecords) {
			if (value.length() > 0) {
				value.append(',');
			}
			value.append(record);
		}
		SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", getClass().getSimpleName(), HISTORY_KEY, value.toString());
		// Redraws the history list at once so it shows the new order.
		historyAdapter.notifyDataSetChanged();
	}
}
