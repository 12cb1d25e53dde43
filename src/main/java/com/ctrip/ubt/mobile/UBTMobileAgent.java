/*
 * Singleton analytics agent that turns app calls (page views, actions, traces and metrics) into
 * UBTData records and hands them to the Producer. Each public call validates its arguments, checks
 * that DispatcherContext init has completed and passes the checkEvent rate limiter, then builds a
 * body list and stamps the shared common fields through fillCommonData. A page-view record is held
 * on a stack until the next startPageView or appTerminated, when its duration and page attributes
 * are filled in and it is queued. The session ID, page-view ID and last action time live in fields
 * and are mirrored into DispatcherContext config, where initBaseParameter and non-main processes
 * read them back. init must run first, and events are dropped by verifyInitialParameter until a
 * page view has started.
 */
package com.ctrip.ubt.mobile;

import android.content.Context;
import android.text.TextUtils;

import com.ctrip.ubt.mobile.common.DeltaMetricModel;
import com.ctrip.ubt.mobile.common.DispatcherContext;
import com.ctrip.ubt.mobile.common.UBTData;
import com.ctrip.ubt.mobile.metric.LoadTimeMetric;
import com.ctrip.ubt.mobile.metric.SystemInfoMetric;
import com.ctrip.ubt.mobile.service.CrashHandler;
import com.ctrip.ubt.mobile.service.QueueStorageService;
import com.ctrip.ubt.mobile.util.ClockUtil;
import com.ctrip.ubt.mobile.util.LogCatUtil;
import com.ctrip.ubt.mobile.util.UUIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class UBTMobileAgent implements UBTAgent {

    /**
     * Shared by every instance; it is only initialised inside init, with the caller's context.
     */
    private static LoadTimeMetric loadTimeMetric = LoadTimeMetric.getInstance();
    private String clientCode;
    private String appID;
    private String vid;
    /**
     * Page ID of the open page view; events are tagged with it, and the first page view records
     * this placeholder as its previous page.
     */
    private volatile String prevPageID = "undefine";
    /**
     * Epoch milliseconds of the last session-extending call; sessionExpired measures the idle gap
     * from here.
     */
    private volatile long lastActionTime;
    /**
     * Replaced wholesale by initBaseParameter with the value from config; -1 means no session has
     * been started yet.
     */
    private AtomicInteger sid = new AtomicInteger(-1);
    /**
     * ID of the latest page view; while it is -1 or lower, verifyInitialParameter rejects actions,
     * traces and metrics.
     */
    private AtomicInteger prevPageViewID = new AtomicInteger(-1);
    private volatile boolean runInMainProcess;
    /**
     * Type of the last event seen by checkEvent; consecutive calls with the same type raise
     * maxRepeatStat.
     */
    private volatile String prevEventType = "";
    private AtomicLong maxRepeatStat = new AtomicLong(0);
    private AtomicLong maxPerSecondStat = new AtomicLong(0);
    /**
     * Epoch second that maxPerSecondStat is counting in.
     */
    private long currentStatSecond = System.currentTimeMillis() / 1000;
    /**
     * Copied into a record's common data whenever isSetEnv is true; metric events built by
     * addMetricEvent leave it out.
     */
    private Map<String, Object> envMap = new HashMap<String, Object>();
    /**
     * Attributes of the open page, moved into its record when the page is closed and then cleared.
     */
    private Map<String, Object> pvAttributeMap = new ConcurrentHashMap<String, Object>();
    /**
     * First common field of every record; filled once in initBaseParameter.
     */
    private Map<String, Object> meta = new HashMap<String, Object>();
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * In practice this holds at most one record, since startPageView pops the previous page before
     * pushing the new one.
     */
    private Stack<UBTData> pvUBTDataHolder = new Stack<UBTData>();

    /**
     * The enum constant is created when InstanceEnum is first initialised, so the JVM's
     * class-initialisation rules make the instance unique.
     */
    public static UBTMobileAgent getInstance() {
        return UBTMobileAgent.InstanceEnum.UBTMobileAgent.instance;
    }

    private enum InstanceEnum {
        UBTMobileAgent(new UBTMobileAgent());
        UBTMobileAgent instance = null;

        private InstanceEnum(UBTMobileAgent instance) {
            this.instance = instance;
        }
    }

    UBTMobileAgent() {

    }

    @Override
    public void appTerminated() {
        try {
            // Only the main process owns page-view and session state, so termination elsewhere is
            // ignored.
            if (!isRunInMainProcess()) {
                LogCatUtil.w("UBTMobileAgent", "appTerminated只能主进程进行调用...");
                return;
            }
            // Session info is persisted before shutdown so a later init can pick up this sid and
            // the last action time.
            updateSessionInfo();
            // useDB is true here, so the open page view goes straight to the database rather than
            // to the in-memory path that Dispatcher.stop shuts down next.
            savePrevPVUBTData(true);

            TrafficStatsMetric.sendMetric(appID, sid.get(), clientCode, prevPageViewID.get(), prevPageID, vid, meta);
            // The dispatcher is stopped before the database is closed.
            Dispatcher.getInstance().stop();
            QueueStorageService.getInstance().closeDB();
            LogCatUtil.d("UBTMobileAgent", android.os.Process.myPid() + " invoke appTerminated.");

        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }

    }

    @Override
    public void init(Context context, String appId, String clientCode, boolean runInMainProcess, Environment env) {
        // A repeated init only swaps the client code; appId, process mode and env from later calls
        // are ignored.
        if (!initialized.compareAndSet(false, true)) {
            this.clientCode = clientCode;
            return;
        }
        this.appID = appId;
        this.clientCode = clientCode;
        this.runInMainProcess = runInMainProcess;
        // initBaseParameter runs last and reads the session and page-view IDs from
        // DispatcherContext config. If anything here throws, the flag stays set, so init cannot be
        // retried.
        try {
            loadTimeMetric.init(context);
            CrashHandler crashHandler = CrashHandler.getInstance();
            crashHandler.init(context);
            UBTInitiator.getInstance().initializeUBT(context, runInMainProcess, env);
            initBaseParameter(context);
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }
    }

    @Override
    public void initDeltaMetric(String metricName, double initValue) {
        try {
            // Math.abs(x) > Double.MAX_VALUE holds only for positive or negative infinity; NaN
            // compares false and passes this check.
            if (TextUtils.isEmpty(metricName) || Math.abs(initValue) > Double.MAX_VALUE) {
                LogCatUtil.e("UBTMobileAgent", "metricName为空或者initValue值溢出,忽略 initDeltaMetric");
                sendMonitorMetric("fx.ubt.mobile.dataloss", MsgLoseMetric.ERRORArg_Num.incrementAndGet(), MsgLoseMetric.ErrorArgMetricTag);
                return;
            }
            // Only records the baseline value; no event is sent.
            DeltaMetricModel.initOrUpdateDeltaMetric(metricName, initValue);
            LogCatUtil.d("UBTMobileAgent", android.os.Process.myPid() + " invoke initDeltaMetric.");
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }
    }

    public boolean isRunInMainProcess() {
        return runInMainProcess;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void sendDeltaMetric(String metricName, double curValue, Map<String, String> tags) {
        try {
            if (TextUtils.isEmpty(metricName) || Math.abs(curValue) > Double.MAX_VALUE) {
                LogCatUtil.e("UBTMobileAgent", "metricName为空或者curValue值溢出,忽略 sendDeltaMetric");
                sendMonitorMetric("fx.ubt.mobile.dataloss", MsgLoseMetric.ERRORArg_Num.incrementAndGet(), MsgLoseMetric.ErrorArgMetricTag);
                return;
            }
            // The metric goes through the rate limiter but not verifyInitialParameter, so it can
            // be sent before any page view exists.
            if (!checkEvent("m_metric")) {
                return;
            }
            double deltaValue = DeltaMetricModel.initOrUpdateDeltaMetric(metricName, curValue);

            // The delta returned by DeltaMetricModel is checked for infinity again before it is
            // sent.
            if (Math.abs(deltaValue) > Double.MAX_VALUE) {
                LogCatUtil.e("UBTMobileAgent", "sendDeltaMetric deltaValue值溢出,忽略 sendDeltaMetric");
                sendMonitorMetric("fx.ubt.mobile.dataloss", MsgLoseMetric.ERRORArg_Num.incrementAndGet(), MsgLoseMetric.ErrorArgMetricTag);
                return;
            }
            // Tags decide whether the event takes this agent's session and page or the IDs carried
            // in the tags.
            addMetricEvent(metricName, deltaValue, tags);
            LogCatUtil.d("UBTMobileAgent", android.os.Process.myPid() + " invoke sendDeltaMetric.");
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }
    }

    @Override
    public void sendEvent(String actionType, String actionID, String bizType, Map<String, Object> actionValues) {
        try {
            // Whitespace-only types are rejected just like null ones, and each rejection adds one
            // to the data-loss metric.
            if (actionType == null || actionType.trim().length() < 1) {
                LogCatUtil.e("UBTMobileAgent", "无效参数:type为空.Ignore userAction event.");
                sendMonitorMetric("fx.ubt.mobile.dataloss", MsgLoseMetric.ERRORArg_Num.incrementAndGet(), MsgLoseMetric.ErrorArgMetricTag);
                return;
            }
            if (!verifyInitialParameter("m_action")) {
                return;
            }
            if (!checkEvent("m_action")) {
                LogCatUtil.w("UBTMobileAgent", "lose sendEvent data");
                return;
            }
            // Action body layout: page-view ID, timestamp, page ID, type, action ID, biz type,
            // values.
            List<Object> eventData = new ArrayList<Object>();
            // A UBT_PVID value in config wins over the local field; holdPVUBTData writes it, so
            // other processes tag events with the main process's page view.
            int pvID = DispatcherContext.getInstance().getConfigInt("UBT_PVID", -1);
            eventData.add(pvID == -1 ? prevPageViewID.get() : pvID);
            eventData.add(System.currentTimeMillis());
            eventData.add(prevPageID);
            eventData.add(actionType);
            eventData.add(actionID);
            eventData.add(bizType);
            eventData.add(actionValues);
            addEvent("m_action", "2", true, eventData);
            LogCatUtil.d("UBTMobileAgent", android.os.Process.myPid() + " invoke sendEvent.");
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }

    }

    @Override
    public void sendMetric(String metricName, Number value, Map<String, String> attr) {
        try {
            // null is checked before trim so the trim call cannot throw.
            if (metricName == null ||
                    value == null ||
                    metricName.trim().length() < 1) {
                LogCatUtil.e("UBTMobileAgent", "无效参数:name,value为空.Ignore sendMetric event.");
                sendMonitorMetric("fx.ubt.mobile.dataloss", MsgLoseMetric.ERRORArg_Num.incrementAndGet(), MsgLoseMetric.ErrorArgMetricTag);
                return;
            }
            if (!verifyInitialParameter("m_metric")) {
                return;
            }
            if (!checkEvent("m_metric")) {
                LogCatUtil.w("UBTMobileAgent", "lose metric data");
                return;
            }
            int pvID = DispatcherContext.getInstance().getConfigInt("UBT_PVID", -1);
            // The Number is reduced to a double, so integral values are sent as doubles.
            List<Object> metricDatalist = genMetricBodyData(pvID == -1 ? prevPageViewID.get() : pvID, prevPageID, metricName, value.doubleValue(), attr);
            addEvent("m_metric", "2", true, metricDatalist);
            LogCatUtil.d("UBTMobileAgent", android.os.Process.myPid() + " invoke sendMetric." + "name:" + metricName + " value:" + value + " tag:" + attr);
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }

    }

    @Override
    public void setEnvVars(Map<String, Object> env) {
        try {
            if (null == env || env.isEmpty()) {
                return;
            }
            // Entries merge into the existing map: empty keys are skipped, existing keys are
            // overwritten, null values are kept.
            for (Map.Entry<String, Object> entry : env.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                envMap.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }

    }

    @Override
    public void setPageAttribute(String key, Object value) {
        try {
            // Null values are refused; ConcurrentHashMap does not accept null values.
            if (key == null ||
                    key.trim().length() < 1 ||
                    value == null) {
                return;
            }
            pvAttributeMap.put(key, value);
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }

    }

    @Override
    public int startPageView(String pageID) {
        try {
            if (pageID == null ||
                    pageID.trim().length() < 1) {
                LogCatUtil.e("UBTMobileAgent", "pageID为空,忽略 m_pv");
                sendMonitorMetric("fx.ubt.mobile.dataloss", MsgLoseMetric.ERRORArg_Num.incrementAndGet(), MsgLoseMetric.ErrorArgMetricTag);
                // Every rejection path returns the current page-view ID unchanged.
                return prevPageViewID.get();
            }

            if (!isRunInMainProcess()) {
                LogCatUtil.w("UBTMobileAgent", "pageView只能主进程进行调用...");
                return prevPageViewID.get();
            }

            if (!DispatcherContext.getInstance().contextInitHasComplete()) {
                LogCatUtil.e("UBTMobileAgent", "未调用初始化方法,忽略 m_pv");
                return prevPageViewID.get();
            }
            // The previous page is closed first, so its duration ends at the moment the new page
            // starts.
            savePrevPVUBTData(false);
            holdPVUBTData(pageID);
            LogCatUtil.d("UBTMobileAgent", android.os.Process.myPid() + " invoke pageView.");
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }
        // Returns the new ID, or the old one if holdPVUBTData was blocked by the rate limiter.
        return prevPageViewID.get();
    }

    @Override
    public void trace(String traceName, Object value) {

        try {
            if (traceName == null ||
                    traceName.trim().length() < 1) {
                LogCatUtil.e("UBTMobileAgent", "无效参数:key为空.Ignore trace event.");
                sendMonitorMetric("fx.ubt.mobile.dataloss", MsgLoseMetric.ERRORArg_Num.incrementAndGet(), MsgLoseMetric.ErrorArgMetricTag);
                return;
            }
            if (!verifyInitialParameter("m_trace")) {
                return;
            }

            if (!checkEvent("m_trace")) {
                LogCatUtil.w("UBTMobileAgent", "lose trace data");
                return;
            }
            // Trace body layout: page-view ID, timestamp, page ID, trace name, value.
            List<Object> eventData = new ArrayList<Object>();
            int pvID = DispatcherContext.getInstance().getConfigInt("UBT_PVID", -1);
            eventData.add(pvID == -1 ? prevPageViewID.get() : pvID);
            eventData.add(System.currentTimeMillis());
            eventData.add(prevPageID);
            eventData.add(traceName);
            eventData.add(value);
            addEvent("m_trace", "2", true, eventData);
            LogCatUtil.d("UBTMobileAgent", android.os.Process.myPid() + " invoke trace.");

        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }

    }


    /**
     * Uses the caller's vid and sid as given; addMetricEvent uses this overload for metrics that
     * carry their own session IDs.
     */
    private void addEvent(String topic, String version, String vid, int sid, boolean isSetEnv, List<Object> bodyData) {

        try {
            UBTData ubtData = new UBTData(topic, version);
            fillCommonData(ubtData, vid, sid, isSetEnv);
            ubtData.putBody(bodyData);
            addUBTData(topic, version, ubtData, false);
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }
    }

    private void addEvent(String topic, String version, boolean isSetEnv, List<Object> bodyData) {
        try {
            UBTData ubtData = new UBTData(topic, version);
            // getSessionID may start a new session as a side effect, so each event can roll the
            // session over.
            fillCommonData(ubtData, vid, getSessionID(), isSetEnv);
            ubtData.putBody(bodyData);
            addUBTData(topic, version, ubtData, false);
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }
    }

    private void addMetricEvent(String metricName, double metricValue, Map<String, String> tags) {

        // Native metrics take this agent's current page and session; the page-view ID comes from
        // config when it is set there.
        if (isNativeDeltaMetric(tags)) {
            int pvID = DispatcherContext.getInstance().getConfigInt("UBT_PVID", -1);
            addEvent("m_metric", "2", false, genMetricBodyData(pvID == -1 ? prevPageViewID.get() : pvID, prevPageID, metricName, metricValue, tags));
        } else {
            // Tags such as sid "3", pvid "7", page "home" and vid "abc" give pvid 7 and sid 3. A
            // non-numeric pvid or sid throws NumberFormatException, which the caller's catch block
            // logs.
            int pvid = TextUtils.isEmpty(tags.get("pvid")) ? -1 : Integer.parseInt(tags.get("pvid"));
            int sid = TextUtils.isEmpty(tags.get("sid")) ? -1 : Integer.parseInt(tags.get("sid"));
            String vid = TextUtils.isEmpty(tags.get("vid")) ? "-1" : tags.get("vid");
            String page = TextUtils.isEmpty(tags.get("page")) ? "-1" : tags.get("page");
            addEvent("m_metric", "2", vid, sid, false, genMetricBodyData(pvid, page, metricName, metricValue, tags));
        }
    }

    private void addUBTData(String topic, String version, UBTData ubtData, boolean useDB) {
        // Priority and TTL are looked up per topic from DispatcherContext.
        short priority = DispatcherContext.getInstance().getPriorByType(topic);
        long expireTime = DispatcherContext.getInstance().getTTLByType(topic);
        if (!useDB) {
            Producer.getInstance().add(topic, priority, version, expireTime, ubtData);
        } else {
            List<UBTData> datas = new ArrayList<UBTData>();
            datas.add(ubtData);
            Producer.getInstance().addToDB(topic, priority, version, expireTime, datas);
        }
    }

    private boolean checkEvent(String eventType) {
        // Until init completes, or while the server has disabled event adding, every event is
        // refused.
        if (!DispatcherContext.getInstance().contextInitHasComplete() ||
                DispatcherContext.getInstance().addEventDisabled()) {
            LogCatUtil.d("UBTMobileAgent", "Server Set UBT-SDK DISABLED...");
            return false;
        }
        boolean isowThreshold = true;

        // Repeat limit with the default threshold of 500: the 501st through 550th consecutive
        // events of one type each report a loss metric, and events after that are dropped without
        // reporting.
        if (prevEventType != null && prevEventType.equalsIgnoreCase(eventType)) {
            long ts = maxRepeatStat.incrementAndGet();
            long threshold = DispatcherContext.getInstance().getConfigLong("EVENT_THRESHOLD_MAXREPEAT", 500);
            if (ts > threshold) {
                if (ts <= threshold + 50) {
                    // Loss metrics go through sendMonitorMetric and addMetricEvent, which never
                    // call checkEvent, so reporting cannot recurse into this limiter.
                    sendMonitorMetric("fx.ubt.mobile.dataloss", MsgLoseMetric.Repeat_Num.incrementAndGet(), MsgLoseMetric.RepeatMetricTag);
                }
                isowThreshold = false;
            }
        } else {
            // A change of type restarts the repeat count at 1, counting the current event.
            prevEventType = eventType;
            maxRepeatStat.getAndSet(1);
        }

        long cts = System.currentTimeMillis() / 1000;
        // A clock moved backwards gives cts below currentStatSecond, which is still counted as the
        // current second.
        if (cts <= currentStatSecond) {

            // Per-second limit with the default of 100: the 101st counted event in a second and
            // later ones are refused, reporting for the first 50 over.
            long threshold = DispatcherContext.getInstance().getConfigLong("EVENT_THRESHOLD_MAXPERSECOND", 100);
            long maxTimes = maxPerSecondStat.incrementAndGet();
            if (maxTimes > threshold) {
                if (maxTimes <= threshold + 50) {
                    sendMonitorMetric("fx.ubt.mobile.dataloss", MsgLoseMetric.MaxPerSec_Num.incrementAndGet(), MsgLoseMetric.MaxPerSecMetricTag);
                }
                isowThreshold = false;
            }
        } else {
            // a new second resets both counters and lets the event through
            currentStatSecond = cts;
            // The count restarts at 0 rather than 1, so the event that opens a new second is not
            // counted: 100 more are allowed before the limit bites.
            maxPerSecondStat.getAndSet(0);
            maxRepeatStat.getAndSet(1);
            isowThreshold = true;
        }

        if (!isowThreshold) {
            LogCatUtil.w("UBTMobileAgent", "用户操作频率达到的限流配置");
        }
        return isowThreshold;
    }

    private void fillCommonData(UBTData ubtData, String vid, int sid, boolean isSetEnv) {
        // Common fields are added in a fixed order: meta, appID, clientCode, vid, sid, then the
        // optional env snapshot.
        ubtData.addCommon(meta);
        ubtData.addCommon(appID);
        ubtData.addCommon(clientCode);
        ubtData.addCommon(vid);
        ubtData.addCommon(sid);
        if (isSetEnv) {
            // A snapshot is taken, so later setEnvVars calls do not change records already built.
            ubtData.addCommon(new HashMap<String, Object>(envMap));
        }
    }

    private void fillDurationAndPVAttr(UBTData ubtData, long endTime) {
        try {
            // The attribute snapshot becomes the seventh body element; clearing afterwards starts
            // the next page with no attributes.
            ubtData.getBody().addData(new HashMap<String, Object>(pvAttributeMap));
            pvAttributeMap.clear();

            List<Object> bodyData = ubtData.getBody().getData();
            if (null == bodyData || bodyData.isEmpty()) {
                return;
            }
            // Index 1 is the start timestamp and index 3 the duration placeholder. For a start of
            // 1000 and an end of 4500, -1 becomes 3500.
            Long stmp = (Long) bodyData.get(1);
            Long duration = (Long) bodyData.get(3);
            // Only the -1 placeholder is replaced, so an already filled duration is kept.
            if (null != duration && duration == -1) {
                bodyData.set(3, endTime - stmp);
            }
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage());
        }


    }

    private List<Object> genMetricBodyData(int pvID, String page, String metricName, double metricValue, Map<String, String> tags) {
        // The tags are copied, so later changes to the caller's map do not reach the queued
        // record.
        Map<String, String> tagmap = tags == null ? new HashMap<String, String>() : new HashMap<String, String>(tags);
        // Metric body layout: page-view ID, timestamp, page, name, value, tags.
        List<Object> metricDatalist = new ArrayList<Object>();
        metricDatalist.add(pvID);
        metricDatalist.add(System.currentTimeMillis());
        metricDatalist.add(page);
        metricDatalist.add(metricName);
        metricDatalist.add(metricValue);
        metricDatalist.add(tagmap);
        return metricDatalist;
    }

    private int getSessionID() {
        int sid;
        if (!isRunInMainProcess()) {
            // Non-main processes follow the session the main process stored in config, and fall
            // back to the local value only when none is stored.
            sid = DispatcherContext.getInstance().getConfigInt("UBT_SID", -1);
            if (sid == -1) {
                sid = this.sid.get();
            }
        } else {
            // With the default 1800000 ms expiry, a call 31 minutes after the last action starts a
            // new session. After init with no stored state, lastActionTime is 0, so the first call
            // expires and sid moves from -1 to 0.
            if (sessionExpired()) {
                //update session id
                lastActionTime = System.currentTimeMillis();
                this.sid.incrementAndGet();
                updateSessionInfo();
            } else {
                // The refreshed time stays in memory only; it reaches config on the next expiry or
                // in appTerminated.
                lastActionTime = System.currentTimeMillis();
            }
            sid = this.sid.get();
        }

        return sid;
    }

    private void holdPVUBTData(String pageID) {
        // A rate-limited page view is not held, and the page-view ID and page ID stay as they
        // were.
        if (checkEvent("m_pv")) {
            UBTData pvUBTData = new UBTData("m_pv", "1");
            fillCommonData(pvUBTData, vid, getSessionID(), true);
            List<Object> eventData = new ArrayList<Object>();
            int lateViewID = prevPageViewID.get();
            // For a previous ID of 4, the body becomes [5, now, pageID, -1, 4, previous page], and
            // 5 becomes the current ID.
            int newPVID = prevPageViewID.incrementAndGet();
            eventData.add(newPVID);
            eventData.add(System.currentTimeMillis());
            eventData.add(pageID);
            // The -1 duration placeholder is a long, so fillDurationAndPVAttr can cast it to Long.
            eventData.add(-1l);
            eventData.add(lateViewID);
            eventData.add(prevPageID);
            pvUBTData.putBody(eventData);
            prevPageID = pageID;
            pvUBTDataHolder.push(pvUBTData);
            // The new ID is published to config; the record itself is only queued when the page is
            // closed.
            DispatcherContext.getInstance().updateConfig("UBT_PVID", String.valueOf(prevPageViewID.get()));
        }
    }

    private void initBaseParameter(Context context) {
        TrafficStatsMetric.remarkInitialTraffic(context.getApplicationContext(), appID);
        MsgLoseMetric.initTag(appID, "1.0");
        vid = UUIDUtil.generateAndSaveUUID(context.getApplicationContext(), isRunInMainProcess());
        // These fields are replaced by new AtomicInteger objects seeded from config, with -1 when
        // nothing is stored.
        sid = new AtomicInteger(DispatcherContext.getInstance().getConfigInt("UBT_SID", -1));
        prevPageViewID = new AtomicInteger(DispatcherContext.getInstance().getConfigInt("UBT_PVID", -1));
        lastActionTime = DispatcherContext.getInstance().getConfigLong("UBT_LAST_ACTIONTIME", 0l);
        meta.put("sdk", "Android");
        meta.put("ver", "1.0");
        meta.put("cfg", DispatcherContext.getInstance().getConfigString("rev", "-1"));
        meta.put("initTime", ClockUtil.getCurrentClock());
        // System info is merged last, so its keys overwrite sdk, ver, cfg or initTime if they
        // clash.
        meta.putAll(SystemInfoMetric.getSystemInfo(context));
    }

    /**
     * Returns false only when sid, pvid, page and vid are all non-empty; any missing one makes the
     * metric native.
     */
    private boolean isNativeDeltaMetric(Map<String, String> tags) {
        if (tags == null || tags.isEmpty()) {
            return true;
        }

        if (TextUtils.isEmpty(tags.get("sid")) ||
                TextUtils.isEmpty(tags.get("pvid")) ||
                TextUtils.isEmpty(tags.get("page")) ||
                TextUtils.isEmpty(tags.get("vid"))) {
            return true;
        }
        return false;
    }

    private void savePrevPVUBTData(boolean useDB) {
        try {
            // Does nothing when no page view is open.
            if (!pvUBTDataHolder.isEmpty()) {
                long endTime = System.currentTimeMillis();
                UBTData prevPVUbtData = pvUBTDataHolder.pop();
                fillDurationAndPVAttr(prevPVUbtData, endTime);
                addUBTData("m_pv", "1", prevPVUbtData, useDB);
            }
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage());
        }
    }

    /**
     * Monitor metrics skip the init, page-view and rate checks; whether they use the agent's
     * session or the IDs in their tags depends on the tags they carry.
     */
    private void sendMonitorMetric(String metricName, double metricValue, Map<String, String> tags) {
        try {
            if (metricName == null ||
                    metricName.trim().length() < 1) {
                LogCatUtil.e("UBTMobileAgent", "无效参数:name为空.Ignore sendMonitorMetric event.");
                return;
            }

            addMetricEvent(metricName, metricValue, tags);
            LogCatUtil.d("UBTMobileAgent", android.os.Process.myPid() + " invoke sendMonitorMetric.");
        } catch (Throwable e) {
            LogCatUtil.e("UBTMobileAgent", e.getMessage(), e);
        }
    }

    private boolean sessionExpired() {
        // The config int is widened to long; the session expires only once the gap is strictly
        // greater than the limit.
        long expired = DispatcherContext.getInstance().getConfigInt("SESSION_EXPIRY", 1800000);
        return System.currentTimeMillis() - lastActionTime > expired;
    }

    private void updateSessionInfo() {
        // Both values are written as strings in a single updateConfig call.
        Map<String, String> config = new HashMap<String, String>(8);
        config.put("UBT_SID", String.valueOf(sid.get()));
        config.put("UBT_LAST_ACTIONTIME", String.valueOf(lastActionTime));
        DispatcherContext.getInstance().updateConfig(config);
    }

    private boolean verifyInitialParameter(String eventType) {
        // This check runs before the init check and reports a no-page-view loss metric; the init
        // failure below is only logged.
        if (prevPageViewID.get() <= -1) {
            LogCatUtil.e("UBTMobileAgent", "prevPageViewID<=-1,Ignore " + eventType);
            sendMonitorMetric("fx.ubt.mobile.dataloss", MsgLoseMetric.NOPV_Num.incrementAndGet(), MsgLoseMetric.NOPVMetricTag);
            return false;
        }

        if (!DispatcherContext.getInstance().contextInitHasComplete()) {
            LogCatUtil.e("UBTMobileAgent", "未调用初始化方法,忽略 " + eventType);
            return false;
        }
        return true;
    }

}
