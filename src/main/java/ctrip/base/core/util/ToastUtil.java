/*
 * Shows short toasts from any thread, reads a contact's first phone number and its label from the
 * contacts provider, and works out a passenger's age or days lived up to a date. Both phone
 * lookups share one query by contact id and close the cursor they get. Both date methods first
 * take the birthday from getBirthday, which prefers a valid mainland ID card over the entered
 * value. Then they turn the birthday and the date into calendars with DateUtil and answer -1 when
 * either cannot be read. processView turns off a view's over-scroll effect.
 */
package ctrip.base.core.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.Calendar;

import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.AppInit;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonUtil;

/**
 * Short messages on screen, and the age rules for passengers that go with them.
 */
public class ToastUtil {

    /** Shows the text for a short time, on the main thread; empty text shows nothing. */
    public static void show(final String text) {
        // With no context there is nothing to show the toast in, so the method returns before
        // anything is queued.
        if (StringUtil.emptyOrNull(text) || AppInit.getContext() == null) {
            return;
        }
        // Posting to the main looper lets callers on background threads show toasts. Even on the
        // main thread, the toast appears only after the current piece of main-thread work ends.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(AppInit.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The label (home, mobile, work...) of the contact's first phone number; "" when none. */
    public static String getPhoneLabel(int contactId) {
        // Starts empty, so a null cursor or a contact with no phone rows gives "".
        String label = "";
        android.database.Cursor cursor = phoneCursor(contactId);
        if (cursor != null) {
            // Only the first row is read. With several numbers and no sort order given, the label
            // is that of whichever row the provider returns first.
            if (cursor.moveToFirst()) {
                int type = cursor.getInt(cursor.getColumnIndexOrThrow(android.provider.ContactsContract.CommonDataKinds.Phone.TYPE));
                String custom = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.ContactsContract.CommonDataKinds.Phone.LABEL));
                // getTypeLabel gives the stock label for the type, and uses the custom text when
                // the type is the custom one.
                CharSequence text = android.provider.ContactsContract.CommonDataKinds.Phone.getTypeLabel(AppInit.getContext().getResources(), type, custom);
                label = text == null ? "" : text.toString();
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return label;
    }

    /** The contact's first phone number, when the contact has one (hasPhoneNumber > 0); else null. */
    public static String getPhoneNumber(int hasPhoneNumber, int contactId) {
        String number = null;
        // A hasPhoneNumber of 0 or less skips the query entirely and returns null.
        android.database.Cursor cursor = hasPhoneNumber > 0 ? phoneCursor(contactId) : null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                number = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursor.close();
        }
        return number;
    }

    /**
     * Asks for all columns (null projection), with the contact id as the selection argument and
     * the default order. ContentResolver.query may return null, and both callers check for that.
     */
    private static android.database.Cursor phoneCursor(int contactId) {
        return AppInit.getContext().getContentResolver().query(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                android.provider.ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { String.valueOf(contactId) }, null);
    }

    /** Whole years from the person's birthday ({@link #getBirthday}) to the date; -1 when either is missing. */
    public static int getAge(PersonModel person, String date) {
        Calendar birth = DateUtil.toCalendar(getBirthday(person));
        Calendar on = DateUtil.toCalendar(date);
        if (birth == null || on == null) {
            return -1;
        }
        // Starts from the difference in calendar years and takes one off while this year's
        // birthday is still ahead. For birth 20000615, the date 20240614 gives 24, then 23 because
        // day 14 < 15. On 20240615 the result is 24.
        int age = on.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // A Feb 29 birthday counts on Mar 1 of a non-leap year. On Feb 28 the age is one less,
        // because the months match and 28 < 29.
        if (on.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (on.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && on.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** Days from the person's birthday ({@link #getBirthday}) to the date; -1 when either is missing. */
    public static int getDaysSinceBirth(PersonModel person, String date) {
        Calendar birth = DateUtil.toCalendar(getBirthday(person));
        Calendar on = DateUtil.toCalendar(date);
        if (birth == null || on == null) {
            return -1;
        }
        // compareCalendar's result is divided by 86400000, the milliseconds in a day. Integer
        // division drops a partial day, so 36 hours gives 1.
        return (int) (DateUtil.compareCalendar(on, birth, 2) / 86400000L);
    }

    /**
     * The passenger's birthday (yyyyMMdd): the one its mainland ID card holds when the card is
     * valid, else the one entered.
     */
    public static String getBirthday(PersonModel person) {
        if (person == null) {
            return "";
        }
        // The card's birthday wins over the entered one, even when they differ. It needs a card of
        // type 1 that isValidIDCard scores as 1.
        if (person.idCardChildModel != null && person.idCardChildModel.iDCardType == 1
                && PersonUtil.isValidIDCard(person.idCardChildModel.iDCardNo) == 1) {
            return PersonUtil.getBirthdayFromIDCard(person.idCardChildModel.iDCardNo);
        }
        // A null birthday becomes "", so this method never returns null.
        return person.birthday == null ? "" : person.birthday;
    }

    /** Readies a page's scrolling view: it does not glow or stretch when pulled past its ends. */
    public static void processView(android.view.View view) {
        if (view != null) {
            // A null view is ignored.
            view.setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
        }
    }
}
