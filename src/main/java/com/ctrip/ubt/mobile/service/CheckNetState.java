/*
 * One step of a state machine driven by DispatcherContext. process checks connectivity, records
 * the outcome with setNetValid and returns the next state's code. That code is Check_Net to retry,
 * Load_Config when a Wi-Fi link lacks a valid config, or Load_Queue to proceed.
 */
package com.ctrip.ubt.mobile.service;

import android.content.Context;

import com.ctrip.ubt.mobile.common.Constant;
import com.ctrip.ubt.mobile.common.DispatcherContext;
import com.ctrip.ubt.mobile.common.IState;
import com.ctrip.ubt.mobile.util.LogCatUtil;
import com.ctrip.ubt.mobile.util.NetworkUtil;
import com.ctrip.ubt.mobile.util.TimeUtil;

/**
 * <p/>
 * 此类已废弃
 * <p/>
 */
@Deprecated
public class CheckNetState implements IState {

    private static final String LOG_TAG = "UBTMobileAgent-CheckNetState";

    @Override
    public int process() {
        if (Constant.Check_Net.intValue() == DispatcherContext.getInstance().getPrevState()) {
            // While the network stays unusable, repeated checks are spaced 200 ms apart instead of
            // looping without pause.
            TimeUtil.safeSleep(200);
        }

        LogCatUtil.d(LOG_TAG, "Check net");
        Context c = DispatcherContext.getInstance().getContext();

        if (NetworkUtil.isNetworkConnected(c)) {
            int netType = NetworkUtil.getNetworkType(c);
            if (netType == Constant.NET_TYPE_NONE.intValue()) {
                DispatcherContext.getInstance().setNetValid(false);
                return Constant.Check_Net;
            } else if (netType <= Constant.NET_TYPE_OTHER.intValue()) {
                if (!NetworkUtil.isDataState(c)) {
                    DispatcherContext.getInstance().setNetValid(false);
                    return Constant.Check_Net;
                } else {
                    DispatcherContext.getInstance().setNetValid(true);
                }
            } else if (netType == Constant.NET_TYPE_WIFI.intValue()) {
                if (!DispatcherContext.getInstance().isValidConfig()) {
                    return Constant.Load_Config;
                } else {
                    DispatcherContext.getInstance().setNetValid(true);
                }
            }
        } else {
            DispatcherContext.getInstance().setNetValid(false);
            return Constant.Check_Net;
        }

        // A type code that matches no branch also reaches here, with the netValid flag left as it
        // was.
        return Constant.Load_Queue;
    }

}
