/*
 * Hosts one calendar picker fragment, chosen by the calendar type in the exchange model, and turns
 * the picker's callbacks into an activity result. onCreate reads the type and builds the matching
 * fragment from the intent extras. It registers this activity as that fragment's single-date,
 * range or schedule listener, then attaches it. Most result callbacks log the pick, pack the
 * chosen Calendar values into an Intent under fixed keys, set RESULT_OK and finish, so the caller
 * gets the dates in onActivityResult. onDestroy recycles the bitmaps held by the fragment.
 */
package ctrip.base.logical.component.commonview.calender;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;

import java.util.Calendar;

public class CalendarSelectActivity extends CtripBaseActivityV2 implements CalendarMarker, DateRangeChangeListener,
        ScheduleConfirmListener, CalendarTag, DateSelectedListener {

    /**
     * The one picker fragment hosted here; it stays null when the calendar type matches no case,
     * and onDestroy reads its bitmaps.
     */
    private CtripCalendarViewBase calendarView = null;

    @Override
    public void onDateSelected(Calendar dateSel) {
        CtripActionLogUtil.logTrace("o_widget_calendar_selected", "calendar: "
                + DateUtil.formatCalendar(dateSel, 7));
        // The Calendar travels as a Serializable extra under the single-date key, the same key the
        // schedule and hotel results use for their start date.
        Intent returnData = new Intent();
        returnData.putExtra("key_calendar_single_date", dateSel);
        setResult(RESULT_OK, returnData);
        finish();
    }

    @Override
    public void onDateRangeChanged(Calendar departDate, Calendar returnDate) {
        CtripActionLogUtil.logTrace("o_widget_calendar_selected", "calendar: "
                + DateUtil.formatCalendar(departDate, 7)
                + DateUtil.formatCalendar(returnDate, 7));
        // Both ends of the range go back in one Intent, under separate depart and arrive keys.
        Intent returnData = new Intent();
        returnData.putExtra("key_calendar_depart_date", departDate);
        returnData.putExtra("key_calendar_arrive_date", returnDate);
        setResult(RESULT_OK, returnData);
        finish();
    }

    @Override
    public void onConfirm(Calendar departDate, boolean isMidnight, int nights) {
        CtripActionLogUtil.logTrace("o_widget_calendar_selected", "calendar: "
                + DateUtil.formatCalendar(departDate, 7));
        // Same single-date key as onDateSelected, plus the midnight flag and the night count.
        Intent returnData = new Intent();
        returnData.putExtra("key_calendar_single_date", departDate);
        returnData.putExtra("key_calendar_isTodayMidnight", isMidnight);
        returnData.putExtra("key_calendar_night", nights);
        setResult(RESULT_OK, returnData);
        finish();
    }

    @Override
    public void onAbroadDateSelected(Calendar departDate, int nights, int rooms, boolean isMidnight) {
        CtripActionLogUtil.logTrace("o_widget_calendar_selected", "calendar: "
                + DateUtil.formatCalendar(departDate, 7));
    }

    @Override
    public void onHotelDatesSelected(Calendar departDate, int nights, int rooms, boolean isMidnight) {
        CtripActionLogUtil.logTrace("o_widget_calendar_selected", "calendar: "
                + DateUtil.formatCalendar(departDate, 7));
        // Same extras as onConfirm, plus the room count.
        Intent returnData = new Intent();
        returnData.putExtra("key_calendar_single_date", departDate);
        returnData.putExtra("key_calendar_isTodayMidnight", isMidnight);
        returnData.putExtra("key_calendar_night", nights);
        returnData.putExtra("key_calendar_room", rooms);
        setResult(RESULT_OK, returnData);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 stays when there is no exchange model, no extra bundle or no calendar model; it
        // matches no case below, so no fragment is created or attached.
        int dataType = -1;
        if (mCtripBussinessExchangeModel != null) {
            Bundle bundle = mCtripBussinessExchangeModel.getExtraBundle();
            if (bundle != null && bundle.get("key_CtripCalendarModel") != null) {
                CtripCalendarModel calendarModel = (CtripCalendarModel) bundle.get("key_CtripCalendarModel");
                if (calendarModel != null) {
                    dataType = calendarModel.getCalendarType();
                }
            }
        }
        // Each type code picks one fragment subclass and the listener setter that fits it:
        // single-date pickers report through onDateSelected, range pickers through
        // onDateRangeChanged, and the schedule-detail picker through onConfirm. Every fragment
        // gets the activity's intent extras as its arguments.
        switch (dataType) {
        case 8198:
            calendarView = CtripCalendarViewForSingleFlight.newInstance(getIntent().getExtras());
            calendarView.setSingleDateListener(this);
            break;
        case 8225:
            calendarView = CtripCalendarViewForDoubleFlightInland.newInstance3(getIntent().getExtras());
            calendarView.setDoubleDateListener(this);
            break;
        case 8226:
            calendarView = CtripCalendarViewForDoubleFlightGlobal.newInstance2(getIntent().getExtras());
            calendarView.setDoubleDateListener(this);
            break;
        case 8194:
            calendarView = CtripCalendarViewForDouble.newInstance(getIntent().getExtras());
            calendarView.setDoubleDateListener(this);
            break;
        case 8199:
            calendarView = CtripCalendarViewForSingleTrain.newInstance(getIntent().getExtras());
            calendarView.setSingleDateListener(this);
            break;
        case 8200:
            calendarView = CtripCalendarViewForSingleShowboard.newInstance(getIntent().getExtras());
            calendarView.setSingleDateListener(this);
            break;
        case 8705:
            calendarView = CtripCalendarViewForSingleSchedule.newInstance(getIntent().getExtras());
            calendarView.setSingleDateListener(this);
            break;
        case 8228:
            calendarView = CtripCalendarViewForSingleNinety.newInstance(getIntent().getExtras());
            calendarView.setSingleDateListener(this);
            break;
        case 8706:
            calendarView = CtripCalendarViewForScheduleDetail.newInstance(getIntent().getExtras());
            calendarView.setScheduleDetailListener(this);
            break;
        }

        if (calendarView != null && savedInstanceState != null) {
            // On recreation the new calendar takes the restored one's place, which has no listener.
            FragmentUtil.initFragment(getSupportFragmentManager(), calendarView, calendarView.getTagName(), android.R.id.content);
        } else if (calendarView != null && getSupportFragmentManager() != null) {
            // First launch adds the fragment under its own tag; with no calendar view nothing is
            // attached and the activity shows no picker.
            FragmentUtil.addFragment(getSupportFragmentManager(), calendarView, calendarView.getTagName());
        }
    }

    @Override
    protected void onDestroy() {
        // Each of the six bitmaps is recycled only when present and not already recycled; once
        // recycled, a bitmap can no longer be drawn.
        super.onDestroy();
        if (calendarView != null) {
            if (calendarView.getHeaderBitmap() != null && !calendarView.getHeaderBitmap().isRecycled()) {
                calendarView.getHeaderBitmap().recycle();
            }
            if (calendarView.getFooterBitmap() != null && !calendarView.getFooterBitmap().isRecycled()) {
                calendarView.getFooterBitmap().recycle();
            }
            if (calendarView.getLeftBitmap() != null && !calendarView.getLeftBitmap().isRecycled()) {
                calendarView.getLeftBitmap().recycle();
            }
            if (calendarView.getRightBitmap() != null && !calendarView.getRightBitmap().isRecycled()) {
                calendarView.getRightBitmap().recycle();
            }
            if (calendarView.getMonthBitmap() != null && !calendarView.getMonthBitmap().isRecycled()) {
                calendarView.getMonthBitmap().recycle();
            }
            if (calendarView.getDayBitmap() != null && !calendarView.getDayBitmap().isRecycled()) {
                calendarView.getDayBitmap().recycle();
            }
        }
    }
}
