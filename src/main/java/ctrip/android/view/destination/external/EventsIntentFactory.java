/*
 * Builds intents that open the events H5 pages: the list, one event's detail and the create page,
 * each with its own title.
 */
package ctrip.android.view.destination.external;

import android.content.Context;
import android.content.Intent;

import ctrip.foundation.util.StringUtil;

public class EventsIntentFactory {

    private static String eventsPath = "destination/events/index.html";
    private static String eventDetailPath = "destination/events/index.html#%s/%d.html";
    private static String activityDetailPath = "destination/activity/~release~/html/app.html#detail/";

    public static Intent createEventsIntent(Context context) {
        return H5Launcher.createH5Intent(context, eventsPath, "结伴");
    }

    public static Intent createEventDetailIntent(Context context, String districtId, int eventId) {
        // An empty district id is replaced by the literal text districtId so the path keeps that
        // segment: districtId "" and eventId 7 give
        // destination/events/index.html#districtId/7.html.
        if (StringUtil.isEmpty(districtId)) {
            districtId = "districtId";
        }
        return H5Launcher.createH5Intent(context,
                String.format(eventDetailPath, districtId, eventId), "结伴详情");
    }

    public static Intent createEventCreateIntent(Context context) {
        return H5Launcher.createH5Intent(context, eventsPath + "#create", "发结伴");
    }
}
