/*
 * Drives a flight-status search screen: it inflates a shared layout, routes taps on the date label
 * and the inquire button through onClick, and keeps the search state in a
 * FlightDynamicSearchCacheBean loaded in onCreate. Subclasses fill in the hooks initViews,
 * initData and onSearch. onCreateView calls initViews before it looks up the date and button
 * views, and calls initData after them. Search responses arrive through senderListener, which
 * branches on how many results the request stored in searchCache. No result shows a toast, one
 * result goes through showDetail to a detail request, and more than one opens the list screen.
 */
package ctrip.android.view.flight.showboard.combination;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.CalendarLauncher;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.view.R;
import ctrip.android.view.flight.showboard.FlightDynamicDetailActivity;
import ctrip.android.view.flight.showboard.FlightDynamicListActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightDynamicDetailCacheBean;
import ctrip.sender.flight.board.bean.FlightDynamicListCacheBean;
import ctrip.sender.flight.board.bean.FlightDynamicSearchCacheBean;
import ctrip.sender.flight.board.sender.FlightDynamicListSender;
import ctrip.viewcache.PageTagConstant;

import java.util.Calendar;

public class FlightDymicInquireBaseFrgmt extends Fragment implements
		View.OnClickListener {
	/**
	 * Starts as true; the subclass sets it before opening the airport picker so the later
	 * selection goes to the right side.
	 */
	protected boolean departureSelected = true;
	protected TextView dateText;
	protected Button inquireButton;
	/**
	 * Null until onCreate runs. senderListener, showCalendar, setSearchDate and showDetail all
	 * read it without a null check.
	 */
	protected FlightDynamicSearchCacheBean searchCache;
	
	/**
	 * Subclasses attach this callback to their search request, and onSuccess expects that request
	 * to have filled searchCache.flightDynamicInfoList.
	 */
	protected ActionCallback senderListener = new ActionCallback() {

		@Override
		public void onSuccess(String tag, ResponseModel result, boolean success) {
			// With an empty list the method returns early, so no screen is opened.
			if (searchCache.flightDynamicInfoList.size() == 0) {
				// 提示没有航班动态信息
				Toast toast = Toast
						.makeText(getActivity(),
								FlightDymicInquireBaseFrgmt.this.getString(R.string.no_flightdynamicinfo),
								3500);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			} else if (searchCache.flightDynamicInfoList.size() == 1) {
				// 只查询到了一个航班动态
				showDetail();
			} else {
				// 查询到了一个以上的航班动态，显示列表
				CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
				// An empty bean that saveViewData fills under the list-page tag; openTarget then
				// hands it to the list activity.
				FlightDynamicListCacheBean flightdynamicListCacheBean = new FlightDynamicListCacheBean();
				searchCache.saveViewData(
						PageTagConstant.flightboardInqiure_flightboardList_flightboardInquireToList,
						flightdynamicListCacheBean);
				BusinessDialogHelper
						.openTarget(ActivityRegistry.getInstance().getActivityClass(FlightDynamicListActivity.class),
								flightdynamicListCacheBean,
								sendModelBuilder.create(), null,
								(CtripBaseActivityV2) getActivity());
			}
		}

		@Override
		public void onFailure(String tag, ResponseModel result, boolean success) {
			// Failures only show an error dialog built from the response; searchCache is left as
			// it was.
			DialogHelper2.showErrorDialog(result, null,
					(CtripBaseActivityV2) getActivity(), true);

		}

	};

	/**
	 * Builds the calendar range from today's date: the earliest day is two days back, the latest
	 * is 365 days ahead, and Calendar.add rolls across year ends. If today is the first day of the
	 * year, the earliest day is the second-to-last day of the previous year.
	 */
	private void showCalendar() {
		Calendar minDate = DateUtil.getCurrentCalendar();
		minDate.add(Calendar.DAY_OF_YEAR, -2);

		Calendar maxDate = DateUtil.getCurrentCalendar();
		maxDate.add(Calendar.DATE, 365);
		
		CtripCalendarModel.CalendarSelectExchangeModelBuilder builder = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(
				8200);

		// The preselected day is parsed from the cached searchDate string, so the picker opens on
		// the date the query will send.
		builder.setmMinDate(minDate).setmMaxDate(maxDate)
				.setmSelectedDate(DateUtil.toCalendar(searchCache.searchDate)).setnTotalMonth(6);
		CtripCalendarModel calendarModel = builder.creat();
		CalendarLauncher.launch((CtripBaseActivityV2) getActivity(), calendarModel);
	}

	protected void initData() {
	}

	protected void initViews(View rootView) {
	}

	/**
	 * A null view or a date string that does not parse leaves the view unchanged. Otherwise the
	 * text is the formatted date followed by a label, which is the day label if there is one, else
	 * the holiday name, else the weekday name.
	 */
	protected void setDateText(TextView textView, String d) {
		if (textView != null) {
			Calendar sdate = DateUtil.toCalendar(d);
			if (sdate != null) {
				SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
				String pdate = DateUtil.formatCalendar(sdate, 11);
				stringBuilder.append(pdate);
				
				String tem = DateUtil.getDayLabel(d);
				if (TextUtils.isEmpty(tem)) {
					tem = DateUtil.getHolidayName(d);
					if (TextUtils.isEmpty(tem)) {
						tem = DateUtil.getWeekName(sdate);
					}
				}
				stringBuilder.append(tem);
				TextAppearanceSpan weekSpan2 = new TextAppearanceSpan(
						CtripBaseApplication.getInstance(),
						R.style.flight_isMine_value_blue3_small);
				// The span covers only the trailing label. With a five-character date and a
				// two-character label it runs from index 5 to 7 and leaves the date plain.
				stringBuilder.setSpan(weekSpan2, stringBuilder.length()
						- tem.length(), stringBuilder.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				textView.setText(stringBuilder);
			}

		}

	}

	/**
	 * Shows a single-button dialog with the given text. Nothing is shown when there is no
	 * application instance or the activity has no fragment manager.
	 */
	protected void showDialog(String content) {
		if (CtripBaseApplication.getInstance() != null) {
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder sureBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.SINGLE, "");
			sureBuilder.setDialogContext(content);
			CtripDialogExchangeModel cancelAppExchangeModel = sureBuilder
					.creat();
			FragmentManager supportFragmentManager = getActivity()
					.getSupportFragmentManager();
			if (supportFragmentManager != null) {
				DialogHelper2.showDialog(supportFragmentManager,
						cancelAppExchangeModel, this,
						null);
			}
		}
	}

	/**
	 * A null date is ignored. The date is stored in searchCache as a string, and the label is
	 * refreshed only once onCreateView has set dateText.
	 */
	public void setSearchDate(Calendar date) {
		if (date != null) {
			searchCache.searchDate = DateUtil.formatCalendar(date,6);
			if (dateText != null) {
				setDateText(dateText,searchCache.searchDate);
			}
		}
	}

	protected void onSearch() {

	}

	/**
	 * Expects at least one result, which holds because it is only called from the one-result
	 * branch. The first result becomes the selected item, is saved into a new detail bean and is
	 * sent as a detail request. openTargetFirst and the isFromDynamic extra go with it to the
	 * detail activity.
	 */
	protected void showDetail() {
		FlightDynamicDetailCacheBean bean = new FlightDynamicDetailCacheBean();
		searchCache.selectedFlightDynamicInfoModel = searchCache.flightDynamicInfoList
				.get(0);
		searchCache.saveViewData(
				PageTagConstant.flightboardInqiure_flightboardDetail_flightboardInquireToDetail,
				bean);
		SenderResultModel senderResult = FlightDynamicListSender.getInstance()
				.sendFlightDynamicDetailSearchWithFlightDynamicListCacheBean(
						bean, searchCache.flightDynamicInfoList.get(0));
		CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderResult);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isFromDynamic", true);
		modelBuilder
				.setOpenTargetFirst(true)
				.setTargetActivity(ActivityRegistry.getInstance().getActivityClass(FlightDynamicDetailActivity.class))
				.setCacheBean(bean).setExtras(bundle);
		BusinessDialogHelper.sendRequest(modelBuilder.create(),
				this, (CtripBaseActivityV2) getActivity());
	}

	@Override
	public void onClick(View v) {
		// Taps that ClickUtil flags as a fast double click are dropped, so one quick double tap
		// cannot send two searches or open two calendars.
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_inquire:
			CtripActionLogUtil.logCode("c_inquire");
			onSearch();
			break;
		case R.id.inquire_date_text:
			CtripActionLogUtil.logCode("c_date");
			showCalendar();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A fresh cache is built every time the fragment is created, and getAllRecordData then
		// fills it before any view uses it.
		searchCache = new FlightDynamicSearchCacheBean();
		searchCache.getAllRecordData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater
				.inflate(R.layout.flight_dynamic_selectinfo_havesearch_fragment,
						null);
		v.findViewById(2131361998).setVisibility(View.GONE);
		v.findViewById(R.id.cancel_switch_view).setVisibility(View.GONE);

		// initViews runs before the shared views are looked up, and initData runs last so a
		// subclass can use dateText and its own views there.
		initViews(v);
		dateText = (TextView) v.findViewById(R.id.inquire_date_text);
		dateText.setOnClickListener(this);
		inquireButton = (Button) v.findViewById(R.id.btn_inquire);
		inquireButton.setText(R.string.inquire);
		inquireButton.setOnClickListener(this);
		initData();
		return v;
	}
}
