/*
 * newInstance packs the back-card flag, the date in milliseconds and the start year into the
 * arguments, and onCreate unpacks them. onCreateView fills a ListView through AddressEditListener
 * with the grids from buildMonths. createCalendarView is package-private and turns one grid into a
 * title plus week rows whose in-month cells call onDaySelected. onDaySelected passes a copy of the
 * date to the listener and then removes the picker.
 */
package ctrip.android.view.schedule.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Date picker of the travel schedule (tag ScheduleCalendarViewBase), laid over home: a list of
 * months, one week row of 7 cells each. A tap on a day of the month hands it to the listener,
 * with identify 1 for the back card and 0 otherwise, and closes the picker.
 */
public class ScheduleCalendarViewBase extends Fragment {
	private static final String KEY_BACK_CARD = "key_is_back_card";
	private static final String KEY_DATE = "key_date";
	private static final String KEY_START_YEAR = "key_start_year";
	/** months shown from the month of the date */
	private static final int MONTH_COUNT = 12;

	private CalendarDateSelectedListener listener;
	private boolean isBackCard;
	private Calendar selectedDate;
	private int startYear;

	public static ScheduleCalendarViewBase newInstance(boolean isBackCard, Calendar date, int startYear) {
		ScheduleCalendarViewBase fragment = new ScheduleCalendarViewBase();
		Bundle args = new Bundle();
		args.putBoolean(KEY_BACK_CARD, isBackCard);
		// With a null date no key is written, so onCreate falls back to the current time.
		if (date != null) {
			args.putLong(KEY_DATE, date.getTimeInMillis());
		}
		args.putInt(KEY_START_YEAR, startYear);
		fragment.setArguments(args);
		return fragment;
	}

	public static void attach(FragmentManager manager, ScheduleCalendarViewBase calendar, String tag, int containerId) {
		FragmentUtil.addFragment(manager, calendar, containerId, tag);
	}

	public void setOnDateSelectedListener(CalendarDateSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing arguments act as an empty bundle: not a back card, today's date, and today's
		// year.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		isBackCard = args.getBoolean(KEY_BACK_CARD);
		selectedDate = Calendar.getInstance();
		if (args.containsKey(KEY_DATE)) {
			selectedDate.setTimeInMillis(args.getLong(KEY_DATE));
		}
		// Without a stored start year, the selected date's own year is used.
		startYear = args.getInt(KEY_START_YEAR, selectedDate.get(Calendar.YEAR));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listView = new ListView(inflater.getContext());
		listView.setBackgroundColor(Color.WHITE);
		listView.setClickable(true);
		AddressEditListener adapter = new AddressEditListener(this);
		adapter.setItems(buildMonths());
		listView.setAdapter(adapter);
		return listView;
	}

	/** The month grids from the month of the date in the start year, each padded to whole weeks. */
	ArrayList<ArrayList<CalendarDay>> buildMonths() {
		ArrayList<ArrayList<CalendarDay>> months = new ArrayList<ArrayList<CalendarDay>>();
		Calendar first = Calendar.getInstance();
		// clear() resets every field, so the cursor starts at midnight on day 1 with no time of
		// day left over.
		first.clear();
		// The year comes from startYear and the month from the date. With a March date the list
		// runs from March of startYear through February of the next year.
		first.set(startYear, selectedDate.get(Calendar.MONTH), 1);
		for (int m = 0; m < MONTH_COUNT; m++) {
			ArrayList<CalendarDay> days = new ArrayList<CalendarDay>();
			Calendar cursor = (Calendar) first.clone();
			// Steps back to the Sunday on or before the 1st; if the 1st is a Wednesday
			// (DAY_OF_WEEK 4), it steps back 3 days.
			cursor.add(Calendar.DAY_OF_MONTH, -(cursor.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
			int month = first.get(Calendar.MONTH);
			// Whole weeks are added until the cursor leaves the month. A 28-day February that
			// starts on a Sunday gives 28 cells; a 30-day month that starts on a Saturday gives
			// 42.
			do {
				for (int i = 0; i < 7; i++) {
					CalendarDay day = new CalendarDay((Calendar) cursor.clone());
					day.setInMonth(cursor.get(Calendar.MONTH) == month);
					days.add(day);
					cursor.add(Calendar.DAY_OF_MONTH, 1);
				}
			} while (cursor.get(Calendar.MONTH) == month);
			months.add(days);
			// Moves to the next month's 1st; add rolls the year over after December.
			first.add(Calendar.MONTH, 1);
		}
		return months;
	}

	/** The view of one month: its title and its week rows. */
	View createCalendarView(int position, View convertView, ArrayList<CalendarDay> days) {
		LinearLayout monthView = new LinearLayout(getActivity());
		monthView.setOrientation(LinearLayout.VERTICAL);
		CalendarCellHolder cellHolder = new CalendarCellHolder(this);
		cellHolder.index = position;
		// startIndex is set only while it is still negative, so it lands on the first in-month
		// cell, while endIndex ends on the last one.
		for (int i = 0; i < days.size(); i++) {
			if (days.get(i).isInMonth()) {
				if (cellHolder.startIndex < 0) {
					cellHolder.startIndex = i;
				}
				cellHolder.endIndex = i;
			}
		}
		monthView.setTag(cellHolder);
		TextView title = new TextView(getActivity());
		// MONTH is 0-based, hence the +1: March shows as the year followed by "-3".
		Calendar monthDate = days.get(cellHolder.startIndex).getCalendar();
		title.setText(monthDate.get(Calendar.YEAR) + "-" + (monthDate.get(Calendar.MONTH) + 1));
		title.setGravity(Gravity.CENTER);
		title.setPadding(0, 16, 0, 16);
		monthView.addView(title);
		// Grids are always whole weeks, so days.size() / 7 rows cover every cell.
		for (int row = 0; row * 7 < days.size(); row++) {
			CalendarWeekHolder week = new CalendarWeekHolder(this);
			LinearLayout rowView = new LinearLayout(getActivity());
			rowView.setOrientation(LinearLayout.HORIZONTAL);
			week.row = rowView;
			for (int i = 0; i < 7; i++) {
				final CalendarDay day = days.get(row * 7 + i);
				LinearLayout cell = new LinearLayout(getActivity());
				cell.setOrientation(LinearLayout.VERTICAL);
				cell.setGravity(Gravity.CENTER);
				TextView dayLabel = new TextView(getActivity());
				TextView subLabel = new TextView(getActivity());
				dayLabel.setGravity(Gravity.CENTER);
				subLabel.setGravity(Gravity.CENTER);
				cell.addView(dayLabel);
				cell.addView(subLabel);
				week.cellViews[i] = cell;
				week.dayLabels[i] = dayLabel;
				week.subLabels[i] = subLabel;
				// Width 0 with weight 1 gives seven equal columns.
				rowView.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				// Days from the neighbouring months stay as empty cells with no click handler,
				// keeping the columns aligned.
				if (!day.isInMonth()) {
					continue;
				}
				dayLabel.setText(day.getDayText());
				subLabel.setText(day.getSubtitle());
				// The selected day is blue, which wins over weekend red; isSameDay compares year
				// and day of year, so the time of day is ignored.
				dayLabel.setTextColor(isSameDay(day.getCalendar(), selectedDate) ? Color.BLUE
						: day.isWeekend() ? Color.RED : Color.BLACK);
				CalendarDayItem item = new CalendarDayItem(this);
				item.currentIndex = row * 7 + i;
				item.date = day.getCalendar();
				cell.setTag(item);
				cell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onDaySelected(((CalendarDayItem) v.getTag()).date);
					}
				});
			}
			rowView.setTag(week);
			monthView.addView(rowView);
		}
		return monthView;
	}

	private static boolean isSameDay(Calendar a, Calendar b) {
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	void onDaySelected(Calendar date) {
		if (listener != null) {
			// The listener gets its own clone, not the calendar held by the grid; identify is 1
			// only for the back card.
			listener.onDateSelected((Calendar) date.clone(), isBackCard ? 1 : 0);
		}
		// The picker removes itself even when no listener is set.
		if (getFragmentManager() != null) {
			FragmentUtil.removeFragment(getFragmentManager(), this);
		}
	}
}
