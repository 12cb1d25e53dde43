/*
 * Measures this app's network traffic over a span. remarkInitialTraffic records the byte counters
 * the uid has received and sent, and sendMetric later reads them again and writes the difference
 * as one m_metric record through Producer.addToDB. remarkInitialTraffic must run first; until it
 * does, uid stays -1 and sendMetric writes nothing. The baseline sits in static fields that all
 * callers share.
 */
package com.ctrip.ubt.mobile;

import android.content.Context;
import android.net.TrafficStats;

import com.ctrip.ubt.mobile.common.DispatcherContext;
import com.ctrip.ubt.mobile.common.UBTData;
import com.ctrip.ubt.mobile.util.LogCatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Network bytes the app received and sent from the agent's start to the app's end, sent as the
 * "fx.ubt.mobile.traffic" metric.
 */
public class TrafficStatsMetric {

    private static final String LOG_TAG = "UBTMobileAgent-TrafficStatsMetric";

    /**
     * -1 means no baseline has been recorded; sendMetric checks for it.
     */
    private static int uid = -1;
    private static long initialRxBytes = TrafficStats.UNSUPPORTED;
    private static long initialTxBytes = TrafficStats.UNSUPPORTED;

    private TrafficStatsMetric() {
    }

    public static void remarkInitialTraffic(Context context, String appID) {
        uid = context.getApplicationInfo().uid;
        initialRxBytes = TrafficStats.getUidRxBytes(uid);
        initialTxBytes = TrafficStats.getUidTxBytes(uid);
        LogCatUtil.d(LOG_TAG, appID + " initial traffic rx:" + initialRxBytes + " tx:" + initialTxBytes);
    }

    /**
     * Written straight to storage, as the caller stops the dispatcher next. The common fields
     * follow the agent's order: meta, appID, clientCode, vid, sid.
     */
    public static void sendMetric(String appID, int sid, String clientCode, int pvID, String page, String vid, Map<String, Object> meta) {
        // An UNSUPPORTED baseline means the device gave no per-uid counters at the start, so no
        // difference can be taken.
        if (uid == -1 || initialRxBytes == TrafficStats.UNSUPPORTED || initialTxBytes == TrafficStats.UNSUPPORTED) {
            LogCatUtil.w(LOG_TAG, "traffic stats not available, no traffic metric.");
            return;
        }
        long rxBytes = TrafficStats.getUidRxBytes(uid);
        long txBytes = TrafficStats.getUidTxBytes(uid);
        if (rxBytes == TrafficStats.UNSUPPORTED || txBytes == TrafficStats.UNSUPPORTED) {
            LogCatUtil.w(LOG_TAG, "traffic stats not available, no traffic metric.");
            return;
        }
        // For example, a counter of 5000 now against 2000 at the start gives rx = 3000.
        long rx = rxBytes - initialRxBytes;
        long tx = txBytes - initialTxBytes;

        UBTData ubtData = new UBTData("m_metric", "2");
        ubtData.addCommon(meta);
        ubtData.addCommon(appID);
        ubtData.addCommon(clientCode);
        ubtData.addCommon(vid);
        ubtData.addCommon(sid);

        Map<String, String> tags = new HashMap<String, String>();
        tags.put("rx", String.valueOf(rx));
        tags.put("tx", String.valueOf(tx));
        List<Object> bodyData = new ArrayList<Object>();
        bodyData.add(pvID);
        bodyData.add(System.currentTimeMillis());
        bodyData.add(page);
        bodyData.add("fx.ubt.mobile.traffic");
        // The metric value is the sum of both directions: rx 3000 and tx 800 give 3800.0, and each
        // part is also sent as a text tag.
        bodyData.add((double) (rx + tx));
        bodyData.add(tags);
        ubtData.putBody(bodyData);

        List<UBTData> datas = new ArrayList<UBTData>();
        datas.add(ubtData);
        // Priority and time to live come from the per-type settings for m_metric.
        Producer.getInstance().addToDB("m_metric", DispatcherContext.getInstance().getPriorByType("m_metric"), "2",
                DispatcherContext.getInstance().getTTLByType("m_metric"), datas);
    }
}
