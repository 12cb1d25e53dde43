/*
 * Declares the agent's public calls, with no behavior of its own. init takes the app's context,
 * app id, client code, a main-process flag and the Environment. The other methods report lifecycle
 * steps, page views, page attributes, events, metrics, delta metrics and traces.
 */
package com.ctrip.ubt.mobile;

import android.content.Context;

import java.util.Map;

/**
 * Calls an app makes on the usage-tracking agent.
 */
public interface UBTAgent {

    void appTerminated();

    void init(Context context, String appId, String clientCode, boolean runInMainProcess, Environment env);

    void initDeltaMetric(String metricName, double initValue);

    void onCreate();

    void onDestory();

    void onPause();

    void onResume();

    void onStart();

    void sendDeltaMetric(String metricName, double curValue, Map<String, String> tags);

    void sendEvent(String actionType, String actionID, String bizType, Map<String, Object> actionValues);

    void sendMetric(String metricName, Number value, Map<String, String> attr);

    void setEnvVars(Map<String, Object> env);

    void setPageAttribute(String key, Object value);

    int startPageView(String pageID);

    void trace(String traceName, Object value);
}
