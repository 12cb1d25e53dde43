/*
 * Keeps SDK settings as strings in the SharedPreferences file ubt_settings and refreshes them from
 * a remote JSON endpoint. loadRemoteConfig builds the request URL from stored values, downConfig
 * fetches and flattens the response, and commit writes the result back so that later get*Property
 * calls see it. The fetch runs on a thread created in the constructor and started by
 * startLoadConfig, and only in the app's main process.
 */
package com.ctrip.ubt.mobile.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.ctrip.ubt.mobile.util.HttpDownUtil;
import com.ctrip.ubt.mobile.util.LogCatUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigService implements Runnable {
    private static final String LOG_TAG = "UBTMobileAgent-ConfigService";
    private SharedPreferences settings = null;

    private String config_update_url = null;

    private Thread loadConfigThread;

    @SuppressLint("InlinedApi")
    public ConfigService(Context cxt, String update_url) {
        if (cxt != null) {
            // Above API 9 the file is opened in multi-process mode, so other processes of the app
            // re-read it. Without a Context, settings stays null and every read returns its
            // default.
            settings = cxt.getSharedPreferences("ubt_settings",
                    (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE));
        }

        config_update_url = update_url;

        loadConfigThread = new Thread(this, "LoadConfig-Thread");
        loadConfigThread.setPriority(Thread.MAX_PRIORITY);
    }

    public void commit(String key, String value) {
        // Blank keys and null values are ignored; commit writes to disk synchronously.
        if (key == null || key.trim().length() < 1 || value == null) {
            return;
        }

        if (null != settings) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public void commit(Map<String, String> target) {
        if (null == settings || null == target || target.isEmpty()) {
            return;
        }

        // All entries go through one editor, so the whole batch is written by a single commit.
        SharedPreferences.Editor editor = settings.edit();
        for (Map.Entry<String, String> temp : target.entrySet()) {
            editor.putString(temp.getKey(), temp.getValue());
        }

        editor.commit();
    }

    public Map<String, String> downConfig(String url) {

        String result = HttpDownUtil.download(url);

        Map<String, String> tmpMap = null;
        if (result == null || result.trim().length() < 1) {
            LogCatUtil.w(LOG_TAG, String.format("http download config from %s return empty.", url));
            return tmpMap;
        }

        // Expected shape: ResponseStatus.Ack equals Success, and Result holds JSON text that is
        // parsed a second time. Malformed JSON throws out of this method.
        JSONObject resultJsonObj = JSON.parseObject(result);
        JSONObject responseStatus = resultJsonObj.getJSONObject("ResponseStatus");
        if (responseStatus != null && "Success".equals(responseStatus.getString("Ack"))) {
            String resultStr = resultJsonObj.getString("Result");
            if (resultStr != null && resultStr.trim().length() >= 1) {

                JSONObject responseResultJsonObj = JSON.parseObject(resultStr);

                tmpMap = new HashMap<String, String>();
                for (Iterator<Map.Entry<String, Object>> iter = responseResultJsonObj.entrySet()
                        .iterator(); iter.hasNext(); ) {
                    Map.Entry<String, Object> entry = iter.next();

                    String key = entry.getKey();
                    if (null != key && key.trim().length() >= 1) {
                        // The object under properties is merged into the same map instead of being
                        // stored as one entry. A Result of {"rev":5,"properties":{"A":1}} yields
                        // rev="5" and A="1".
                        if ("properties".equals(key)) {
                            resultJsonObj = JSON.parseObject("" + entry.getValue());
                            for (Iterator<Map.Entry<String, Object>> iterator = resultJsonObj.entrySet()
                                    .iterator(); iterator.hasNext(); ) {
                                Map.Entry<String, Object> attrtmp = iterator.next();
                                String attrtmpKey = attrtmp.getKey();
                                if (null != attrtmpKey && attrtmpKey.trim().length() >= 1) {
                                    tmpMap.put(attrtmpKey, attrtmp.getValue() == null ? ""
                                            : "" + attrtmp.getValue());
                                }
                            }
                        } else {
                            tmpMap.put(key, entry.getValue() == null ? "" : "" + entry.getValue());
                        }
                    }
                }
            }
        }

        // Null when the body is blank, the status is not Success or Result is blank; otherwise a
        // map, which may be empty.
        return tmpMap;
    }

    /**
     * @return value for the given key.
     */
    public int getIntProperty(String key, int def) {
        try {
            // The default is passed on as text, so a missing key parses back to def. A stored
            // "abc" fails to parse and also yields def.
            return Integer.parseInt(getStringProperty(key, "" + def));
        } catch (Throwable e) {
            LogCatUtil.e(LOG_TAG, e.getMessage());
            return def;
        }
    }

    /**
     * @return value for the given key.
     */
    public long getLongProperty(String key, long def) {
        try {
            return Long.parseLong(getStringProperty(key, "" + def));
        } catch (Throwable e) {
            LogCatUtil.e(LOG_TAG, e.getMessage());
            return def;
        }
    }

    /**
     * @return value for the given key.
     */
    public String getStringProperty(String key, String def) {
        try {
            if (null != settings) {
                String tmp = settings.getString(key, def);
                // A blank stored value counts as missing and leaves def in place.
                def = (tmp == null || tmp.trim().length() < 1 ? def : tmp);
            }
        } catch (Throwable e) {
            LogCatUtil.e(LOG_TAG, e.getMessage());
        }

        return def;
    }

    public void loadRemoteConfig() {

        // A config URL kept in the settings ("CONFIG_UPDATE_URL") replaces the environment's one.
        config_update_url = getStringProperty("CONFIG_UPDATE_URL", config_update_url);
        StringBuilder sb = new StringBuilder(config_update_url);
        // A base URL ending in ? gets the query appended directly. Any other base gets & first,
        // giving for example ...&ver=1.0&rev=-1&format=json.
        if (!config_update_url.endsWith("?")) {
            sb.append("&");
        }

        sb.append("ver").append("=").append("1.0").append("&");
        // rev is read from the stored settings. A rev key in an earlier response, once committed,
        // is therefore sent back on the next request; -1 means none is stored.
        sb.append("rev").append("=")
                .append(getStringProperty("rev", "-1")).append("&");
        sb.append("format").append("=").append("json");

        String url = sb.toString();
        //get params from remote server
        Map<String, String> result = downConfig(url);

        LogCatUtil.d(LOG_TAG, "MainProcess: " + android.os.Process.myPid()
                + " loadRemoteConfig from " + url);
        // A failed or empty fetch commits nothing, so previously stored values remain.
        if (null != result && !result.isEmpty()) {
            commit(result);
        } else {
            LogCatUtil.w(LOG_TAG, "MainProcess: " + android.os.Process.myPid()
                    + " loadRemoteConfig return empty.");
        }
    }

    @Override
    public void run() {
        try {
            // Other processes skip the download. Any Throwable, such as a parse or network error,
            // is only logged, and the thread ends.
            if (UBTMobileAgent.getInstance().isRunInMainProcess()) {
                loadRemoteConfig();
            }
        } catch (Throwable e) {
            LogCatUtil.e(LOG_TAG, e.getMessage(), e);
        }
    }

    public void startLoadConfig() {
        // Does nothing while a previous load is still running.
        if (!loadConfigThread.isAlive()) {
            loadConfigThread.start();
        }
    }

}
