/*
 * One shared instance holds the call state, the phone fallback listener and the number being
 * called. goVoipCall registers with the SIP library through regListener; a successful registration
 * replaces regListener with callListener and dials, and callListener turns SIP events into states.
 * Every state change is stored and then broadcast, so screens reread getCtripVoipState. Every
 * failure goes through failToNativeCall, which hands the call to the phone at most once per
 * goVoipCall.
 */
package ctrip.android.view.voip;

import android.content.Intent;
import android.text.TextUtils;

import ctrip.android.view.voip.exception.CtripSipException;
import ctrip.android.view.voip.listener.CtripNativeCallListener;
import ctrip.android.view.voip.listener.CtripSipCallListener;
import ctrip.android.view.voip.listener.CtripSipRegListener;
import ctrip.android.view.voip.util.CtripSip;
import ctrip.android.view.voip.util.CtripSipConstantValue;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.VoipInfoViewModel;

import java.util.HashMap;

/**
 * State of a VoIP call placed through CtripSip, and the call itself: goVoipCall sets up the SIP
 * account from the VoIP settings, registers and dials; every state change is broadcast as
 * CTRIP_VOIP_STATE_CHANGE. When the SIP library is missing, or registration or the call fails,
 * the call goes to the phone through the given listener.
 */
public class CtripSipCallCenter {

    private static CtripSipCallCenter instance;

    private CtripVoipState ctripVoipState = CtripVoipState.VOIP_UNSTATE;
    /**
     * Until this is set to true, every goVoipCall goes straight to the phone.
     */
    private boolean loadLibSuccess = false;
    private boolean showExcuteDialog = false;
    /**
     * Set by goVoipCall and cleared by failToNativeCall before it is used, so one call falls back
     * only once.
     */
    private CtripNativeCallListener nativeCallListener;
    /**
     * Set in goVoipCall before registering, and read when registration succeeds.
     */
    private String calledNumber = "";

    private final CtripSipCallListener callListener = new CtripSipCallListener() {
        @Override
        public void onCallTrying() {
            changeState(CtripVoipState.VOIP_TRYING);
        }

        @Override
        public void onCalling() {
            changeState(CtripVoipState.VOIP_CALLING);
        }

        @Override
        public void onInviteTimeOut() {
            // An unanswered invite counts as a failed call and goes to the phone, unlike a timeout
            // during a running call, which only marks it VOIP_INTERRUPT.
            failToNativeCall();
        }

        @Override
        public void onCallingTimeOut() {
            changeState(CtripVoipState.VOIP_INTERRUPT);
        }

        @Override
        public void onCallEnded() {
            // The hang-up receiver ends the SIP side on this state.
            changeState(CtripVoipState.VOIP_HUNGUP);
        }

        @Override
        public void onCallError() {
            failToNativeCall();
        }
    };

    private final CtripSipRegListener regListener = new CtripSipRegListener() {
        @Override
        public void onRegSuccess() {
            // Registration results count only while the state is VOIP_REGING; a result in any
            // other state, for example after a failure already set VOIP_CALL_FAIL, is dropped.
            if (getCtripVoipState() != CtripVoipState.VOIP_REGING) {
                return;
            }
            // Swapping listeners before dialing sends the call's events to callListener and stops
            // further registration events from reaching this one.
            CtripSip.removeListener(this);
            CtripSip.addListener(callListener);
            try {
                CtripSip.makeCall(calledNumber, "User-to-User", "");
                // Broadcast without a state change, so the screens reread the state once dialing
                // has started.
                sendStateBroadcast();
            } catch (CtripSipException e) {
                failToNativeCall();
            }
        }

        @Override
        public void onRegFail() {
            // Same guard as on success: a failure after the call already moved on is ignored.
            if (getCtripVoipState() == CtripVoipState.VOIP_REGING) {
                failToNativeCall();
            }
        }

        @Override
        public void onRegTimeout() {
            if (getCtripVoipState() == CtripVoipState.VOIP_REGING) {
                failToNativeCall();
            }
        }
    };

    private CtripSipCallCenter() {
    }

    public static synchronized CtripSipCallCenter getInstance() {
        // Created lazily on first use; synchronized so two threads can't create two instances.
        if (instance == null) {
            instance = new CtripSipCallCenter();
        }
        return instance;
    }

    public synchronized CtripVoipState getCtripVoipState() {
        return ctripVoipState;
    }

    public synchronized void setCtripVoipState(CtripVoipState ctripVoipState) {
        this.ctripVoipState = ctripVoipState;
    }

    public void setLoadLibSuccess(boolean loadLibSuccess) {
        this.loadLibSuccess = loadLibSuccess;
    }

    public boolean isShowExcuteDialog() {
        return showExcuteDialog;
    }

    public void setShowExcuteDialog(boolean showExcuteDialog) {
        this.showExcuteDialog = showExcuteDialog;
    }

    /**
     * Places the VoIP call to the service line; listener places the phone call when VoIP can't.
     */
    public void goVoipCall(CtripNativeCallListener listener) {
        // Stored first, so even the early failures below can reach the phone.
        this.nativeCallListener = listener;
        VoipInfoViewModel voipModel = ApplicationCache.getInstance().getVoipViewModel();
        // With no SIP library, no VoIP settings or no VoIP id, the call goes to the phone without
        // touching the SIP library.
        if (!loadLibSuccess || voipModel == null || TextUtils.isEmpty(voipModel.voipID)) {
            failToNativeCall();
            return;
        }
        // An empty callToNumber falls back to a fixed service number.
        calledNumber = TextUtils.isEmpty(voipModel.callToNumber) ? "700001" : voipModel.callToNumber;
        HashMap<String, String> account = new HashMap<String, String>();
        account.put(CtripSipConstantValue.USER_NAME, voipModel.voipID);
        account.put(CtripSipConstantValue.PASSWORD, voipModel.voipPassword);
        // Realm, domain and proxy all use the same host, each on port 5060, the standard SIP port.
        account.put(CtripSipConstantValue.REALM, "voip.sip-service.example");
        account.put(CtripSipConstantValue.DOMAIN, "voip.sip-service.example");
        account.put(CtripSipConstantValue.DOMAIN_PORT, "5060");
        account.put(CtripSipConstantValue.PROXY, "voip.sip-service.example");
        account.put(CtripSipConstantValue.PROXY_PORT, "5060");
        try {
            // Order matters: the account before initSip, and the listener before register, so a
            // fast registration result isn't missed.
            CtripSip.setAccount(account);
            CtripSip.initSip();
            CtripSip.addListener(regListener);
            CtripSip.register();
            // Broadcast so the screens read the state after register; this method sets none
            // itself.
            sendStateBroadcast();
        } catch (CtripSipException e) {
            // A SIP library error at any of these steps goes to the phone, like a failed
            // registration.
            failToNativeCall();
        }
    }

    /**
     * Store, then broadcast, so a receiver reading the state sees the new one.
     */
    private void changeState(CtripVoipState state) {
        setCtripVoipState(state);
        sendStateBroadcast();
    }

    private void failToNativeCall() {
        // State and broadcast come before the phone call, so screens see VOIP_CALL_FAIL first.
        changeState(CtripVoipState.VOIP_CALL_FAIL);
        // Copied and cleared before calling: a second failure, such as onCallError after
        // onInviteTimeOut, finds null and doesn't dial the phone again.
        CtripNativeCallListener listener = nativeCallListener;
        nativeCallListener = null;
        if (listener != null) {
            listener.callNativeCall();
        }
    }

    private void sendStateBroadcast() {
        // An action-only broadcast with no extras; receivers get the state from getCtripVoipState.
        CtripBaseApplication.getInstance().sendBroadcast(new Intent("CTRIP_VOIP_STATE_CHANGE"));
    }
}
