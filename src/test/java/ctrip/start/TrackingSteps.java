/*
 * Shared helpers for the tracking tests. pointTrackingAt writes the agent's prefs; event and
 * waitForEvent search the bodies the HTTP server received at the collector path; stored reads the
 * agent's own queue. Tests call pointTrackingAt before the app starts, or again later to move the
 * collector.
 */
package ctrip.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ubt.mobile.common.Message;
import com.ctrip.ubt.mobile.service.QueueStorageService;

import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** Steps the tracking job tests share: the agent's settings, and what reached the collector. */
class TrackingSteps {

    /**
     * Compared with request paths, which exclude the query; when a request has no body, its query
     * is recorded in place of the body.
     */
    static final String CONFIG_PATH = "/restapi/soa2/10290/GetConfigData.json";
    static final String COLLECTOR_PATH = "/bf.gif";

    /**
     * The tracking agent's settings (prefs "ubt_settings", read by its config service and
     * dispatcher): its config and collector URLs at the HTTP stand-in, and a short dispatch period.
     */
    static void pointTrackingAt(HttpServerStandIn http) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ubt_settings", 0).edit();
        editor.putString("CONFIG_UPDATE_URL", http.getUrl() + CONFIG_PATH + "?category=ubt-android");
        editor.putString("DISPATCH_URL", http.getUrl() + COLLECTOR_PATH);
        // All three network types get the same period, so dispatch timing doesn't depend on which
        // connection type the agent sees.
        editor.putString("DISPATCH_PERIOD_WIFI", "300");
        editor.putString("DISPATCH_PERIOD_CELLULAR_3G", "300");
        editor.putString("DISPATCH_PERIOD_CELLULAR_2G", "300");
        // commit() writes synchronously, so the values are saved before this method returns.
        editor.commit();
    }

    /**
     * Lets the app run until the collector stand-in has an event of the type whose body field
     * {@code index} is {@code value}; returns it as {@link #event} does, or null.
     */
    static JSONObject waitForEvent(HttpServerStandIn http, String type, int index, String value, long timeoutMillis)
            throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            JSONObject found = event(http, type, index, value);
            if (found != null) {
                return found;
            }
            // The deadline is checked only after a search, so one last search runs at or past the
            // deadline before null is returned.
            if (System.currentTimeMillis() > end) {
                return null;
            }
            // Idling runs work posted to the main thread, and the sleep gives other threads real
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * The collector stand-in's event of the type whose body field {@code index} is {@code value}:
     * {"header": the request's header, "row": the event}, or null while it has none.
     */
    static JSONObject event(HttpServerStandIn http, String type, int index, String value) {
        // Scans every body in the order received and returns the first matching row.
        for (String body : http.received(COLLECTOR_PATH)) {
            JSONObject request = JSON.parseObject(body);
            if (!type.equals(request.getJSONObject("header").getString("type"))) {
                continue;
            }
            for (Object row : request.getJSONArray("body")) {
                if (value.equals(((JSONArray) row).getString(index))) {
                    JSONObject found = new JSONObject();
                    found.put("header", request.getJSONObject("header"));
                    found.put("row", row);
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when the agent's database keeps an event of the type that names the text; read with the
     * agent's own storage, which waits for the agent's writes instead of finding the database busy.
     */
    static boolean stored(String type, String text) {
        for (Message message : QueueStorageService.getInstance().get(Integer.MAX_VALUE)) {
            // Matches on a substring of the body's text, so stored("m_pv", "home") is also true
            // for a body that names home_global_search.
            if (type.equals(message.getType()) && message.getUbtData().getBody().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }
}
