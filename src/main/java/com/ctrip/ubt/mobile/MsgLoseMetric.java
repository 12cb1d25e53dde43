package com.ctrip.ubt.mobile;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Counters and tags of the "fx.ubt.mobile.dataloss" metric, one pair per reason an event is
 * dropped. Each counter only grows, so the metric value is the number of losses so far.
 */
public class MsgLoseMetric {

    /** Event refused for an empty or out-of-range argument. */
    public static final AtomicLong ERRORArg_Num = new AtomicLong(0);
    /** Event refused for too many events of one type in a row. */
    public static final AtomicLong Repeat_Num = new AtomicLong(0);
    /** Event refused for too many events in one second. */
    public static final AtomicLong MaxPerSec_Num = new AtomicLong(0);
    /** Event refused because no page view was started yet. */
    public static final AtomicLong NOPV_Num = new AtomicLong(0);

    public static final Map<String, String> ErrorArgMetricTag = newTag("error_arg");
    public static final Map<String, String> RepeatMetricTag = newTag("max_repeat");
    public static final Map<String, String> MaxPerSecMetricTag = newTag("max_per_second");
    public static final Map<String, String> NOPVMetricTag = newTag("no_pv");

    private MsgLoseMetric() {
    }

    private static Map<String, String> newTag(String reason) {
        Map<String, String> tag = new ConcurrentHashMap<String, String>();
        tag.put("reason", reason);
        return tag;
    }

    /**
     * Adds the app id and the agent version to every tag.
     */
    public static void initTag(String appID, String version) {
        List<Map<String, String>> tags = Arrays.asList(ErrorArgMetricTag, RepeatMetricTag, MaxPerSecMetricTag, NOPVMetricTag);
        for (Map<String, String> tag : tags) {
            if (appID != null) {
                tag.put("appid", appID);
            }
            if (version != null) {
                tag.put("ver", version);
            }
        }
    }
}
