/*
 * Builds intents for ticket and activity detail H5 pages from an id; the two differ only in the
 * path root.
 */
package ctrip.android.view.destination.external;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

/**
 * 门票和活动
 */
public class TicketActivityLauncher {

    @SuppressLint("DefaultLocale")
    public static Intent createTicketIntent(Context context, int ticketId) {
        // The ext value is already percent-encoded and goes in unchanged.
        return H5Launcher.createH5Intent(context, "ticket/index.html#/dest/t" + ticketId + ".html?ext=source%3dgonglue", "");
    }
    public static Intent createActivityIntent(Context context, int ticketId) {
        return H5Launcher.createH5Intent(context, "activity/index.html#/dest/t" + ticketId + ".html?ext=source%3dgonglue", "");
    }
}
