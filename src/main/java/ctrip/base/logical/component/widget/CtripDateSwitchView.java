/*
 * A one-day stepper for a departure or return date, showing the date in a ViewAnimator between
 * previous and next buttons. initDates must run first. It picks the mode, sets the range from
 * minDate to endDate, and sets day indices counted from minDate that drive button enabling.
 * Departure mode's range starts today; return mode's range starts at the departure date. Each step
 * changes the active Calendar in place and moves its index. It writes the new text into another
 * animator child, animates to it, and reports both dates. Tapping the date passes the range, a
 * month count and the active date to a listener so a calendar can open. setStartDate sets the
 * active date from outside.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

public class CtripDateSwitchView extends FrameLayout {
	/**
	 * Days from minDate of startDate and of selectedReturnDate. Only the active mode's index is
	 * compared against minDayIndex (always 0) and maxDayIndex.
	 */
	private int startDayIndex, returnDayIndex;
	Calendar startDate, selectedReturnDate;
	private RelativeLayout previousButton, nextButton;
	private ViewAnimator datesSwitcher;
	private Animation pushDownInAnim, pushDownOutAnim, pushUpInAnim, pushUpOutAnim;
	private int displayedChildIndex;
	private DateClickListener dateClickListener;
	PopUpDateClickListener popUpDateClickListener;
	Calendar minDate = null, endDate = null;
	private int maxDayIndex;
	/**
	 * Recomputed by initDates as the number of calendar months from minDate to endDate, counting
	 * both ends.
	 */
	int monthSpan = 12;
	private int minDayIndex = 0;

	/**
	 * Counts calendar months only and ignores the day of the month. For example, month 10 of one
	 * year to month 1 of the next gives 12 + (1 - 10) = 3. Either date null gives 0.
	 */
	private int monthsBetween(Calendar start, Calendar end) {
		int result = 0;
		if (start != null && end != null) {
			int startYear = start.get(Calendar.YEAR);
			int endYear = end.get(Calendar.YEAR);
			int startMonth = start.get(Calendar.MONTH);
			int endMonth = end.get(Calendar.MONTH);

			result = (endYear - startYear) * 12 + (endMonth - startMonth);
		}
		return result;
	}

	private String formatDate(Calendar date) {
		String sWeekDay = "";
		if (date != null) {
			Calendar today = DateUtil.toCalendar(DateUtil.getCurrentDate());
			if (today != null) {
				long diff = date.getTimeInMillis() - today.getTimeInMillis();
				// Integer division truncates toward zero. So 48 hours ahead gives 2, and a date
				// less than a day before today also gives 0.
				int daysBetween = (int) (diff / (24 * 60 * 60 * 1000));
				if (daysBetween >= 0 && daysBetween <= 2) {
					// Only offsets 0 to 2 get a day label. Any other date, or an empty label,
					// falls back to the week name.
					sWeekDay = DateUtil.getDayLabel(daysBetween);
				}
			}
		}
		return DateUtil.formatCalendar(date, 17) + " " + (StringUtil.isEmpty(sWeekDay) ? DateUtil.getWeekName(date) : sWeekDay);
	}

	public CtripDateSwitchView(Context context) {
		super(context);
		initAnimations();
		initViews();
		bindListeners();
	}

	public CtripDateSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimations();
		initViews();
		bindListeners();
	}
	
	private void initAnimations(){
		pushDownInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_in);
		pushDownOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
		pushUpInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
		pushUpOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out);
	}
	private void initViews(){
		// Inflating with this as the root attaches the layout to this FrameLayout, so rootView is
		// this view.
		View rootView = LayoutInflater.from(getContext()).inflate(R.layout.ft_g_date_switch_layout,  this);
		previousButton = (RelativeLayout) rootView.findViewById(R.id.btnDatePrevious);
		nextButton = (RelativeLayout) rootView.findViewById(R.id.btnDateNext);
		datesSwitcher = (ViewAnimator) rootView.findViewById(R.id.vaDates);
	}
	private void bindListeners(){
		previousButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		datesSwitcher.setOnClickListener(clickListener);
	}
	// keeps the return date after the start date, limited by the end date
	private void adjustReturnDate() {
		// Runs only in auto-adjust mode when the start has passed the return date. The return date
		// becomes start + 3 days, capped at endDate. For example, start on day 10 and return on
		// day 9 gives return on day 13, or endDate if that is day 12.
		if (isAutoAdjust && DateUtil.isAfter(startDate, selectedReturnDate, 2)) {
			selectedReturnDate = DateUtil.addToCalendar(startDate, Calendar.DATE, 3);
			if (DateUtil.isAfter(selectedReturnDate, endDate, 2)) {
				selectedReturnDate = endDate;
			}
		}

	}

	/**
	 * Disables the layout and its direct children only; deeper descendants keep their state.
	 */
	private void setButtonDisabled(RelativeLayout view) {
		view.setEnabled(false);
		View childView = null;
		for (int i = 0; i < view.getChildCount(); i++) {
			childView = view.getChildAt(i);
			if (childView != null)
				childView.setEnabled(false);
		}
	}

	private void setButtonEnabled(RelativeLayout view) {
		view.setEnabled(true);
		View childView = null;
		for (int i = 0; i < view.getChildCount(); i++) {
			childView = view.getChildAt(i);
			if (childView != null)
				childView.setEnabled(true);
		}
	}

	/**
	 * Sets the current child's text without animating. The active index disables a button when it
	 * equals a bound and enables it when strictly inside. An index beyond a bound leaves that
	 * button unchanged.
	 */
	private void setCurrentDisplayDate(Calendar date) {
		((TextView) datesSwitcher.getCurrentView()).setText("" + formatDate(date));
		// update previous, next state
		if (!isReturnTrip) {
			if (startDayIndex == minDayIndex) {
				setButtonDisabled(previousButton);
			} else if (startDayIndex > minDayIndex) {
				setButtonEnabled(previousButton);
			}
			if (startDayIndex == maxDayIndex) {
				setButtonDisabled(nextButton);
			} else if (startDayIndex < maxDayIndex) {
				setButtonEnabled(nextButton);
			}
		} else {
			if (returnDayIndex == minDayIndex) {
				setButtonDisabled(previousButton);
			} else if (returnDayIndex > minDayIndex) {
				setButtonEnabled(previousButton);
			}
			if (returnDayIndex == maxDayIndex) {
				setButtonDisabled(nextButton);
			} else if (returnDayIndex < maxDayIndex) {
				setButtonEnabled(nextButton);
			}
		}
	}

	/**
	 * Button states are decided from the index before the decrement. The method does not stop at
	 * minDayIndex itself and depends on the previous button already being disabled there. Return
	 * mode leaves startDate as it is.
	 */
	public void moveToPreviousDay() {
		if (!isReturnTrip) {
			if ((startDayIndex - 1) == minDayIndex) {
				setButtonDisabled(previousButton);
			} else {
				setButtonEnabled(previousButton);
			}
			setButtonEnabled(nextButton);
			--startDayIndex;
			startDate.add(Calendar.DATE, -1);
			setDisplayedChild(formatDate(startDate));
		} else {
			if ((returnDayIndex - 1) == minDayIndex) {
				setButtonDisabled(previousButton);
			} else {
				setButtonEnabled(previousButton);
			}
			setButtonEnabled(nextButton);
			--returnDayIndex;
			selectedReturnDate.add(Calendar.DATE, -1);
			setDisplayedChild(formatDate(selectedReturnDate));
		}
		// Previous steps use the push-down pair and next steps use the push-up pair, so the motion
		// direction matches the step.
		datesSwitcher.setInAnimation(pushDownInAnim);
		datesSwitcher.setOutAnimation(pushDownOutAnim);
		datesSwitcher.showPrevious();
		if (dateClickListener != null) {
			// Both dates are always reported, whichever mode is active; the listener's
			// documentation gives the format as yyyyMMdd.
			dateClickListener.afterDateHasChanged(DateUtil.formatCalendar(startDate, 6),
					DateUtil.formatCalendar(selectedReturnDate, 6));
		}
	}

	public void setStartDate(Calendar date) {
		if (!isReturnTrip) {
			startDate = date;
			// In return mode this sets the return date, not the start. The index is the comparison
			// divided by one day's milliseconds and truncated, so 3 days after minDate gives 3.
			startDayIndex = (int) ((DateUtil.compareCalendar(startDate, minDate, 2)) / (24 * 60 * 60 * 1000));
		} else {
			selectedReturnDate = date;
			returnDayIndex = (int) ((DateUtil.compareCalendar(selectedReturnDate, minDate, 2)) / (24 * 60 * 60 * 1000));
		}
		setCurrentDisplayDate(date);
	}

	boolean isReturnTrip = false;
	private boolean isAutoAdjust = false;

	public void initDates(boolean isReturnTrip, boolean isAutoAdjust, String departDate, String returnDate) {
		this.isReturnTrip = isReturnTrip;
		this.isAutoAdjust = isAutoAdjust;
		// The stored value is parsed as a month count. Text that is null or not a number throws
		// NumberFormatException and falls back to 12.
		String deltaDate = FlightDBUtils.getSearchDate(2);
		int monthDelta = 12;
		try {
			monthDelta = Integer.parseInt(deltaDate);
		} catch (NumberFormatException e) {
			monthDelta = 12;
		}
		// endDate is today minus one day plus monthDelta months; with 12 that is the day before
		// the same date next year.
		endDate = DateUtil.getCurrentCalendar();
		endDate.add(Calendar.DATE, -1);
		endDate.add(Calendar.MONTH, monthDelta);
		if (!isReturnTrip) {
			minDate = DateUtil.getCurrentCalendar();
			startDate = DateUtil.toCalendar(departDate);
			selectedReturnDate = DateUtil.toCalendar(returnDate);
			startDayIndex = (int) ((DateUtil.compareCalendar(startDate, minDate, 2)) / (24 * 60 * 60 * 1000));
		} else {
			// Return mode starts its range at the departure date, so stepping back can never go
			// before it.
			minDate = DateUtil.toCalendar(departDate);
			startDate = DateUtil.toCalendar(departDate);
			selectedReturnDate = DateUtil.toCalendar(returnDate);
			returnDayIndex = (int) ((DateUtil.compareCalendar(selectedReturnDate, minDate, 2)) / (24 * 60 * 60 * 1000));
		}
		// maxDayIndex is the number of days from minDate to endDate. Both step methods disable
		// next when the active index reaches it.
		maxDayIndex = (int) ((DateUtil.compareCalendar(endDate, minDate, 2)) / (24 * 60 * 60 * 1000));
		monthSpan = monthsBetween(minDate, endDate) + 1;
		if (!isReturnTrip) {
			setCurrentDisplayDate(startDate);
		} else {
			setCurrentDisplayDate(selectedReturnDate);
		}
	}

	/**
	 * Mirrors moveToPreviousDay. Only departure mode calls adjustReturnDate, after the start has
	 * moved, so the reported return date already reflects the adjustment. The listener gets
	 * afterNextDateHasChanged rather than afterDateHasChanged.
	 */
	public void moveToNextDay() {
		if (!isReturnTrip) {
			if ((startDayIndex + 1) == maxDayIndex) {
				setButtonDisabled(nextButton);
			} else {
				setButtonEnabled(nextButton);
			}
			setButtonEnabled(previousButton);
			++startDayIndex;
			startDate.add(Calendar.DATE, 1);
			adjustReturnDate();
			setDisplayedChild(formatDate(startDate));
		} else {
			if ((returnDayIndex + 1) == maxDayIndex) {
				setButtonDisabled(nextButton);
			} else {
				setButtonEnabled(nextButton);
			}
			setButtonEnabled(previousButton);
			++returnDayIndex;
			selectedReturnDate.add(Calendar.DATE, 1);
			setDisplayedChild(formatDate(selectedReturnDate));
		}
		datesSwitcher.setInAnimation(pushUpInAnim);
		datesSwitcher.setOutAnimation(pushUpOutAnim);
		datesSwitcher.showNext();
		if (dateClickListener != null) {
			dateClickListener.afterNextDateHasChanged(DateUtil.formatCalendar(startDate, 6),
					DateUtil.formatCalendar(selectedReturnDate, 6));
		}
	}

	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// A tap that follows another too quickly is ignored, so a double tap cannot step two
			// days or open the calendar twice.
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			switch (v.getId()) {
			case R.id.btnDatePrevious:
				CtripActionLogUtil.logCode("c_previous_day");
				moveToPreviousDay();
				break;
			case R.id.vaDates:
				CtripActionLogUtil.logCode("c_date");
				LogUtil.i("vaDates");
				if (popUpDateClickListener != null) {
					// The active mode chooses both the selected Calendar and the title: "出发"
					// (depart) with startDate, or "返回" (return) with selectedReturnDate.
					if (!isReturnTrip)
						popUpDateClickListener.onObtainCalendarSelected(minDate, endDate, monthSpan, startDate, "出发");
					else
						popUpDateClickListener.onObtainCalendarSelected(minDate, endDate, monthSpan,
								selectedReturnDate, "返回");
				}
				break;
			case R.id.btnDateNext:
				CtripActionLogUtil.logCode("c_next_day");
				moveToNextDay();
				break;

			}
		}
	};

	public Calendar getEndDate() {
		return endDate;
	}

	public void setDisplayedChild(String dateString) {
		// Does not switch children. It writes the text into the child after the one shown,
		// wrapping past the last to 0, and the caller then animates. When the animator holds two
		// children, that child is also the one before the current, so showPrevious lands on it
		// too.
		displayedChildIndex = datesSwitcher.getDisplayedChild() + (1);
		if (displayedChildIndex >= datesSwitcher.getChildCount()) {
			displayedChildIndex = 0;
		} else if (displayedChildIndex < 0) {
			displayedChildIndex = datesSwitcher.getChildCount() - 1;
		}
		((TextView) datesSwitcher.getChildAt(displayedChildIndex)).setText(dateString);
	}

	public void setOnDateClickListener(DateClickListener dateClickListener) {
		this.dateClickListener = dateClickListener;
	}

	public void setOnPopUpDateClickListener(PopUpDateClickListener popUpDateClickListener) {
		this.popUpDateClickListener = popUpDateClickListener;
	}

	/** Told the dates after a step one day back or one day on (yyyyMMdd). */
	public interface DateClickListener {

		void afterDateHasChanged(String startDate, String returnDate);

		void afterNextDateHasChanged(String startDate, String returnDate);
	}

	/** Told the date range and the date held when the middle date is tapped, for a calendar to open. */
	public interface PopUpDateClickListener {

		void onObtainCalendarSelected(Calendar minDate, Calendar maxDate, int monthSpan, Calendar selectedDate,
				String title);
	}
}
