/*
 * Price-inquiry variant of the single-date calendar. It discards a preselected date outside the
 * allowed range and stores the lowest-price list from the view data in the shared
 * CalendarDataCache before the adapter is built. It then scrolls to the selected date and clears
 * those prices when its view is destroyed.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import android.os.Bundle;

import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.inland.bean.FlightInquireCacheBean;

public class FlightCalendarSelectFragmentInquirePrice extends FlightCalendarSelectFragmentSingle {
	/**
	 * The given Bundle becomes the fragment's arguments.
	 */
	public static FlightCalendarSelectFragmentInquirePrice newInstance(Bundle savedInstanceState) {
    	FlightCalendarSelectFragmentInquirePrice fragment = new FlightCalendarSelectFragmentInquirePrice();
        fragment.setArguments(savedInstanceState);
        return fragment;
    }

	@Override
	protected void onDaySelected(CalendarDay day) {
		super.onDaySelected(day);
	}

	@Override
	protected CalendarMonthView createAdapterHelper() {
		return getActivity() != null ? new CalendarDayGridView(getActivity()) : null;
	}
	
	@Override
	protected void readExtras() {
	    super.readExtras();
	    // The check runs only when all three dates exist. A date before minDate or after maxDate
	    // is dropped, so setupAdapter does not scroll to it.
	    if (selectedDate != null && minDate != null && maxDate != null) {
	        if (DateUtil.isBefore(selectedDate, minDate, 2)
	                || DateUtil.isAfter(selectedDate, maxDate, 2)) {
	            selectedDate = null;
	        }
	    }
	}
	
	@Override
	protected void onAfterInit() {
		if (titleView != null) {
			if (titleText != null && !titleText.equals("")) {
				titleView.setTitleText(titleText);
			}
		}
		super.onAfterInit();
	}
	
	@Override
	protected void setupAdapter() {
	    // Prices go into the cache before super.setupAdapter builds the adapter. A null or empty
	    // list leaves the cache untouched.
	    FlightInquireCacheBean viewData = (FlightInquireCacheBean) mViewData;
        //store lowest price for adapter
        if (viewData != null && viewData.lowestPriceList != null && viewData.lowestPriceList.size() > 0) {
            CalendarDataCache cacheData = CalendarDataCache.getInstance();
            cacheData.applyLowestPrices(viewData.lowestPriceList);
        }
        super.setupAdapter();
        // Scrolling has to follow super.setupAdapter, because scrollToDate needs the list's
        // adapter.
        if(selectedDate != null) {
	        scrollToDate(selectedDate);
        }
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		//clear cache
		CalendarDataCache.getInstance().clearPrices();
		// The cache is reached through getInstance, so its prices and the bean's list are dropped
		// here and later calendars start without them.
		if (mViewData != null) {
			((FlightInquireCacheBean)mViewData).lowestPriceList = null;
		}
	}
}
