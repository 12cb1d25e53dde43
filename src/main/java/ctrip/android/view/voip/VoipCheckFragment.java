/*
 * Whichever comes first, the check's result or the WAIT_MILLIS timeout, calls placeCall, and the
 * decided flag turns every later arrival into a no-op. The handler runs on the main looper, so the
 * timeout, the posted check result and the button handlers run one at a time on the main thread.
 * The result listener is stored in the static VoipNetworkCheckerTwo.checkCallBack, which the
 * checker calls once, and the fragment removes itself after any decision.
 */
package ctrip.android.view.voip;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.view.voip.log.CtripCallLogManager;
import ctrip.android.view.voip.manager.CtripCallProcessManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager.CallType;
import ctrip.android.view.voip.manager.CtripCallStatusManager.ServiceStatus;
import ctrip.android.view.voip.manager.CtripCallStatusManager.UserOperation;
import ctrip.android.view.voip.util.NetWorkCheckCallBack;
import ctrip.android.view.voip.util.VoipNetworkCheckerTwo;

/**
 * Answers the "call the service line" dialog of CtripCallProcessManager. On "call", a passed
 * network check places the VoIP call and opens CtripVoipActivity; a failed one, or none, places
 * the phone call. While the VoIP settings or the check are still on their way, the answer waits
 * for them, at most WAIT_MILLIS, and then goes to the phone.
 */
public class VoipCheckFragment extends Fragment implements DialogButtonListener2 {

    /** How long a "call" waits for the network check before the phone is used. */
    static final long WAIT_MILLIS = 10000;

    /**
     * Main looper, so results from the checker's worker threads are handled on the UI thread,
     * where the fragment and startActivity may be used.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first decision, a call or a cancel; at most one call is placed per fragment.
     */
    private boolean decided = false;

    private final Runnable waitTimeout = new Runnable() {
        @Override
        public void run() {
            // Cleared first so a check that finishes late has no listener to report to.
            VoipNetworkCheckerTwo.checkCallBack = null;
            CtripCallStatusManager.changeVCheckServiceStatus(ServiceStatus.timeout);
            // On timeout the call goes to the phone.
            placeCall(false);
        }
    };

    @Override
    public void onPositiveBtnClick(String tag) {
        CtripCallStatusManager.changeUserOperationStatus(UserOperation.confirm);
        // Waits if either the VoIP settings or the check is still waiting; settings that have
        // arrived don't help while the check is pending.
        if (CtripCallStatusManager.getAccountServiceStatus() == ServiceStatus.waiting
                || CtripCallStatusManager.isNetWorkCheckResultStatus == ServiceStatus.waiting) {
            VoipNetworkCheckerTwo.checkCallBack = new NetWorkCheckCallBack() {
                @Override
                public void networkCheckResult(final boolean result) {
                    // The checker reports from its worker threads; posting moves the result onto
                    // the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Cancels the timeout so it can't fire after this decision.
                            handler.removeCallbacks(waitTimeout);
                            placeCall(result);
                        }
                    });
                }
            };
            // Both the listener and the timeout are armed; whichever runs second finds decided
            // set.
            handler.postDelayed(waitTimeout, WAIT_MILLIS);
        } else {
            // The check has already settled: only ServiceStatus.success gives VoIP, while fail,
            // timeout or exception go to the phone.
            placeCall(CtripCallStatusManager.isNetWorkCheckResultStatus == ServiceStatus.success);
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        CtripCallStatusManager.changeUserOperationStatus(UserOperation.cancel);
        // Clearing the listener and setting decided keeps both a late result and the timeout from
        // dialing after a cancel.
        VoipNetworkCheckerTwo.checkCallBack = null;
        decided = true;
        // Cancels are logged too.
        CtripCallLogManager.writeVoIPLog();
        removeSelf();
    }

    final void placeCall(boolean voip) {
        if (decided) {
            return;
        }
        decided = true;
        CtripCallProcessManager processManager = CtripCallProcessManager.getInstance();
        if (voip) {
            // The call type is recorded before the log is written, so the log carries it.
            CtripCallStatusManager.changeCallType(CallType.voip);
            CtripCallLogManager.writeVoIPLog();
            processManager.getVoIPCallManager().makeCall();
            FragmentActivity activity = getActivity();
            // The VoIP call is placed even if the fragment is no longer attached; only the call
            // screen is skipped.
            if (activity != null) {
                activity.startActivity(new Intent(activity, CtripVoipActivity.class));
            }
        } else {
            CtripCallStatusManager.changeCallType(CallType.pstn);
            CtripCallLogManager.writeVoIPLog();
            processManager.getPSTNCallManager().makeCall();
        }
        removeSelf();
    }

    private void removeSelf() {
        // Stops a pending timeout on every path, call or cancel.
        handler.removeCallbacks(waitTimeout);
        // A fragment that isn't added can't be removed; commitAllowingStateLoss lets the removal
        // go through even after the activity has saved its state.
        if (getFragmentManager() != null && isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
