package ctrip.base.core.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.Calendar;

import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.AppInit;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Short messages on screen, and the age rules for passengers that go with them.
 */
public class ToastUtil {

    /** Shows the text for a short time, on the main thread; empty text shows nothing. */
    public static void show(final String text) {
        if (StringUtil.emptyOrNull(text) || AppInit.getContext() == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(AppInit.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Whole years from the person's birthday (yyyyMMdd) to the date; -1 when either is missing. */
    public static int getAge(PersonModel person, String date) {
        Calendar birth = person == null ? null : DateUtil.toCalendar(person.birthday);
        Calendar on = DateUtil.toCalendar(date);
        if (birth == null || on == null) {
            return -1;
        }
        int age = on.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (on.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (on.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && on.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** Days from the person's birthday to the date; -1 when either is missing. */
    public static int getDaysSinceBirth(PersonModel person, String date) {
        Calendar birth = person == null ? null : DateUtil.toCalendar(person.birthday);
        Calendar on = DateUtil.toCalendar(date);
        if (birth == null || on == null) {
            return -1;
        }
        return (int) (DateUtil.compareCalendar(on, birth, 2) / 86400000L);
    }
}
