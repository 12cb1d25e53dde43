/*
 * Each badge's date is one string entry in a private preferences file. Every getter reads it fresh
 * and every setter writes it at once, with no cache in between.
 */
package ctrip.android.view.myctrip.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps, per order badge of the account home (unpaid, not yet travelled, not yet commented), the
 * booking date from which orders are counted: the day the badge was last cleared. An empty date
 * (nothing saved yet) leaves the range open.
 */
public class BookingDateHelper {
	private static final String PREFERENCE_NAME = "myctrip_booking_date";
	private static final String KEY_UNPAY = "unpay_begin_time";
	private static final String KEY_UNTRAVEL = "untravel_begin_time";
	private static final String KEY_UNCOMMENT = "uncomment_begin_time";

	private final Context context;

	public BookingDateHelper(Context context) {
		this.context = context;
	}

	private SharedPreferences getPreferences() {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	private String getTime(String key) {
		// A missing key yields the empty string, never null, so callers only need to test for
		// emptiness.
		return getPreferences().getString(key, "");
	}

	private void saveTime(String key, String date) {
		// commit writes synchronously, so a read right after a save sees the new date; the calling
		// thread waits until the write has finished.
		getPreferences().edit().putString(key, date).commit();
	}

	public String getUnpayBeginTime() {
		return getTime(KEY_UNPAY);
	}

	public String getUnTravelBeginTime() {
		return getTime(KEY_UNTRAVEL);
	}

	public String getUnCommentBeginTime() {
		return getTime(KEY_UNCOMMENT);
	}

	public void saveUnpayBeginTime(String date) {
		saveTime(KEY_UNPAY, date);
	}

	public void saveUnTravelBeginTime(String date) {
		saveTime(KEY_UNTRAVEL, date);
	}

	public void saveUnCommentBeginTime(String date) {
		saveTime(KEY_UNCOMMENT, date);
	}
}
