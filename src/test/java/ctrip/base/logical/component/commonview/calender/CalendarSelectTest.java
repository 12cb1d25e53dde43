package ctrip.base.logical.component.commonview.calender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.foundation.util.DateUtil;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * A train date is picked in CalendarSelectActivity: the calendar shows the months, a tap on a day
 * inside the selectable range returns it to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSelectTest {

    @Test
    public void picksADate() {
        Calendar min = DateUtil.getCurrentCalendar();
        Calendar max = (Calendar) min.clone();
        max.add(Calendar.DATE, 59);
        CtripCalendarModel model = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(8199)
                .setmMinDate(min).setmMaxDate(max).setmSelectedDate(min).setnTotalMonth(3).creat();
        Bundle extras = new Bundle();
        extras.putSerializable("key_CtripCalendarModel", model);
        extras.putBoolean("key_calendar_jumpfirst", false);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder((ctrip.sender.SenderResultModel) null).setRequestCode(12292).setExtras(extras);
        Intent intent = new Intent();
        intent.putExtra("CtripBussinessExchangeModel", builder);

        ActivityController<CalendarSelectActivity> controller =
                Robolectric.buildActivity(CalendarSelectActivity.class, intent).setup().visible();
        CalendarSelectActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) activity.findViewById(R.id.calendar_list);
        assertNotNull(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertTrue(list.getChildCount() > 2);

        // the first week row with a selectable day in the range: tap that day
        CalendarDay picked = null;
        for (int r = 0; r < list.getChildCount() && picked == null; r++) {
            View child = list.getChildAt(r);
            if (!(child instanceof CalendarDayView) || ((CalendarDayView) child).getViewType() != 2) {
                continue;
            }
            CalendarDayView row = (CalendarDayView) child;
            for (int i = 0; i < 7; i++) {
                float x = (i + 0.5f) * (row.cellSize + 2 * row.scale);
                CalendarDay day = row.getDayAt(x);
                if (day != null && day.isSelectable() && !day.getCalendar().before(midnight(min))
                        && !day.getCalendar().after(max)) {
                    picked = day;
                    long now = SystemClock.uptimeMillis();
                    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0);
                    MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0);
                    row.dispatchTouchEvent(down);
                    row.dispatchTouchEvent(up);
                    break;
                }
            }
        }
        assertNotNull(picked);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Calendar result = (Calendar) shadow.getResultIntent().getSerializableExtra("key_calendar_single_date");
        assertEquals(picked.getCalendar().get(Calendar.YEAR), result.get(Calendar.YEAR));
        assertEquals(picked.getCalendar().get(Calendar.DAY_OF_YEAR), result.get(Calendar.DAY_OF_YEAR));
    }

    private static Calendar midnight(Calendar day) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
