package com.ctrip.ubt.mobile;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ubt.mobile.common.Body;
import com.ctrip.ubt.mobile.common.Constant;
import com.ctrip.ubt.mobile.common.DispatcherContext;
import com.ctrip.ubt.mobile.common.Header;
import com.ctrip.ubt.mobile.util.LogCatUtil;
import com.ctrip.ubt.mobile.util.NetworkUtil;
import com.ctrip.ubt.mobile.util.TimeUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends the stored events to the collector. Each round loads the stored messages into the
 * DispatcherContext cache, grouped by header, and posts one request per group; a group the
 * collector took is acknowledged (removed from storage), the others stay stored for a later round.
 * Between rounds it waits the dispatch period of the current network.
 */
public class Dispatcher implements Runnable {

    private static final String LOG_TAG = "UBTMobileAgent-Dispatcher";
    private static final int TIMEOUT = 15000;

    private volatile Thread dispatchThread;

    Dispatcher() {
    }

    public static Dispatcher getInstance() {
        return InstanceEnum.Dispatcher.instance;
    }

    /**
     * The collector URL: the "DISPATCH_URL" setting when there is one, else the environment's.
     */
    private String getDispatchURL() {
        return DispatcherContext.getInstance().getConfigString("DISPATCH_URL",
                UBTInitiator.getInstance().getDefaultDispatchURL());
    }

    /**
     * {"header":{"type","version","common"},"body":[data of each event]}
     */
    private String toJSON(Header header, List<Body> bodys) {
        JSONObject headerJson = new JSONObject();
        headerJson.put("type", header.getType());
        headerJson.put("version", header.getVersion());
        headerJson.put("common", header.getCommon());
        JSONArray bodyJson = new JSONArray();
        for (Body body : bodys) {
            bodyJson.add(body.getData());
        }
        JSONObject result = new JSONObject();
        result.put("header", headerJson);
        result.put("body", bodyJson);
        return JSON.toJSONString(result);
    }

    private boolean post(String url, String content) {
        if (url == null || url.trim().length() < 1) {
            LogCatUtil.w(LOG_TAG, "no dispatch url.");
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] data = content.getBytes("UTF-8");
            connection.setFixedLengthStreamingMode(data.length);
            OutputStream out = connection.getOutputStream();
            out.write(data);
            out.close();
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            LogCatUtil.e(LOG_TAG, "dispatch to " + url + " failed: " + e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns true when every group went out. After the first group that fails the rest are
     * dropped from the cache without a try; they stay stored.
     */
    private boolean sendCache() {
        DispatcherContext context = DispatcherContext.getInstance();
        String url = getDispatchURL();
        boolean allSent = true;
        for (Map.Entry<Header, List<Body>> entry : new ArrayList<Map.Entry<Header, List<Body>>>(context.getCache().entrySet())) {
            Header header = entry.getKey();
            if (!allSent) {
                context.descard(header);
                continue;
            }
            List<Body> bodys = entry.getValue();
            List<Integer> ids = new ArrayList<Integer>(bodys.size());
            for (Body body : bodys) {
                ids.add(body.getID());
            }
            if (post(url, toJSON(header, bodys))) {
                LogCatUtil.d(LOG_TAG, "sent " + ids.size() + " " + header.getType() + " to " + url);
                context.ack(header, ids);
            } else {
                context.descard(header);
                allSent = false;
            }
        }
        return allSent;
    }

    @Override
    public void run() {
        DispatcherContext context = DispatcherContext.getInstance();
        context.setPrevState(Constant.Init);
        while (dispatchThread == Thread.currentThread()) {
            boolean sentAll = false;
            try {
                if (!NetworkUtil.isNetworkConnected(context.getContext())) {
                    context.setNetValid(false);
                    context.setPrevState(Constant.Check_Net);
                } else {
                    context.setNetValid(true);
                    context.setPrevState(Constant.Load_Queue);
                    if (context.loadData()) {
                        sentAll = sendCache();
                    }
                }
            } catch (Throwable e) {
                LogCatUtil.e(LOG_TAG, e.getMessage(), e);
            }
            // After a round that sent everything the next one follows at once, as more may be
            // stored; otherwise the dispatcher waits one period.
            if (!sentAll && dispatchThread == Thread.currentThread()) {
                TimeUtil.safeSleep(context.getDispathPeriod());
            }
        }
        LogCatUtil.d(LOG_TAG, "dispatcher stopped.");
    }

    public synchronized void startDispatcher() {
        if (dispatchThread != null) {
            return;
        }
        Thread thread = new Thread(this, "Dispatcher-Thread");
        thread.setDaemon(true);
        dispatchThread = thread;
        thread.start();
    }

    public synchronized void stop() {
        Thread thread = dispatchThread;
        dispatchThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    enum InstanceEnum {
        Dispatcher(new Dispatcher());

        Dispatcher instance;

        InstanceEnum(Dispatcher instance) {
            this.instance = instance;
        }
    }
}
