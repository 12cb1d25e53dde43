/*
 * Process-wide singleton that groups queued records into batches keyed by Header, keeps network
 * and config validity flags plus a dispatcher state, and reads tunables from ConfigService. Until
 * initContextAndConfigURL runs, config and context are null, so every getConfig call returns its
 * default. loadData pulls messages from the Consumer and files each body under its header. ack
 * drops a batch and reports ids to the Consumer, while descard drops a batch without reporting
 * anything.
 */
package com.ctrip.ubt.mobile.common;

import android.content.Context;
import android.location.Location;

import com.ctrip.ubt.mobile.Consumer;
import com.ctrip.ubt.mobile.service.ConfigService;
import com.ctrip.ubt.mobile.util.NetworkUtil;
import com.ctrip.ubt.mobile.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DispatcherContext {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DispatcherContext instance = null;
    private ConfigService config;
    private volatile Context context;

    private int prevState;

    private boolean configValid;
    private boolean netValid;

    /**
     * Grouping relies on Header.equals and hashCode: records with equal type, version and common
     * list land in one list. The inner lists are plain ArrayLists.
     */
    private Map<Header, List<Body>> cache;

    private DispatcherContext() {
        configValid = false;
        netValid = false;
        prevState = Constant.Init;
        cache = new ConcurrentHashMap<Header, List<Body>>();

        context=null;
    }

    public static DispatcherContext getInstance() {
        if (instance == null) {
            synchronized (DispatcherContext.class) {
                if (instance == null) {
                    instance = new DispatcherContext();
                }
            }
        }

        return instance;
    }

    /**
     * The whole batch for this header leaves the cache before the Consumer is told that these ids
     * were handled.
     */
    public void ack(Header header, List<Integer> ids) {
        cache.remove(header);
        Consumer.getInstance().ack(ids);
    }

    /**
     * Events are disabled only when the DISABLED value is exactly "1"; any other value, or no
     * config yet, keeps them enabled.
     */
    public boolean addEventDisabled() {
        String info = getConfigString("DISABLED", "0");

        return info.equals("1");
    }

    /**
     * A record whose header equals an existing key is appended to that key's list; otherwise a new
     * list is created under its header.
     */
    public void addUBTData(UBTData data) {
        List<Body> bodys = cache.get(data.getHeader());
        if (bodys == null) {
            bodys = new ArrayList<Body>();
            cache.put(data.getHeader(), bodys);
        }

        bodys.add(data.getBody());
    }

    public boolean contextInitHasComplete() {
        if (this.context==null){
            return false;
        }
        return true;
    }

    public void descard(Header header) {
        cache.remove(header);
    }

    public Map<Header, List<Body>> getCache() {
        return cache;
    }

    public int getConfigInt(String key, int defaultValue) {
        if (config!=null) {
            return config.getIntProperty(key, defaultValue);
        }else {
            return defaultValue;
        }
    }

    public long getConfigLong(String key, long defaultValue) {
        if (config!=null) {
            return config.getLongProperty(key, defaultValue);
        }else {
            return defaultValue;
        }
    }

    /**
     * Wifi reads a default of 90000 and 3G reads 180000; any other network type, including none,
     * reads 360000. A configured value of zero or below falls back to 360000 on every network.
     */
    public int getConfigPeriod() {
        int result;


        if (NetworkUtil.getNetworkType(context)==Constant.NET_TYPE_WIFI) {
            result = getConfigInt("CONFIG_UPDATEPERIOD_WIFI", 90000);
        } else if (NetworkUtil.getNetworkType(context) == Constant.NET_TYPE_3G) {
            result = getConfigInt("CONFIG_UPDATEPERIOD_CELLULAR_3G", 180000);
        } else {
            result = getConfigInt("CONFIG_UPDATEPERIOD_CELLULAR_2G", 360000);
        }

        return result > 0 ? result : 360000;
    }

    public short getConfigShort(String key, short defaultValue) {
        if (config!=null) {
            // The value is read as an int and cast, so a configured number outside the short range
            // wraps around.
            return (short) config.getIntProperty(key, defaultValue);
        }else {
            return defaultValue;
        }
    }

    public String getConfigString(String key, String defaultValue) {
        if (config!=null) {
            return config.getStringProperty(key, defaultValue);
        }else {
            return defaultValue;
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * A configured value of zero or below falls back to 30000, the wifi default, even on 2G where
     * the normal default is 180000.
     */
    public int getDispathPeriod() {
        int result;

        if (NetworkUtil.getNetworkType(context)==Constant.NET_TYPE_WIFI) {
            result = getConfigInt("DISPATCH_PERIOD_WIFI", 30000);
        } else if (NetworkUtil.getNetworkType(context) == Constant.NET_TYPE_3G) {
            result = getConfigInt("DISPATCH_PERIOD_CELLULAR_3G", 60000);
        } else {
            result = getConfigInt("DISPATCH_PERIOD_CELLULAR_2G", 180000);
        }

        return result > 0 ? result : 30000;
    }

    public Location getGPSLocation() {
        return SystemUtil.getGPSLocation(context);
    }

    public String getNetworkName() {
        return NetworkUtil.getNetworkName(context);
    }

    public int getPrevState() {
        return prevState;
    }

    /**
     * The per-type key is tried first: type "X" reads MESSAGE_PRIORITY_X. Only a result of zero or
     * below falls back to MESSAGE_PRIORITY, whose default is 4.
     */
    public short getPriorByType(String type) {
        String tmp = "MESSAGE_PRIORITY" + "_" + type;
        short result = getConfigShort(tmp, (short) 4);

        if (result <= 0) {
            result = getConfigShort("MESSAGE_PRIORITY", (short) 4);
        }

        return result;
    }

    public long getTTLByType(String type) {
        long result;

        String tmp = "MESSAGE_TTL" + "_" + type;
        // 604800000 ms is seven days; a non-positive per-type value falls back to the global
        // MESSAGE_TTL.
        result = getConfigLong(tmp, 604800000L);

        if (result <= 0) {
            result = getConfigLong("MESSAGE_TTL", 604800000L);
        }

        return result;
    }

    public boolean hasNoData() {
        return cache.isEmpty();
    }

    /**
     * The application context is stored rather than the one passed in. The check is repeated under
     * the class lock so that concurrent first calls create only one ConfigService. A null context
     * on the first call throws NullPointerException.
     */
    public void initContextAndConfigURL(Context context, String configURL) {
        // Only the first context is kept; later calls do not replace it.
        if (this.context==null){
            synchronized (DispatcherContext.class) {
                if(this.context == null){
                    this.context = context.getApplicationContext();
                    this.config = new ConfigService(this.context, configURL);
                }
            }
        }
    }

    /**
     * Returns false before initContextAndConfigURL, because there is no context to query yet.
     */
    public boolean isApplicationBroughtToBackground() {
        if (context == null) {
            return false;
        }

        return SystemUtil.isApplicationBroughtToBackground( context );
    }

    public boolean isValidConfig() {
        return configValid;
    }

    public boolean isValidNet() {
        return netValid;
    }

    /**
     * Returns true only when the Consumer returned at least one message. Each message's id is
     * copied into its body through setID before caching, so the id travels with the body in the
     * cache.
     */
    public boolean loadData() {
        boolean result = false;
        List<Message> messages = Consumer.getInstance().get();

        if (messages != null && !messages.isEmpty()) {
            result = true;

            for (Message msg : messages) {
                UBTData data = msg.getUbtData();
                data.setID(msg.getId());
                getInstance().addUBTData(data);
            }
        }

        return result;
    }

    public void setConfigValid(boolean configIsOk) {
        configValid = configIsOk;
    }

    public void setNetValid(boolean netValid) {
        this.netValid = netValid;
    }

    public void setPrevState(int state) {
        prevState = state;
    }

    /**
     * Does nothing until initContextAndConfigURL has created config; the same holds for both
     * updateConfig overloads.
     */
    public void startLoadConfig() {
        if (config!=null) {
            config.startLoadConfig();
        }
    }

    public void updateConfig(String key, String value) {
        if (config!=null) {
            config.commit(key, value);
        }
    }

    public void updateConfig(Map<String, String> map) {
        if (config!=null) {
            config.commit( map );
        }
    }
}
