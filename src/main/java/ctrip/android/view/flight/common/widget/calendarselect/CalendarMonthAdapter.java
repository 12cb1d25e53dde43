/*
 * Flattens a list of month grids into adapter rows and turns taps into day selections. Each month
 * takes a title row, a second row, then one row per week. computeOffsets records where each month
 * starts, and fillRow and getMonthTitle use those offsets to map a flat position back to a month
 * and a row offset. getView passes the row type, cells and title to a CalendarMonthView that the
 * fragment creates and binds. onTouch sends a tapped available day to the fragment, then appends a
 * record of the tap to a file.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ctrip.base.logical.component.ScreenUtil;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.CtripActionCodeLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.FileStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 月份adapter
 */
class CalendarMonthAdapter extends BaseAdapter implements View.OnTouchListener {
	/**
	 * Days of each month
	 */
	private List<ArrayList<CalendarDay>> months = new ArrayList<ArrayList<CalendarDay>>();
	/**
	 * rowOffsets[i] is the flat position of month i's title row. The values ascend from 0.
	 */
	private int[] rowOffsets;
	/**
	 * Sum of rows over all months; getCount returns it as the item count.
	 */
	private int totalRows;
	/**
	 * Receives touches in onTouch. Its listener reports a single tap-up as handled.
	 */
	private GestureDetector gestureDetector;

	final FlightCalendarSelectFragmentBase fragment;

	public CalendarMonthAdapter(FlightCalendarSelectFragmentBase context, Context currentcontext, final ArrayList<ArrayList<CalendarDay>> monthList, final int length) {
		fragment = context;
		gestureDetector = new GestureDetector(currentcontext, new CalendarGestureListener(this));
		// If monthList holds fewer than length months, months stays empty and the adapter shows no
		// rows. Otherwise months is a subList view that shares its cells with monthList.
		if(monthList != null && monthList.size() >= length)
			months = monthList.subList(0, length);
		computeOffsets();
	}

	/**
	 * Finds the month whose range holds row and the offset inside it, then returns the row type: 0
	 * for the title row, 1 for the second row, and 2 for a week row, whose 7 cells it appends to
	 * contents. For example, with months of 6 and 5 weeks, rowOffsets is {0, 8}. Row 5 maps to
	 * month 0, offset 5, cells 21 to 27; row 10 maps to month 1, offset 2, cells 0 to 6.
	 */
	private int fillRow(int row, ArrayList<CalendarDay> contents) {
		int offset = 0;
		int current = 0;
		for (int i = 0; i < rowOffsets.length; i++) {
			if (row < rowOffsets[i]) {
				current = i;
				--current;
				if (current >= 0)
					offset = row - rowOffsets[current];
				else {
					current = 0;
					offset = row;
				}
				break;
			} else if (row < rowOffsets[rowOffsets.length - 1])
				continue;
			else {
				// Rows at or past the last offset belong to the last month.
				current = rowOffsets.length - 1;
				if (current >= 0)
					offset = row - rowOffsets[current];
				else {
					current = 0;
					offset = row;
				}
				break;
			}
		}
		if (offset > 1) {
			ArrayList<CalendarDay> content = new ArrayList<CalendarDay>();
			for (int i = 0; i < 7; ++i)
				content.add(months.get(current).get((offset - 2) * 7 + i));
			contents.addAll(content);
			return 2;
		} else if (offset == 1)
			return 1;
		else if (offset == 0)
			return 0;
		return 2;
	}

	/**
	 * Uses the same lookup as fillRow. Only offset 0 yields text: the year and 1-based month of
	 * cell 7, which is in the second week row and so inside the month, for example 2024年3月.
	 */
	private String getMonthTitle(int row) {
		int offset = 0;
		int list = 0;
		for (int i = 0; i < rowOffsets.length; i++) {
			if (row < rowOffsets[i]) {
				list = i;
				--list;
				if (list >= 0)
					offset = row - rowOffsets[list];
				else {
					list = 0;
					offset = row;
				}
				break;
			} else if (row < rowOffsets[rowOffsets.length - 1])
				continue;
			else {
				list = rowOffsets.length - 1;
				if (list >= 0)
					offset = row - rowOffsets[list];
				else {
					list = 0;
					offset = row;
				}
				break;
			}
		}
		if (offset == 0) {
			if (months.get(list).size() > 7)
				return months.get(list).get(7).getDate().get(Calendar.YEAR) + "年" + (months.get(list).get(7).getDate().get(Calendar.MONTH) + 1)+ "月";
			else
				return "";
		} else
			return "";
	}

	private void onDaySelected(CalendarDay day) {
		fragment.onDaySelected(day);
	}

	/**
	 * Must run once months is set, because getCount, fillRow and getMonthTitle all read its
	 * results. For example, a 35-cell month adds 5 + 2 = 7 rows.
	 */
	private void computeOffsets() {
		totalRows = 0;
		rowOffsets = new int[months.size()];
		for (int i = 0; i < months.size(); ++i) {
			rowOffsets[i] = totalRows;
			// week rows of the month plus two extra rows
			totalRows += months.get(i).size() / 7 + 2;
		}
	}

	/**
	 * Returns the live subList, not a copy.
	 */
	public List<ArrayList<CalendarDay>> getMonths() {
		return this.months;
	}

	/**
	 * Returns the internal array itself, so writing to it changes how rows map to months.
	 */
	public int[] getRowOffsets() {
		return this.rowOffsets;
	}

	@Override
	public int getCount() {
		return totalRows;
	}

	@Override
	public Object getItem(int position) {
		// Rows have no separate item object; both the item and the id are just the position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArrayList<CalendarDay> cells = new ArrayList<CalendarDay>();
		// The cells are rebuilt on every call, whether the view is new or recycled.
		int type = this.fillRow(position, cells);
		String title = this.getMonthTitle(position);
		CalendarMonthView v;
		if (convertView == null) {
			// New rows come from the fragment, which also binds every row, new or recycled, before
			// setData runs.
			v = fragment.createAdapterHelper();
			v.setCalendarViewBase(fragment);
		} else
			v = (CalendarMonthView) convertView;
		fragment.onBindHelper(v);
		v.setData(position, cells, type, title);
		// Touches reach this adapter's onTouch, and setClickable lets the row receive the whole
		// touch sequence, including the up event that completes a tap.
		v.setOnTouchListener(this);
		v.setClickable(true);
		return v;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Nothing is selected while the fragment's list view is disabled. The event counts only
		// when the detector reports it handled, as it does for a single tap-up.
		if (fragment.listView.isEnabled()
				&& gestureDetector.onTouchEvent(motionEvent)) {
			CalendarMonthView cmv = (CalendarMonthView) view;
			// Find the day that was clicked and trigger onDayClick
			int type = cmv.getType();
			// Only week rows (type 2) hold days; taps on title rows and second rows are consumed
			// without effect.
			if (type == 2) {
				CalendarDay day = cmv.getDayAt(motionEvent.getX());
				// Padding cells are unavailable and ignored, as is an x position that getDayAt
				// maps to no day.
				if (day != null && day.isAvailable()) {
					// 记录点击时间
					onDaySelected(day);
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
					String date = format.format(new Date(DateUtil.getCurrentCalendar().getTimeInMillis()));
					// The record joins a fixed prefix, a timestamp, the network type and a fixed
					// code with the day's time zone id, its zone and DST offsets, its date, the
					// tap x position and the screen width.
					String info = "5|"
							+ date
							+ "|"
							+ NetworkUtil2.getNetworkType()
							+ "|"
							+"P9998"
							+"|"
					    +	"时区："+day.getDate().getTimeZone().getID() +" ZONE_OFFSET:"+day.getDate().get(Calendar.ZONE_OFFSET)+" DST_OFFSET:"+day.getDate().get(Calendar.DST_OFFSET)
							+ " Date:" + day.getDate().get(Calendar.YEAR) + "/" + (day.getDate().get(Calendar.MONTH) + 1) +"/" + day.getDate().get(Calendar.DAY_OF_MONTH)
							+ "@xPosition:" + motionEvent.getX() + "@windowX:" + ScreenUtil.getScreenWidth();
					// On SDK 16 and above the file goes in the parent of the app's files
					// directory. On older versions the path comes from CtripActionCodeLogUtil.
					if (DensityUtil.getSdkVersion() >= 16) {
						FileStore.appendFile(info,
								BusinessController.getApplication().getFilesDir().getParentFile().getAbsolutePath() + File.separator + "CtripUserOperation");
					}else{
						FileStore.appendFile(info, CtripActionCodeLogUtil.userOperationFilePath);
					}
					LogUtil.e("onTouch"+ day.getDate().get(Calendar.YEAR) + "/" + (day.getDate().get(Calendar.MONTH) + 1) +"/" + day.getDate().get(Calendar.DAY_OF_MONTH));
				}
			}
			// Once the tap is recognised, the event is consumed even if no day was selected.
			return true;
		}
		return false;
	}
}
