package ctrip.android.view.push;

/**
 * Names of the extras that a push message carries on the intents that open the app's screens.
 */
public class PushReceiver {

    /** Marks an intent as opened from a push notification. */
    public static final String FROMPUSHINTENT = "from_push_intent";

    /** The push's additional data (JSON for schedule cards, ids for flights and prices). */
    public static final String ADDITION = "push_addition";

    /** The push's text. */
    public static final String MESSAGE = "push_message";

    /** Marks a push sent by a marketing campaign, whose jumps are traced. */
    public static final String FROM_MARKETING_AD = "from_marketing_ad";
}
