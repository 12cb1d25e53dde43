/*
 * Lets the user pick a check-in day and a number of nights, and hands them to
 * scheduleDetailListener when the title's finish button is pressed. readExtraData fills the state
 * from a CtripCalendarModel: date bounds set to midnight, the check-in day and the night count.
 * setupTabs reads that state to build a top block (before-dawn switch, check-in date) and a bottom
 * block (nights, rooms, checkout date) around the month pages. Day taps, the switch and the
 * buttons all edit the shared checkinDate, nights and todayMidnight fields, then refresh the texts
 * and button states. While todayMidnight is on, nights counts one extra before-dawn night that the
 * checkout date leaves out.
 */
package ctrip.base.logical.component.commonview.calender;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

public class CtripCalendarViewForScheduleDetail extends
		CtripCalendarViewBase implements View.OnClickListener {
	// 控件
	private TextView checkinDateDetail, checkoutDateValue;
	/**
	 * Visible only when check-in is today and hasBeforeDawnBusiness is set, or when the model
	 * started with todayMidnight on.
	 */
	protected CtripSettingSwitchBar morningSwitchBar;
	private View nightMinusButton, nightPlusButton;
	private CtripTextView nightText;
	private String titleText;

	// 内部数据
	private Calendar minDate = null;
	private Calendar maxDate = null;
	private int delayOffset;// 最多可选择的晚数
	private String departText;// 当前日期旁显示的文字
	/**
	 * Null until readExtraData finds all four model dates.
	 */
	protected Calendar checkinDate = null;
	/**
	 * Counts the extra before-dawn night whenever todayMidnight is true; the minus button and
	 * applyTodayMidnight only lower it while it is above 1.
	 */
	protected int nights = 1;
	protected boolean todayMidnight = false, hasBeforeDawnBusiness = false;

	protected String codeTitle = "";
	/**
	 * The room buttons keep it between 1 and maxRooms, and updateRoomButtons enables them to
	 * match.
	 */
	protected int roomCount = 1;
	protected int maxRooms;
	protected View numberRow, numberContentView, bottomLine;
	protected View roomMinusButton;
	protected View roomPlusButton;
	protected CtripTextView roomCountText;
	protected CtripTitleView titleView2;

	@Override
	protected void setupTabs() {
		// Inflating the blocks and converting dp to pixels both need an attached activity and its
		// resources.
		if (getActivity() == null || getResources() == null) {
			return;
		}

		titleView2 = (CtripTitleView) layout
				.findViewById(R.id.calendar_title);
		titleView2.setTitleButtonText(R.string.finish);
		titleView2.setOnTitleClickListener(titleClickListener);

		if (!TextUtils.isEmpty(titleText)) {
			titleView2.setTitleText(titleText);
		}

		// One LayoutParams serves both blocks: full width, 10dp margins on top and sides, 3dp at
		// the bottom.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = DensityUtil.dipToPixel(
				getResources().getDisplayMetrics(), 10f);
		lp.setMargins(margin, margin, margin, DensityUtil.dipToPixel(
				getResources().getDisplayMetrics(), 3f));
		int drawablePadding = DensityUtil.dipToPixel(getResources()
				.getDisplayMetrics(), 8f);

		View hotel_calendar_layout = LayoutInflater.from(getActivity())
				.inflate(R.layout.travel_schedule_calendar_hotel_top_layout,
						null);
		morningSwitchBar = (CtripSettingSwitchBar) hotel_calendar_layout
				.findViewById(R.id.today_midnight_switchbar);

		// A model with todayMidnight on shows the switch checked without testing that check-in is
		// today; otherwise updateMorningSwitch decides, and since todayMidnight is already false,
		// passing false leaves nights as they are.
		if (todayMidnight) {
			morningSwitchBar.setVisibility(View.VISIBLE);
			morningSwitchBar.setSwitchChecked(true);
			morningSwitchBar.setOnCheckdChangeListener(switchListener);
		} else {
			updateMorningSwitch(false);
		}

		CtripTextView calendarCheckinDate = (CtripTextView) hotel_calendar_layout
				.findViewById(R.id.calendar_checkin_date_title);
		calendarCheckinDate.setCompoundDrawablePadding(drawablePadding);
		checkinDateDetail = (TextView) hotel_calendar_layout
				.findViewById(R.id.calendar_checkin_date_detail);
		// The top block goes in at child index 1 and the bottom block at index 3, so both
		// positions depend on the children layout already holds.
		layout.addView(hotel_calendar_layout, 1, lp);

		View hotel_calendar_bottom_layout = LayoutInflater.from(getActivity())
				.inflate(R.layout.travel_schedule_calendar_hotel_bottom_layout,
						null);
		numberRow = hotel_calendar_bottom_layout
				.findViewById(R.id.calendar_number_content);

		bottomLine = hotel_calendar_bottom_layout
				.findViewById(R.id.hotel_calendar_bottom_line);

		checkoutDateValue = (TextView) hotel_calendar_bottom_layout
				.findViewById(R.id.check_out_date_value);
		nightPlusButton = hotel_calendar_bottom_layout
				.findViewById(R.id.calendar_night_plus);
		nightPlusButton.setOnClickListener(this);

		nightMinusButton = hotel_calendar_bottom_layout
				.findViewById(R.id.calendar_night_sub);
		nightMinusButton.setOnClickListener(this);

		nightText = (CtripTextView) hotel_calendar_bottom_layout
				.findViewById(R.id.calendar_night);

		roomPlusButton = hotel_calendar_bottom_layout
				.findViewById(R.id.calendar_number_plus);

		roomMinusButton = hotel_calendar_bottom_layout
				.findViewById(R.id.calendar_number_sub);
		roomCountText = (CtripTextView) hotel_calendar_bottom_layout
				.findViewById(R.id.calendar_number);
		numberContentView = hotel_calendar_bottom_layout
				.findViewById(R.id.calendar_number_content);

		// nightText is only found just above, so the count is written here, after any change
		// updateMorningSwitch made while it was still null.
		nightText.setText(CtripBaseApplication.getInstance().getString(
				R.string.calendar_hotel_detail_night, nights));
		updateNightButtons();
		scrollToDate(checkinDate);
		updateCheckinText();
		updateCheckoutText();
		updateRoomButtons();

		layout.addView(hotel_calendar_bottom_layout, 3, lp);

	}

	/**
	 * Shows the switch and applies isOpen only when check-in is today and the model allows
	 * before-dawn booking; in every other case the switch is hidden and before-dawn is forced off,
	 * removing its extra night.
	 */
	private void updateMorningSwitch(boolean isOpen) {
		if (DateUtil.isToday(checkinDate) && hasBeforeDawnBusiness) {
			morningSwitchBar.setVisibility(View.VISIBLE);
			morningSwitchBar.setSwitchChecked(isOpen);
			morningSwitchBar.setOnCheckdChangeListener(switchListener);

			applyTodayMidnight(isOpen);
		} else {
			morningSwitchBar.setVisibility(View.GONE);
			applyTodayMidnight(false);
		}
	}

	/**
	 * Changes nights only when the flag actually flips: turning on adds the before-dawn night,
	 * turning off removes it unless nights is already 1. For example, nights 2 switched on gives
	 * 3, and switched back off gives 2 again.
	 */
	private void applyTodayMidnight(boolean open) {
		if (open != todayMidnight) {
			if (open) {
				nights++;
			} else if (nights > 1) {
				nights--;
			}
			todayMidnight = open;
			// setupTabs reaches this through updateMorningSwitch before nightText is looked up,
			// hence the null check.
			if (nightText != null) {
				nightText.setText(CtripBaseApplication.getInstance().getString(
						R.string.calendar_hotel_detail_night, nights));
				updateNightButtons();
			}
		}
	}

	private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {

		@Override
		public void onButtonClick(View v) {
			// Without a listener the finish button does nothing; with one it reports the current
			// check-in, the before-dawn flag and nights, where nights still includes the
			// before-dawn night.
			if (scheduleDetailListener != null) {
				if (!StringUtil.emptyOrNull(codeTitle)) {
				}
				scheduleDetailListener.onConfirm(checkinDate, todayMidnight,
						nights);
			}
		}

		@Override
		public void onLogoClick(View v) {
			if (!StringUtil.emptyOrNull(codeTitle)) {
			}
		}
	};

	private CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isOpen) {
			// The night count gains or loses the before-dawn night, then the checkout text is
			// refreshed.
			applyTodayMidnight(isOpen);
			updateCheckoutText();
			if (isOpen) {
				CtripActionLogUtil.logCode("c_open_morning_order");
				if (!StringUtil.emptyOrNull(codeTitle)) {
				}
			} else {
				CtripActionLogUtil.logCode("c_close_morning_order");
				if (!StringUtil.emptyOrNull(codeTitle)) {
				}
			}
		}
	};

	@Override
	protected void onDaySelected(CalendarDay day) {
		Calendar selectedDate = day.getCalendar();
		// Taps outside the inclusive bounds, or any tap while a bound is null, are ignored.
		if (minDate != null && !selectedDate.before(minDate)
				&& maxDate != null && !selectedDate.after(maxDate)) {
			// Re-tapping the current check-in does nothing, not even the base class call;
			// Calendar.equals compares the instant and the calendar's settings.
			if (checkinDate == null || !checkinDate.equals(selectedDate)) {
				if (!StringUtil.emptyOrNull(codeTitle)) {

				}
				// Cloned so later changes to checkinDate do not alter the day's own Calendar.
				checkinDate = (Calendar) selectedDate.clone();
				// A new check-in always starts with before-dawn off, dropping the extra night if
				// it was on.
				updateMorningSwitch(false);
				updateCheckinText();
				updateCheckoutText();

				super.onDaySelected(day);

				CtripActionLogUtil.logCode("c_item");
			}
		}
	}

	@Override
	protected void bindHelper(CalendarDayView helper) {
		CalendarDayView2 view = (CalendarDayView2) helper;
		// Each day view gets the bounds, the check-in day to mark and departText.
		view.setRange(minDate, maxDate, checkinDate, departText);
	}

	@Override
	protected CalendarDayView createHelper() {
		return getActivity() != null ? new CalendarDayView2(getActivity())
				: null;
	}

	public static CtripCalendarViewForScheduleDetail newInstance(Bundle args) {
		CtripCalendarViewForScheduleDetail fragment = new CtripCalendarViewForScheduleDetail();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Reads the model stored under key_CtripCalendarModel, then builds the bounds and the check-in
	 * day only when all four dates are present.
	 */
	@Override
	protected void readExtraData() {
		super.readExtraData();

		CtripCalendarModel model = null;
		Calendar selectedDate = null;
		Calendar nextDate = null;
		Calendar minData = null;
		Calendar maxData = null;

		if (mExtraData != null) {
			model = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
		}

		if (model != null) {
			this.pageSize = model.getnTotalMonth();
			this.hasBeforeDawnBusiness = model.getHasBeforedawnBusiness();
			selectedDate = model.getmDepartSelectedDate();
			nextDate = model.getmReturnSelectedDate();
			minData = model.getmMinDate();
			maxData = model.getmMaxDate();
			delayOffset = model.getnDelayOffset();
			departText = model.getmDepartText();
			titleText = model.getmTitleText();
			todayMidnight = model.isTodayMidnight();
			codeTitle = model.getmCodeTitle();
			roomCount = model.getNumber();
			maxRooms = model.getMaxNumber();
		}

		// If any date is missing, checkinDate, minDate and maxDate stay null and nights keeps its
		// current value.
		if (selectedDate != null && nextDate != null && minData != null
				&& maxData != null) {
			// Fresh Calendars with time fields and milliseconds zeroed, so the model's time of day
			// plays no part in the bound checks.
			checkinDate = DateUtil.getCurrentCalendar();
			checkinDate.set(selectedDate.get(Calendar.YEAR),
					selectedDate.get(Calendar.MONTH),
					selectedDate.get(Calendar.DATE), 0, 0, 0);
			checkinDate.set(Calendar.MILLISECOND, 0);

			// The difference is divided by 86400000, the milliseconds in a day, so a gap of 2 days
			// gives nights 2.
			nights = (int) (DateUtil.compareCalendar(nextDate, selectedDate,
					2) / 86400000L);

			minDate = DateUtil.getCurrentCalendar();
			minDate.set(minData.get(Calendar.YEAR),
					minData.get(Calendar.MONTH), minData.get(Calendar.DATE), 0,
					0, 0);

			minDate.set(Calendar.MILLISECOND, 0);
			maxDate = DateUtil.getCurrentCalendar();
			maxDate.set(maxData.get(Calendar.YEAR),
					maxData.get(Calendar.MONTH), maxData.get(Calendar.DATE), 0,
					0, 0);
			maxDate.set(Calendar.MILLISECOND, 0);

			// With before-dawn on, the extra night is added here, so the same gap of 2 days
			// becomes 3 nights.
			if (todayMidnight) {
				nights += 1;
			}
		}

	}

	private void updateRoomButtons() {

		// Minus works only above 1 room and plus only below maxRooms; a maxRooms of 0 or 1
		// disables plus.
		if (roomCount > 1)
			roomMinusButton.setEnabled(true);
		else
			roomMinusButton.setEnabled(false);

		if (roomCount < maxRooms) {
			roomPlusButton.setEnabled(true);
		} else {
			roomPlusButton.setEnabled(false);
		}
	}

	/**
	 * Removes the before-dawn night before adding nights to check-in: check-in on the 10th with 3
	 * nights and before-dawn on gives a checkout on the 12th.
	 */
	final void updateCheckoutText() {
		int fixedNights = nights;
		if (todayMidnight) {
			fixedNights = nights - 1;
		}
		Calendar checkoutDate = DateUtil.addToCalendar(checkinDate,
				Calendar.DATE, fixedNights);
		String dateFormat = DateUtil.formatCalendar(checkoutDate, 11);
		String dayOfWeek = DateUtil.getWeekName(checkoutDate);
		SpannableStringBuilder str = buildStyledText(dateFormat + "\n",
				dayOfWeek + "离店");

		checkoutDateValue.setText(str);
	}

	private SpannableStringBuilder buildStyledText(String contentText,
			String tailText) {
		SpannableStringBuilder stringSpan = new SpannableStringBuilder();
		stringSpan.append(contentText).append(tailText);

		// The first span covers contentText, newline included; the second covers exactly tailText
		// at the end.
		stringSpan.setSpan(new TextAppearanceSpan(getActivity(),
				R.style.text_15_000000_a60), 0, contentText.length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		stringSpan.setSpan(new TextAppearanceSpan(getActivity(),
				R.style.text_12_000000_a60),
				stringSpan.length() - tailText.length(), stringSpan.length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		return stringSpan;
	}

	@Override
	public void onClick(View v) {
		// Night and room buttons each log a code, then change their value only within range and
		// refresh the texts and button states.
		switch (v.getId()) {
		case R.id.calendar_night_sub:
			CtripActionLogUtil.logCode("c_night_minus");
			if (nights > 1) {
				if (!StringUtil.emptyOrNull(codeTitle)) {
				}
				nights--;
				nightText.setText(CtripBaseApplication.getInstance().getString(R.string.calendar_hotel_detail_night,
						nights));
				updateNightButtons();
				updateCheckoutText();
			}
			break;

		case R.id.calendar_night_plus:
			CtripActionLogUtil.logCode("c_night_plus");
			// delayOffset is the upper bound: with delayOffset 5, these buttons keep nights
			// between 1 and 5.
			if (nights < delayOffset) {
				if (!StringUtil.emptyOrNull(codeTitle)) {
				}
				nights++;
				nightText.setText(CtripBaseApplication.getInstance().getString(R.string.calendar_hotel_detail_night,
						nights));
				updateNightButtons();
				updateCheckoutText();
			}
			break;

		case R.id.calendar_number_plus:
			CtripActionLogUtil.logCode("c_hotel_room_plus");
			if (roomCount < maxRooms) {
				roomCount++;
				roomCountText.setText(CtripBaseApplication.getInstance().getString(R.string.calendar_abroadhotel_detail_room,
						roomCount));
				updateRoomButtons();
			}
			break;
		case R.id.calendar_number_sub:
			CtripActionLogUtil.logCode("c_hotel_room_minus");
			if (roomCount > 1) {
				roomCount--;
				roomCountText.setText(CtripBaseApplication.getInstance().getString(R.string.calendar_abroadhotel_detail_room,
						roomCount));
				updateRoomButtons();
			}
			break;
		case R.id.hotel_inquire_before6:
			CtripActionLogUtil.logCode("c_open_morning_order");
			if (!StringUtil.emptyOrNull(codeTitle)) {
			}
			todayMidnight = true;
			break;

		case R.id.hotel_inquire_after6:
			CtripActionLogUtil.logCode("c_close_morning_order");
			if (!StringUtil.emptyOrNull(codeTitle)) {
			}
			todayMidnight = false;
			break;
		}
	}

	/**
	 * Minus is enabled above 1 night and plus below delayOffset; without a model delayOffset is 0,
	 * so plus stays disabled.
	 */
	private void updateNightButtons() {
		// 每次改变后重置控件
		if (nights > 1) {
			nightMinusButton.setEnabled(true);
		} else {
			nightMinusButton.setEnabled(false);
		}

		if (nights < delayOffset) {
			nightPlusButton.setEnabled(true);
		} else {
			nightPlusButton.setEnabled(false);
		}

	}

	/**
	 * Leaves the text unchanged while checkinDate is null.
	 */
	private void updateCheckinText() {
		if (checkinDate != null) {
			String dateStr = DateUtil.formatCalendar(checkinDate, 10);
			checkinDateDetail.setText(dateStr);
		}
	}
}
