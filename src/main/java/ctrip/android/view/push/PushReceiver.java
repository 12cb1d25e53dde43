/*
 * onReceive works in stages and stops early at each one. The message text and its JSON extension
 * must both be present and must parse. The extension is then matched against the followed flights
 * stored in the flight database. Only when something matches are broadcasts sent and a
 * notification posted. The public constants are extra names that other code shares with this
 * receiver.
 */
package ctrip.android.view.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.android.view.home.CtripBootActivity;
import ctrip.base.logical.component.commonview.notification.NotificationData;
import ctrip.base.logical.component.commonview.notification.NotificationTask;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the flight board pushes (action "ctrip.android.view.push.receiver.1.4", the value of
 * PushMessageTypeEnum.FlightVari), and names the extras that a push message carries on the intents
 * that open the app's screens.
 */
public class PushReceiver extends BroadcastReceiver {

    /** Marks an intent as opened from a push notification. */
    public static final String FROMPUSHINTENT = "from_push_intent";

    /** The push's additional data (JSON for schedule cards, ids for flights and prices). */
    public static final String ADDITION = "push_addition";

    /** The push's text. */
    public static final String MESSAGE = "push_message";

    /** Marks a push sent by a marketing campaign, whose jumps are traced. */
    public static final String FROM_MARKETING_AD = "from_marketing_ad";

    /**
     * The push's extra names the flight as the board messages do ("fno", "dac", "aac", read by
     * LoadSender.freshPushMessage). Its text is kept, unread, for each followed flight that it names;
     * the flight pages and home are told with FOCUS_FLIGHT_TAG, and a notice opens the flight board.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("PARAM_PUSH_MSG_BODY");
        String addition = intent.getStringExtra("PARAM_PUSH_MSG_EXT");
        // A push missing either the text or the extension is dropped before any parsing or
        // database work.
        if (StringUtil.isEmpty(message) || StringUtil.isEmpty(addition)) {
            return;
        }
        JSONObject json;
        try {
            // Malformed JSON ends handling after the stack trace is logged, so nothing is stored
            // or shown.
            json = new JSONObject(addition);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        ArrayList<FocusFlightModel> flights = new ArrayList<FocusFlightModel>();
        for (FocusFlightModel focusFlightModel : FlightDBUtils.getAllFocusFlights()) {
            // All three fields must match, ignoring case, so the same flight number on two routes
            // is kept apart; optString gives an empty string for a missing field, which matches
            // only an empty stored value.
            if (json.optString("fno").equalsIgnoreCase(focusFlightModel.flightVarModel.flightNo)
                    && json.optString("dac").equalsIgnoreCase(focusFlightModel.flightVarModel.departAirportCode)
                    && json.optString("aac").equalsIgnoreCase(focusFlightModel.flightVarModel.arriveAirportCode)) {
                FlightDBUtils.focusMessageListInsertMessage(focusFlightModel, message, false);
                flights.add(focusFlightModel);
            }
        }
        // When no followed flight matched, nothing is broadcast and no notification appears.
        if (flights.isEmpty()) {
            return;
        }
        Intent focusIntent = new Intent("FOCUS_FLIGHT_TAG");
        // The local broadcast carries the matched flights; the system-wide one right after carries
        // no extras and only announces the change.
        focusIntent.putExtra("message_model_list", flights);
        LocalBroadcastManager.getInstance(context).sendBroadcast(focusIntent);
        context.sendBroadcast(new Intent("FOCUS_FLIGHT_TAG"));

        Intent openIntent = new Intent(context, CtripBootActivity.class);
        openIntent.setAction("FOCUS_FLIGHT_TAG");
        openIntent.putExtra(FROMPUSHINTENT, true);
        openIntent.putExtra(ADDITION, addition);
        NotificationData notificationInfo = new NotificationData();
        // The request code comes from the current time in milliseconds, so each notification
        // usually gets its own PendingIntent and FLAG_CANCEL_CURRENT does not replace another
        // notification's intent; the modulo keeps the value in int range before the cast.
        notificationInfo.contentIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() % Integer.MAX_VALUE),
                openIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notificationInfo.title = intent.getStringExtra("PARAM_PUSH_MSG_TITLE");
        notificationInfo.content = message;
        new NotificationTask(context).execute(new Object[] { notificationInfo });
    }
}
