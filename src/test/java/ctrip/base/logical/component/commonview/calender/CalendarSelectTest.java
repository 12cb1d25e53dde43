/*
 * Runs CalendarSelectActivity as a single-date picker and checks the date it returns. The test
 * builds a CtripCalendarModel that spans today plus 59 days over three months. It wraps the model
 * in a Bundle inside a CtripBussinessExchangeModel builder on the intent, shows the activity, and
 * taps the first selectable day through CalendarSteps. It then expects the activity to finish with
 * RESULT_OK and that same day under "key_calendar_single_date".
 */
package ctrip.base.logical.component.commonview.calender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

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
        // Adding 59 days gives a 60-day range that counts today and can span three months;
        // starting from Jan 31, the maximum is Mar 31.
        max.add(Calendar.DATE, 59);
        // 8199 is passed to the model builder and 12292 is passed as the request code, both as
        // given; the selected date starts at min.
        CtripCalendarModel model = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(8199)
                .setmMinDate(min).setmMaxDate(max).setmSelectedDate(min).setnTotalMonth(3).creat();
        Bundle extras = new Bundle();
        extras.putSerializable("key_CtripCalendarModel", model);
        extras.putBoolean("key_calendar_jumpfirst", false);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder((ctrip.sender.SenderResultModel) null).setRequestCode(12292).setExtras(extras);
        Intent intent = new Intent();
        // The builder itself, not a built model, goes on the intent under
        // "CtripBussinessExchangeModel".
        intent.putExtra("CtripBussinessExchangeModel", builder);

        ActivityController<CalendarSelectActivity> controller =
                Robolectric.buildActivity(CalendarSelectActivity.class, intent).setup().visible();
        CalendarSelectActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // The tapped day is kept for comparison with the result; assertNotNull fails the test if
        // nothing was tapped.
        CalendarDay picked = CalendarSteps.tapFirstSelectableDay(activity, min, max);
        assertNotNull(picked);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Calendar result = (Calendar) shadow.getResultIntent().getSerializableExtra("key_calendar_single_date");
        assertEquals(picked.getCalendar().get(Calendar.YEAR), result.get(Calendar.YEAR));
        // Comparing year and day of year together matches the day without comparing any
        // time-of-day fields.
        assertEquals(picked.getCalendar().get(Calendar.DAY_OF_YEAR), result.get(Calendar.DAY_OF_YEAR));
    }
}
