/*
 * Static wrapper around the native SIP engine in ctrip_appJNI, gated by the VoIP state held in
 * CtripSipCallCenter. Loading the class loads the native library and reports success to the call
 * center. A session runs setAccount, which writes ctrip_sip.properties; initSip, which does the
 * native init and moves to INITED; register, which reads the properties back, adds the account and
 * moves to REGING; makeCall, which moves to TRYING; and then hangUp and destroy. Call operations
 * act only in their listed states and otherwise return silently, and several also require context
 * to be set. The inited flag tracks native init apart from the state, so destroy can force a fresh
 * init.
 */
package ctrip.android.view.voip.util;

import android.content.Context;

import ctrip.android.view.voip.CtripSipCallCenter;
import ctrip.android.view.voip.CtripVoipState;
import ctrip.android.view.voip.exception.CtripSipException;
import ctrip.android.view.voip.listener.CtripSipListenerInterface;
import ctrip.base.logical.component.CallOverlayManager;
import ctrip.foundation.util.CredentialEncoder;

import java.util.ArrayList;
import java.util.HashMap;

public class CtripSip {

    static {
        try {
            // On UnsatisfiedLinkError the trace is printed and the success flag is simply not set,
            // so class loading still completes.
            System.loadLibrary("ctripsip");
            CtripSipCallCenter.getInstance().setLoadLibSuccess(true);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be non-null before initSip, makeCall, register, setAccount or updateAccount is called,
     * or they throw CtripSipException.
     */
    public static Context context = null;// Context实例
    /**
     * Stays -1 until native init returns 0, then becomes 1. destroy resets it to -1.
     */
    private static int inited = -1;// 是否已经初始化
    /**
     * Replaced on each register by the values read from ctrip_sip.properties.
     */
    private static HashMap<String, String> parserValues = new HashMap<String, String>();

    /**
     * 添加监听
     */
    public static void addListener(CtripSipListenerInterface listener) {
        CtripSipCallBack.addListener(listener);
    }

    public static void checkContext() throws CtripSipException {
        if (context == null) {
            throw new CtripSipException("CtripSip！ context不能为NULL");
        }
    }

    public static void destroy() {
        try {
            // Returns early when the engine is already destroyed or was never set up, so a second
            // destroy does nothing.
            if (CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_DESTROY
                    || CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_UNSTATE) {
                return;
            }
            // Resetting the flag makes the next initSip run native init again.
            inited = -1;
            CallOverlayManager.getInstance().release();
            // The state becomes DESTROY before the native destroy runs, and listeners are removed
            // last.
            CtripSipCallCenter.getInstance()
                    .setCtripVoipState(CtripVoipState.VOIP_DESTROY);
            ctrip_appJNI.destroy();
            CtripSipCallBack.removeALLListener();
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the steps after the failing one are
            // skipped without the caller being told.
            e.printStackTrace();
        }
    }

    /**
     * 挂断
     */
    public static void hangUp() throws CtripSipException {
        // Covers the states in which a call is active or being set up, and hanging up from
        // FINISHED repeats the native hangup. In other states, such as INITED or CALL_FAIL,
        // nothing happens.
        if (CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_HUNGUP
                || CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_FINISHED
                || CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_INTERRUPT
                || CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_TRYING
                || CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_CALLING
                || CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_REGING) {
            // 先设置状态为VOIP_FINISHED，再挂断
            CtripSipCallCenter.getInstance().setCtripVoipState(
                    CtripVoipState.VOIP_FINISHED);
            ctrip_appJNI.hangup();
        }
    }

    /**
     * 呼叫保持
     */
    public static void hold() {
        // Ignored unless a call is connected, as with unHold and sendDTMF.
        if (CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_CALLING) {
            ctrip_appJNI.hold();
        }
    }

    /**
     * 初始化SIP
     */
    public static void initSip() throws CtripSipException {
        // Runs when the state shows the engine down or native init has not yet succeeded.
        // Otherwise a repeat call does nothing.
        if (CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_UNSTATE
                || CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_DESTROY
                || inited < 0) {
            checkContext();
            if (inited < 0) {
                // A nonzero native init throws before the state moves to INITED, so register and
                // call stay off. The engine is not up then whatever state the caller's failure
                // left, so the next initSip tries init again.
                if (ctrip_appJNI.init("", 5000, 5000, 10000, null) == 0) {
                    inited = 1;
                    // Native callbacks are registered only after a successful init.
                    setUpCallBack();
                } else {
                    throw new CtripSipException("CtripSip！ init失败");
                }
            }
            // Also reached when inited is already 1 but the state is UNSTATE, which moves the
            // state to INITED without a new native init.
            CtripSipCallCenter.getInstance().setCtripVoipState(
                    CtripVoipState.VOIP_INITED);
        }

    }

    /**
     * 呼叫电话
     */
    public static void makeCall(String calledPhoneNumber,
                                String userCookieStr, String routeStr) throws CtripSipException {
        // Allowed after a failed call, during registration, or after a finished call. The URI is
        // "sip:" + number + "@" + DOMAIN, so 1234 with domain host gives sip:1234@host. The state
        // moves to TRYING only after make_call returns.
        if (CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_CALL_FAIL
                || CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_REGING
                || CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_FINISHED) {
            checkContext();
            ctrip_appJNI.make_call(
                    "sip:" + calledPhoneNumber
                            + "@"
                            + CtripSipConfig.getInstance().getValue(
                            "ctrip_sip.properties", "DOMAIN"),
                    userCookieStr, routeStr);
            CtripSipCallCenter.getInstance().setCtripVoipState(
                    CtripVoipState.VOIP_TRYING);
        }
    }

    /**
     * 代理帐号登录
     */
    public static void register() throws CtripSipException {
        // Allowed from INITED or after a call has ended or failed. In any other state register
        // returns without doing anything.
        if (CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_CALL_FAIL
                || CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_FINISHED
                || CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_INITED) {
            checkContext();
            try {
                ArrayList<String> list = new ArrayList<String>();
                list.add("USER_NAME");
                list.add("PASSWORD");
                list.add("DOMAIN");
                list.add("DOMAIN_PORT");
                list.add("REALM");
                list.add("PROXY");
                list.add("PROXY_PORT");
                // The keys come from the file that setAccount writes, so setAccount must have run
                // earlier.
                parserValues = CtripSipConfig.getInstance().getValues(
                        "ctrip_sip.properties", list);
                // When a required key is missing, the exception is printed and thrown, so
                // registration stops before the state or the native account change.
                if (parserValues.get("USER_NAME") == null
                        || parserValues.get("PASSWORD") == null
                        || parserValues.get("DOMAIN") == null
                        || parserValues.get("DOMAIN_PORT") == null
                        || parserValues.get("REALM") == null) {
                    try {
                        throw new CtripSipException(
                                "CtripSip！先设置账号-- 必要参数（USER_NAME、PASSWORD。DOMAIN。REALM。DOMAIN_PORT(5060)）");
                    } catch (CtripSipException e) {
                        e.printStackTrace();
                        throw e;
                    }
                }
                // The state becomes REGING before add_account, so an exception from this point on
                // leaves the state at REGING while the caller gets the exception.
                CtripSipCallCenter.getInstance().setCtripVoipState(
                        CtripVoipState.VOIP_REGING);
                // The proxy argument is empty when PROXY is unset or empty, sip:PROXY when only
                // the port is missing, and sip:PROXY:PROXY_PORT otherwise, for example
                // sip:proxyhost:5060.
                if (parserValues.get("PROXY") == null
                        || "".equals(parserValues.get("PROXY"))) {
                    ctrip_appJNI.add_account(parserValues.get("USER_NAME"),
                            parserValues.get("DOMAIN"),
                            parserValues.get("REALM"),
                            CredentialEncoder.encode(parserValues.get("PASSWORD")),
                            "");
                } else {
                    if (parserValues.get("PROXY_PORT") == null
                            || "".equals(parserValues.get("PROXY_PORT"))) {
                        ctrip_appJNI
                                .add_account(
                                        parserValues.get("USER_NAME"),
                                        parserValues.get("DOMAIN"),
                                        parserValues.get("REALM"),
                                        CredentialEncoder
                                                .encode(parserValues
                                                        .get("PASSWORD")),
                                        "sip:" + parserValues.get("PROXY"));
                    } else {
                        ctrip_appJNI
                                .add_account(
                                        parserValues.get("USER_NAME"),
                                        parserValues.get("DOMAIN"),
                                        parserValues.get("REALM"),
                                        CredentialEncoder
                                                .encode(parserValues
                                                        .get("PASSWORD")),
                                        "sip:" + parserValues.get("PROXY")
                                                + ":"
                                                + parserValues
                                                .get("PROXY_PORT"));
                    }
                }
            } catch (Exception e) {
                // Every exception, including the missing-key one thrown above, is replaced here by
                // a CtripSipException with an empty message.
                throw new CtripSipException("");
            }
        }
    }

    /**
     * 删除监听
     */
    public static void removeListener(CtripSipListenerInterface listener) {
        CtripSipCallBack.removeListener(listener);
    }

    /**
     * 拨号盘输入
     */
    public static void sendDTMF(String dtmf) {
        if (CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_CALLING) {
            ctrip_appJNI.send_dtmf(dtmf);
        }
    }

    /**
     * 设置账号
     */
    public static void setAccount(HashMap<String, String> accountInfo)
            throws CtripSipException {
        // containsKey checks only that a key is present, so a key mapped to null or to an empty
        // string passes here. register later rejects null values but not empty ones.
        if (!accountInfo.containsKey("USER_NAME")
                || !accountInfo.containsKey("DOMAIN_PORT")
                || !accountInfo.containsKey("PASSWORD")
                || !accountInfo.containsKey("DOMAIN")
                || !accountInfo.containsKey("REALM")) {
            throw new CtripSipException(
                    "CtripSip！ setAccount缺少必要参数（USER_NAME、PASSWORD。DOMAIN。REALM。DOMAIN_PORT）");
        }
        checkContext();
        // Writes the file that register later reads.
        CtripSipConfig.getInstance().creatConfigFile(
                "ctrip_sip.properties", accountInfo);
    }

    /**
     * 设置JNI回调
     */
    public static void setUpCallBack() {
        ctrip_appJNI.setcallback();
    }

    /**
     * 设置CtripSip 配置
     */
    public static void setUpConfig(HashMap<String, String> configInfo) {
        // Writes a separate file, ctrip_config.properties, and needs neither context nor any
        // particular state.
        CtripSipConfig.getInstance().creatConfigFile(
                "ctrip_config.properties", configInfo);
    }

    /**
     * 取消呼叫保持
     */
    public static void unHold() {
        if (CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_CALLING) {
            ctrip_appJNI.unHold();
        }
    }

    /**
     * 取消代理注册
     */
    public static void unregister() {
        // Has no state check and makes no state change. All listeners are removed before the
        // native unregister.
        CtripSipCallBack.removeALLListener();
        ctrip_appJNI.un_reg();
    }

    /**
     * 更新账号
     */
    public static void updateAccount(HashMap<String, String> params)
            throws CtripSipException {
        // Works only in INITED, and other states skip the update silently.
        if (CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_INITED) {
            checkContext();
            CtripSipConfig.getInstance().updatePieces(
                    "ctrip_sip.properties", params);
        }
    }

}
