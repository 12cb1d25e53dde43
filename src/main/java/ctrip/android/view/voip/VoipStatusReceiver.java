/*
 * Forwards three broadcast actions to the activity: a speaker change refreshes the icon, a state
 * change reruns the status mapping, and a time tick advances the duration. It holds the activity
 * directly and is registered in onCreate and unregistered in onDestroy.
 */
package ctrip.android.view.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager.VoIPStatus;

class VoipStatusReceiver extends BroadcastReceiver {

    final CtripVoipActivity activity;

    VoipStatusReceiver(CtripVoipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if (intent.getAction().equals("CTRIP_SPEAKER_CHANGE")) {
                activity.updateVoiceIcon();
            } else if (intent.getAction().equals("CTRIP_VOIP_STATE_CHANGE")) {
                activity.changeStatusCallBack();
            } else if (intent.getAction().equals("CTRIP_VOIP_TIME_CHANGE")) {
                // Ticks outside CALLING are ignored, so the duration is not advanced after the
                // call has ended.
                if (CtripCallStatusManager.getVoIPStatus() == VoIPStatus.CALLING) {
                    activity.voIPCallManager.updateCallDuration();
                    activity.updateTimeText();
                }
            }
        }
    }
}
