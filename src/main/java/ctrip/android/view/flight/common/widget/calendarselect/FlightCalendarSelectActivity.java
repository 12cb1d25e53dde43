/*
 * Hosts a single-date flight calendar. onCreate reads a FlightCalendarSelectModel from the extras,
 * picks one of two calendar fragments by the model's calendar type, registers itself as that
 * fragment's date listener and attaches it. When a day is chosen, onDateSelected logs it and
 * either hands the date to a callback passed in the extras or returns it in the result intent,
 * then closes the screen. onDestroy recycles the bitmaps the fragment holds.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;

import java.util.Calendar;
import java.util.HashMap;

public class FlightCalendarSelectActivity extends CtripBaseActivityV2
		implements CalendarObserver,CalendarCallback,OnDateSelectedListener {
	/**
	 * Built in onCreate. It stays null when the calendar type matches neither case, which is why
	 * the attach step and onDestroy test it first.
	 */
	private FlightCalendarSelectFragmentBase fragment;
	/**
	 * Optional listener read from the extras. When it is set, it receives the date directly and
	 * the result carries no intent.
	 */
	private FlightCalendarSelectModel.OnCalendarSelectCallBackListener callback;
	@Override
	public void onDateSelected(Calendar date) {
		// Trace parameters with the chosen day under the "calendar" key.
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("calendar", DateUtil.formatCalendar(date, 7));
		CtripActionLogUtil.logTrace("o_widget_calendar_selected", map1);
		if (callback != null) {
			callback.onCalendarCallBack(date, this);
			// In this path the result is OK but has no data, so only the callback learns the date.
			setResult(RESULT_OK);
		} else {
			Intent intent = new Intent();
			intent.putExtra("key_calendar_single_date", date);
			setResult(RESULT_OK, intent);
		}
		
		// Runs after either branch, so choosing a valid day always closes the screen.
		finish();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing model or missing extras leaves -1, which falls to the default case with no
        // fragment.
        int type = -1;
        if (mExtraData != null && mExtraData.get("key_CtripCalendarModel") != null) {
            FlightCalendarSelectModel model = (FlightCalendarSelectModel) mExtraData.get("key_CtripCalendarModel");
            if (model != null) {
                type = model.getCalendarType();
            }
            // The callback is read only when the model key is present.
            callback = (FlightCalendarSelectModel.OnCalendarSelectCallBackListener) mExtraData
                    .getSerializable("callback_calendar");
        }
        switch (type) {
            case 589825:
                fragment = FlightCalendarSelectFragmentSingleFlight.newInstance(this.savedInstanceState);
                fragment.setOnDateSelectedListener(this);
                break;
            case 589826:
                fragment = FlightCalendarSelectFragmentInquirePrice.newInstance(this.savedInstanceState);
                fragment.setOnDateSelectedListener(this);
                break;
            default:
                break;
        }
        if (fragment != null && savedInstanceState != null) {
            // On recreation the new calendar takes the restored one's place, which has no listener.
            FragmentTransactionHelper.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName(), android.R.id.content);
        } else if (fragment != null && getSupportFragmentManager() != null) {
            // A first launch adds the fragment under its tag name.
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //防止页面销毁时 bitmap 没有回收
        if (fragment != null) {
            // Each bitmap is checked for null and for isRecycled, so absent or already freed
            // bitmaps are skipped.
            if (fragment.getOBitmap() != null && !fragment.getOBitmap().isRecycled()) {
                fragment.getOBitmap().recycle();
            }
            if (fragment.getPBitmap() != null && !fragment.getPBitmap().isRecycled()) {
                fragment.getPBitmap().recycle();
            }
            if (fragment.getQBitmap() != null && !fragment.getQBitmap().isRecycled()) {
                fragment.getQBitmap().recycle();
            }
            if (fragment.getRBitmap() != null && !fragment.getRBitmap().isRecycled()) {
                fragment.getRBitmap().recycle();
            }
            if (fragment.getTBitmap() != null && !fragment.getTBitmap().isRecycled()) {
                fragment.getTBitmap().recycle();
            }
            if (fragment.getSBitmap() != null && !fragment.getSBitmap().isRecycled()) {
                fragment.getSBitmap().recycle();
            }
        }
    }
}
