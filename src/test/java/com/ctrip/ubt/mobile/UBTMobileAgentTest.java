/*
 * Runs the tracking agent under Robolectric against an HTTP server inside this test on a loopback
 * port. One context answers the config request with a fixed revision, and the other parses each
 * posted batch as JSON into a shared list. The agent is a singleton, so startAgent starts it at
 * most once per sandbox, and later calls only push the same URLs into its config. Each test tags
 * its rows with a page name ending in System.nanoTime, filters the shared list by that page, and
 * polls until the rows arrive or the wait runs out. Tests that change a config limit set it back
 * in a finally block.
 */
package com.ctrip.ubt.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ubt.mobile.common.DispatcherContext;
import com.ctrip.ubt.mobile.service.CrashHandler;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tracking agent against a loopback collector: its settings point the config and collector
 * URLs at a small HTTP server in this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UBTMobileAgentTest {

    private static final String APP_ID = "999999";
    private static final String CLIENT_CODE = "12001";
    private static final String CONFIG_PATH = "/restapi/soa2/10290/GetConfigData.json";
    /**
     * Upper bound for each polling loop, in milliseconds (40 s); a loop ends sooner once its rows
     * are in.
     */
    private static final long WAIT_MILLIS = 40000;

    private static HttpServer server;
    /**
     * The server's handler threads fill these lists while tests read them, hence copy-on-write
     * lists. Nothing clears them, so tests tell their rows apart by page name.
     */
    private static final List<JSONObject> collected = new CopyOnWriteArrayList<JSONObject>();
    private static final List<String> configQueries = new CopyOnWriteArrayList<String>();

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        // For HttpServer, a length of -1 means no body follows, which the collector's empty answer
        // needs; 0 would announce a chunked body instead.
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void answerConfig(HttpExchange exchange) throws IOException {
        // The raw query string is kept so that the first test can check the parameters the agent
        // sent.
        configQueries.add(exchange.getRequestURI().getQuery());
        // The Result field is itself a JSON string; it sets rev to 3 and
        // EVENT_THRESHOLD_MAXPERSECOND to 200.
        answer(exchange, 200, "{\"ResponseStatus\":{\"Ack\":\"Success\"},"
                + "\"Result\":\"{\\\"rev\\\":\\\"3\\\",\\\"properties\\\":{\\\"EVENT_THRESHOLD_MAXPERSECOND\\\":\\\"200\\\"}}\"}");
    }

    private static void collect(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, len);
        }
        // Each posted body is parsed as one JSON object with a header and a body array of rows,
        // the shape requestsFor reads.
        collected.add(JSON.parseObject(new String(bytes.toByteArray(), "UTF-8")));
        answer(exchange, 200, "");
    }

    /**
     * Starts the collector and, the first time in this sandbox, the agent; returns true when this
     * call started the agent. An agent already started gets the same settings through its config.
     */
    private static boolean startAgent() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, and the base URL below reads that port
            // back.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext(CONFIG_PATH, UBTMobileAgentTest::answerConfig);
            server.createContext("/bf.gif", UBTMobileAgentTest::collect);
            server.start();
        }
        String base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        Map<String, String> settings = new HashMap<String, String>();
        settings.put("CONFIG_UPDATE_URL", base + CONFIG_PATH + "?category=ubt-android");
        settings.put("DISPATCH_URL", base + "/bf.gif");
        settings.put("DISPATCH_PERIOD_WIFI", "200");
        settings.put("DISPATCH_PERIOD_CELLULAR_3G", "200");
        settings.put("DISPATCH_PERIOD_CELLULAR_2G", "200");

        // An agent that has already started is not initialised again, so the same URLs are applied
        // through its live config and the caller learns that this call did not start it.
        if (DispatcherContext.getInstance().contextInitHasComplete()) {
            DispatcherContext.getInstance().updateConfig(settings);
            return false;
        }
        Application app = RuntimeEnvironment.getApplication();
        // The settings go into the ubt_settings preferences before init; commit writes them
        // synchronously, so they are stored before the agent starts.
        SharedPreferences.Editor editor = app.getSharedPreferences("ubt_settings", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();

        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        UBTMobileAgent.getInstance().init(app, APP_ID, CLIENT_CODE, true, Environment.TEST);
        // init installs CrashHandler as the JVM-wide default handler, which is asserted here
        // before it is undone.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // The crash handler is JVM-wide and would outlive this sandbox; the JVM's own is put back.
        Thread.setDefaultUncaughtExceptionHandler(previous);
        return true;
    }

    @AfterClass
    public static void stopCollector() {
        if (server != null) {
            // A delay of 0 stops the server at once, and clearing the field lets a later start
            // create a fresh one.
            server.stop(0);
            server = null;
        }
    }

    /**
     * Collected requests of the type, each reduced to the body rows whose page (index 2) is the
     * given one; the request's header stays with them.
     */
    private static List<JSONObject> requestsFor(String type, String page) {
        List<JSONObject> result = new ArrayList<JSONObject>();
        for (JSONObject request : collected) {
            JSONObject header = request.getJSONObject("header");
            if (!type.equals(header.getString("type"))) {
                continue;
            }
            JSONArray rows = new JSONArray();
            for (Object row : request.getJSONArray("body")) {
                if (page.equals(((JSONArray) row).getString(2))) {
                    rows.add(row);
                }
            }
            // Requests with no row for the page are left out, so get(0) on the result is the first
            // batch that carries this page.
            if (!rows.isEmpty()) {
                JSONObject reduced = new JSONObject();
                reduced.put("header", header);
                reduced.put("body", rows);
                result.add(reduced);
            }
        }
        return result;
    }

    /**
     * Flattens the filtered batches into their rows, in the order the batches arrived.
     */
    private static List<JSONArray> rowsFor(String type, String page) {
        List<JSONArray> rows = new ArrayList<JSONArray>();
        for (JSONObject request : requestsFor(type, page)) {
            for (Object row : request.getJSONArray("body")) {
                rows.add((JSONArray) row);
            }
        }
        return rows;
    }

    private static List<JSONArray> waitForRows(String type, String page, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        List<JSONArray> rows = rowsFor(type, page);
        // Polls every 100 ms and returns whatever it has at the deadline. Callers assert the count
        // themselves, so a timeout shows up as a wrong count rather than an exception.
        while (rows.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            rows = rowsFor(type, page);
        }
        return rows;
    }

    @Test
    public void pageViewAndActionAreQueuedAndSentToTheCollectorWithTheirHeader() throws Exception {
        boolean started = startAgent();
        UBTMobileAgent agent = UBTMobileAgent.getInstance();
        String page = "hotel_list_" + System.nanoTime();

        Map<String, Object> env = new HashMap<String, Object>();
        env.put("channel", "robolectric");
        agent.setEnvVars(env);
        // The page view id is checked against the action and page view rows below.
        int pvID = agent.startPageView(page);
        assertTrue(pvID >= 0);
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("keyword", "Shanghai");
        agent.sendEvent("click", "search_button", "hotel", values);
        // The page view is held until the next one starts; then it is queued with its duration.
        agent.startPageView(page + "_detail");

        List<JSONArray> actions = waitForRows("m_action", page, 1);
        assertEquals(1, actions.size());
        JSONArray action = actions.get(0);
        // An action row carries the page view id at index 0 and the four sendEvent arguments at
        // indexes 3 to 6.
        assertEquals(pvID, action.getIntValue(0));
        assertEquals("click", action.getString(3));
        assertEquals("search_button", action.getString(4));
        assertEquals("hotel", action.getString(5));
        assertEquals("Shanghai", action.getJSONObject(6).getString("keyword"));

        JSONObject header = requestsFor("m_action", page).get(0).getJSONObject("header");
        assertEquals("2", header.getString("version"));
        JSONArray common = header.getJSONArray("common");
        assertEquals("Android", common.getJSONObject(0).getString("sdk"));
        // The app id is checked only when this call started the agent; otherwise init ran before
        // this test with arguments set elsewhere.
        if (started) {
            assertEquals(APP_ID, common.getString(1));
        }
        assertEquals(CLIENT_CODE, common.getString(2));
        String vid = common.getString(3);
        assertNotNull(vid);
        // The visitor id and session id in the header must equal the UBT_UUID and UBT_SID values
        // held in the agent's config.
        assertEquals(DispatcherContext.getInstance().getConfigString("UBT_UUID", null), vid);
        assertEquals(DispatcherContext.getInstance().getConfigInt("UBT_SID", -2), common.getIntValue(4));
        assertTrue(common.getIntValue(4) >= 0);
        assertEquals("robolectric", common.getJSONObject(5).getString("channel"));

        List<JSONArray> pageViews = waitForRows("m_pv", page, 1);
        assertEquals(1, pageViews.size());
        JSONArray pageView = pageViews.get(0);
        assertEquals(pvID, pageView.getIntValue(0));
        // The duration depends on timing, so only its sign is checked.
        assertTrue(pageView.getLongValue(3) >= 0);
        JSONObject pvHeader = requestsFor("m_pv", page).get(0).getJSONObject("header");
        // Page view batches carry header version 1, while action batches carry version 2.
        assertEquals("1", pvHeader.getString("version"));
        assertEquals(vid, pvHeader.getJSONArray("common").getString(3));

        if (started) {
            // The agent fetched its config from the setting's URL and keeps what it returned.
            long end = System.currentTimeMillis() + WAIT_MILLIS;
            // Waits for rev to become 3, the value the test's config handler returns.
            while (!"3".equals(DispatcherContext.getInstance().getConfigString("rev", "-1"))
                    && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            assertEquals("3", DispatcherContext.getInstance().getConfigString("rev", "-1"));
            String query = configQueries.get(0);
            // The configured URL already holds category; the agent appends ver, the current rev
            // and format to it.
            assertTrue(query, query.startsWith("category=ubt-android&ver=1.0&rev="));
            assertTrue(query, query.endsWith("&format=json"));
        }
    }

    @Test
    public void eventsPastTheRepeatLimitAreDroppedAndCountedAsDataLoss() throws Exception {
        startAgent();
        UBTMobileAgent agent = UBTMobileAgent.getInstance();
        String page = "flight_search_" + System.nanoTime();
        agent.startPageView(page);

        // With max repeat at 3, only the first three of the six events below may pass.
        DispatcherContext.getInstance().updateConfig("EVENT_THRESHOLD_MAXREPEAT", "3");
        try {
            // Starting in a fresh second keeps the per-second counter out of the way.
            long now = System.currentTimeMillis();
            // Sleeps until 20 ms past the next whole second; for example, at now % 1000 = 730 it
            // waits 290 ms.
            Thread.sleep(1000 - now % 1000 + 20);
            for (int i = 0; i < 6; i++) {
                agent.sendEvent("click", "repeat_" + i, "flight", null);
            }
        } finally {
            // Set back to 500 even when sending fails, so that the other tests are not throttled.
            DispatcherContext.getInstance().updateConfig("EVENT_THRESHOLD_MAXREPEAT", "500");
        }

        List<JSONArray> losses = new ArrayList<JSONArray>();
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (losses.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            // A refused event is reported as an m_metric row named fx.ubt.mobile.dataloss, whose
            // values at index 5 give the reason max_repeat.
            for (JSONArray row : rowsFor("m_metric", page)) {
                if ("fx.ubt.mobile.dataloss".equals(row.getString(3))
                        && "max_repeat".equals(row.getJSONObject(5).getString("reason"))) {
                    losses.add(row);
                }
            }
        }
        assertTrue("no dataloss metric for the refused events", !losses.isEmpty());

        List<JSONArray> actions = waitForRows("m_action", page, 3);
        // Give a fourth action time to arrive if one had got through.
        Thread.sleep(2500);
        // Re-read after the pause, so that a late fourth action would raise the count above 3.
        actions = rowsFor("m_action", page);
        assertEquals(3, actions.size());
        List<String> ids = new ArrayList<String>();
        for (JSONArray action : actions) {
            ids.add(action.getString(4));
        }
        // The three rows must be the first three events in any order, which shows that the later
        // ones were the ones dropped.
        assertTrue(ids.toString(), ids.contains("repeat_0") && ids.contains("repeat_1") && ids.contains("repeat_2"));
    }

    @Test
    public void eventsAreRefusedWhileTheConfigDisablesTheAgent() throws Exception {
        startAgent();
        UBTMobileAgent agent = UBTMobileAgent.getInstance();
        String page = "train_list_" + System.nanoTime();
        agent.startPageView(page);

        // DISABLED set to 1 turns the agent off while one event and one trace are sent.
        DispatcherContext.getInstance().updateConfig("DISABLED", "1");
        try {
            agent.sendEvent("click", "while_disabled", "train", null);
            agent.trace("trace_while_disabled", "on");
        } finally {
            // Re-enabled in finally, so a failure cannot leave the agent off for the other tests.
            DispatcherContext.getInstance().updateConfig("DISABLED", "0");
        }
        agent.sendEvent("click", "after_enabled", "train", null);
        agent.trace("trace_after_enabled", "on");

        // The rows sent after re-enabling are awaited first; with the extra pause, a refused row
        // that got through would have had time to arrive.
        waitForRows("m_trace", page, 1);
        waitForRows("m_action", page, 1);
        // Give a refused event time to arrive if one had got through.
        Thread.sleep(1500);
        List<JSONArray> actions = rowsFor("m_action", page);
        assertEquals(1, actions.size());
        assertEquals("after_enabled", actions.get(0).getString(4));
        List<JSONArray> traces = rowsFor("m_trace", page);
        assertEquals(1, traces.size());
        // A trace row holds the trace's name at index 3.
        assertEquals("trace_after_enabled", traces.get(0).getString(3));
    }
}
