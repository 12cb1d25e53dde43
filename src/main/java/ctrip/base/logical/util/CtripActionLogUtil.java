/*
 * Static entry points that turn app events into logging calls; getInstance only ensures that the
 * local action-code log exists. Clicks and page views go both to the local action-code log, under
 * type "9", and to the tracking agent. Orders, marketing events and metrics go to the agent alone,
 * and traces go to LogUtil. initAppEnvironment initialises the agent with the system code and
 * client id and sets version and sourceId as its environment variables.
 */
package ctrip.base.logical.util;

import android.content.Context;

import com.ctrip.ubt.mobile.Environment;
import com.ctrip.ubt.mobile.UBTMobileAgent;

import java.util.HashMap;
import java.util.Map;

import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.util.CtripActionCodeLogUtil;
import ctrip.business.util.LogUtil;

/**
 * The app's one door to action logging: each code is kept by the local action-code log
 * ({@link CtripActionCodeLogUtil}, written to the user operation file and uploaded) and handed to
 * the tracking agent ({@link UBTMobileAgent}) as an event, page view, trace or metric.
 */
public class CtripActionLogUtil {

    private static CtripActionLogUtil instance;

    public static synchronized CtripActionLogUtil getInstance() {
        if (instance == null) {
            instance = new CtripActionLogUtil();
            // Touching the action-code log singleton creates it together with this one.
            CtripActionCodeLogUtil.getInstance();
        }
        return instance;
    }

    /** Starts the tracking agent for this app and client. */
    public static void initAppEnvironment(Context context) {
        String clientId = BusinessController.getAttribute(CacheKeyEnum.client_id);
        // The environment passed is always production.
        UBTMobileAgent.getInstance().init(context, AppConfig.systemCode, clientId, true, Environment.PRD);
        Map<String, Object> env = new HashMap<String, Object>();
        env.put("version", AppConfig.version);
        env.put("sourceId", AppConfig.sourceId);
        UBTMobileAgent.getInstance().setEnvVars(env);
    }

    /** A user action (click) code. */
    public static void logCode(String code) {
        logCode(code, null);
    }

    public static void logCode(String code, Map<String, ?> values) {
        // Clicks are written with type "9" and false, the same arguments logPage uses, so the
        // local log records clicks and page views alike.
        CtripActionCodeLogUtil.getInstance().wirteActionCode("9", code, false);
        UBTMobileAgent.getInstance().sendEvent("click", code, "", toObjectMap(values));
    }

    /** A page shown. */
    public static void logPage(String pageCode) {
        logPage(pageCode, null);
    }

    public static void logPage(String pageCode, Map<String, ?> attributes) {
        // Only a non-blank page code becomes ServicePhoneUtil's current page. The local log and
        // the agent still receive a blank or null code.
        if (pageCode != null && pageCode.trim().length() > 0) {
            ServicePhoneUtil.setCurrentPageCode(pageCode);
        }
        CtripActionCodeLogUtil.getInstance().wirteActionCode("9", pageCode, false);
        UBTMobileAgent.getInstance().startPageView(pageCode);
        if (attributes != null) {
            // The attributes are set after startPageView, one by one, in the map's iteration
            // order.
            for (Map.Entry<String, ?> entry : attributes.entrySet()) {
                UBTMobileAgent.getInstance().setPageAttribute(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void logTrace(String traceCode, Object value) {
        LogUtil.logTrace(traceCode, value);
    }

    /** An order made on a page. */
    public static void logOrder(String orderId, String pageCode, Map<String, ?> values) {
        Map<String, Object> data = toObjectMap(values);
        // orderId is put after the caller's values, so an "orderId" key in values is replaced by
        // the orderId argument.
        data.put("orderId", orderId);
        UBTMobileAgent.getInstance().sendEvent("order", orderId, pageCode, data);
    }

    public static void logMarketing(String code, Map<String, ?> values) {
        UBTMobileAgent.getInstance().sendEvent("marketing", code, "", toObjectMap(values));
    }

    public static void logMetrics(String name, Number value, Map<String, String> tags) {
        UBTMobileAgent.getInstance().sendMetric(name, value, tags);
    }

    /** An event sent from a debug page of the H5 container, with its description. */
    public static void h5DebugURLlogCode(String event, String description) {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("description", description);
        logCode(event, values);
    }

    /**
     * The values are copied into a fresh map, so a null map becomes empty and the agent never
     * receives the caller's own map. logOrder can then add to it freely.
     */
    private static Map<String, Object> toObjectMap(Map<String, ?> values) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (values != null) {
            map.putAll(values);
        }
        return map;
    }
}
