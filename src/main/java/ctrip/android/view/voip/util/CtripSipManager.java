/*
 * Wraps the native SIP library behind ICtripSipManager as a lazily created singleton. Each native
 * call is guarded by state checks from CtripCallStatusManager, which is updated afterwards. The
 * expected order is init, setAccount, register, then makeCall; setAccount stores the map that
 * register and makeCall read. Listeners are kept by CtripSipCallBack, and hangup and unregister
 * clear them all.
 */
package ctrip.android.view.voip.util;

import ctrip.android.view.voip.exception.CtripSipException;
import ctrip.android.view.voip.listener.CtripSipListenerInterface;
import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager.VoIPStatus;

import java.util.HashMap;

/**
 * voip管理类
 */
public class CtripSipManager implements ICtripSipManager {

    private static CtripSipManager sipManager;

    static {
        // Runs once when the class loads; on failure the error is only printed and loadLibSuccess
        // is left untouched.
        try {
            System.loadLibrary("ctripsip");
            CtripCallStatusManager.loadLibSuccess = true;
        } catch (UnsatisfiedLinkError ule) {
            ule.printStackTrace();
        }
    }

    /** 账号信息 */
    private HashMap<String, String> sipAccount = null;

    private CtripSipManager() {

    }

    /**
     * Checks only that the five keys exist, so a key mapped to null or an empty string still
     * passes; a null map fails.
     */
    private boolean checkSipAccount(HashMap<String, String> cache) {
        return cache != null && cache.containsKey(CtripSipConstantValue.USER_NAME)
                && cache.containsKey(CtripSipConstantValue.PASSWORD)
                && cache.containsKey(CtripSipConstantValue.REALM)
                && cache.containsKey(CtripSipConstantValue.DOMAIN)
                && cache.containsKey(CtripSipConstantValue.DOMAIN_PORT);
    }

    public static CtripSipManager getInstance() {
        if (sipManager == null) sipManager = new CtripSipManager();
        return sipManager;
    }

    /**
     * 设置sip callback
     */
    public static void setUpCallBack() {
        // Installs the native callback without checking initialization, whereas init does so only
        // after a successful start.
        ctrip_appJNI.setcallback();
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#addSipListener(ctrip.android.view.voip.listener.CtripSipListenerInterface)
     */
    @Override
    public void addSipListener(CtripSipListenerInterface csl) {
        if (csl != null) {
            CtripSipCallBack.addListener(csl);
        }
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#destroy()
     */
    @Override
    public void destroy() {
        if (CtripCallStatusManager.isInited()) {
            ctrip_app.destroy();
            CtripCallStatusManager.setVoIPStatus(VoIPStatus.DESTROY);
        }
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#hangup()
     */
    @Override
    public void hangup() {
        ctrip_app.hangup();
        CtripCallStatusManager.setVoIPStatus(VoIPStatus.FINISHED);
        // Listeners are cleared after the status change, so later native events reach no listener
        // until new ones are added.
        CtripSipCallBack.removeALLListener();
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#hold()
     */
    @Override
    public void hold() {
        // Ignored unless CtripCallStatusManager.isCalling reports a call in progress; unhold and
        // sendDTMF follow the same rule.
        if (CtripCallStatusManager.isCalling()) ctrip_app.hold();
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#init()
     */
    @Override
    public void init() {
        if (CtripCallStatusManager.isInited()) return;
        // Passes an empty config, 5000, 5000 and 10000 for the timer and keep-alive arguments, and
        // no STUN address. Only a 0 result installs the native callback and marks the status
        // INITED, so a failed init can be retried.
        int init = ctrip_app.init("", 5000, 5000, 10000, null);
        if (init == 0) {
            ctrip_app.setcallback();
            CtripCallStatusManager.setVoIPStatus(VoIPStatus.INITED);
        }
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#makeCall(java.lang.String)
     */
    @Override
    public void makeCall(String number) {
        // Does nothing unless the account is complete and the status allows a call. The status
        // becomes TRYING before the native call, and number "1001" with domain D dials
        // "sip:1001@D". The native result is ignored.
        if (checkSipAccount(sipAccount) && CtripCallStatusManager.canMakeCall()) {
            CtripCallStatusManager.setVoIPStatus(VoIPStatus.TRYING);
            ctrip_app.make_call("sip:" + number + "@" + sipAccount.get(CtripSipConstantValue.DOMAIN), "User-to-User", "");
        }
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#register()
     */
    @Override
    public void register() {
        // Requires a complete account and a status that allows registering; the status becomes
        // REGING before the native add_account.
        if (checkSipAccount(sipAccount) && CtripCallStatusManager.canRegister()) {
            CtripCallStatusManager.setVoIPStatus(VoIPStatus.REGING);
            String proxy = sipAccount.get(CtripSipConstantValue.PROXY);
            String port = sipAccount.get(CtripSipConstantValue.PROXY_PORT);
            // An empty or blank proxy gives "", a proxy P with no port gives "sip:P:5060", and
            // with port Q gives "sip:P:Q".
            String proxyNew = proxy == null || "".equals(proxy.trim()) ? "" : (port == null || "".equals(port.trim()) ? "sip:" +
                    proxy + ":" + "5060" : "sip:" + proxy + ":" + port);
            ctrip_app.add_account(sipAccount.get(CtripSipConstantValue.USER_NAME), sipAccount.get(CtripSipConstantValue.DOMAIN),
                    sipAccount.get(CtripSipConstantValue.REALM),
                    sipAccount.get(CtripSipConstantValue.PASSWORD), proxyNew);
        }
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#removeAllListener()
     */
    @Override
    public void removeAllListener() {
        CtripSipCallBack.removeALLListener();
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#removeSipListener(ctrip.android.view.voip.listener.CtripSipListenerInterface)
     */
    @Override
    public void removeSipListener(CtripSipListenerInterface csl) {
        if (csl != null) {
            CtripSipCallBack.removeListener(csl);
        }
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#sendDTMF(java.lang.String)
     */
    @Override
    public void sendDTMF(String dtmf) {
        if (CtripCallStatusManager.isCalling()) {
            ctrip_app.send_dtmf(dtmf);
        }
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#setAccount(java.util.HashMap)
     */
    @Override
    public void setAccount(HashMap<String, String> account) throws CtripSipException {
        // Rejects a map missing any required key with CtripSipException and keeps the previous
        // account. The map is stored by reference, so later changes by the caller are seen by
        // register and makeCall.
        if (!checkSipAccount(account)) {
            throw new CtripSipException("CtripSipManager.setAccount | 缺少必需参数");
        }
        sipAccount = account;
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#unhold()
     */
    @Override
    public void unhold() {
        if (CtripCallStatusManager.isCalling()) {
            ctrip_app.unHold();
        }
    }

    /*
     * (non-Javadoc)
     * @see ctrip.android.view.voip.util.ICtripSipManager#unregister()
     */
    @Override
    public void unregister() {
        // Listeners are cleared before un_reg, so events produced by unregistering are not
        // delivered to them.
        CtripSipCallBack.removeALLListener();
        ctrip_app.un_reg();
    }
}
