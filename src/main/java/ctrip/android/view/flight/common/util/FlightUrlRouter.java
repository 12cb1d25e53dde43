/*
 * Wraps a link string in a view intent and hands it to UriRouter, together with the screen the
 * router was built with and keeps for every call.
 */
package ctrip.android.view.flight.common.util;

import android.content.Intent;
import android.net.Uri;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.urihandle.UriRouter;
import ctrip.foundation.util.StringUtil;

/**
 * Opens the flight screen a flight link (ctrip://wireless/flight_...) names, from the given
 * screen, through the app's link routing.
 */
public class FlightUrlRouter {

    private final CtripBaseActivityV2 activity;

    public FlightUrlRouter(CtripBaseActivityV2 activity) {
        this.activity = activity;
    }

    public void handleUrl(String url) {
        // Nothing happens without a screen or with an empty or null link.
        if (activity == null || StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        UriRouter.dispatchUri(activity, intent, false);
    }
}
