package com.ctrip.ubt.mobile.common;

public class Constant {

    /**
     * Dispatcher states, kept in DispatcherContext as the previous state.
     */
    public static final Integer Init = 0;
    public static final Integer Check_Net = 1;
    public static final Integer Load_Config = 2;
    public static final Integer Load_Queue = 3;

    /**
     * Network types from NetworkUtil.getNetworkType. The cellular types stay at or below
     * NET_TYPE_OTHER and Wi-Fi is above it.
     */
    public static final Integer NET_TYPE_NONE = 0;
    public static final Integer NET_TYPE_3G = 1;
    public static final Integer NET_TYPE_OTHER = 2;
    public static final Integer NET_TYPE_WIFI = 3;

    private Constant() {
    }
}
