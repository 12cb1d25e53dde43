/*
 * One check serves two broadcasts: a headset plug updates headsetPlugged, and the call's time tick
 * just reruns the check, so a speaker switched on while the headset is in goes off again at the
 * next tick.
 */
package ctrip.android.view.voip.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.base.logical.component.AppConfigUtil;

/**
 * Keeps a VoIP call's sound on a plugged-in headset: when a headset is plugged in, or on each tick
 * of a running call while one is, the loudspeaker is switched off and CTRIP_SPEAKER_CHANGE tells
 * the call screen to update its speaker icon.
 */
public class CtripVoipHeadsetReceiver extends BroadcastReceiver {

    /** Whether a wired headset is plugged in, from the last ACTION_HEADSET_PLUG. */
    public static boolean headsetPlugged = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            // The plug broadcast's state extra is 1 when plugged in and 0 when unplugged; a
            // missing extra counts as unplugged.
            headsetPlugged = intent.getIntExtra("state", 0) == 1;
        } else if (!"CTRIP_VOIP_TIME_CHANGE".equals(intent.getAction())) {
            // Any other action is ignored.
            return;
        }
        // toggleSpeaker flips the speaker, so the test that it is on means this only ever turns it
        // off; unplugging doesn't turn it back on.
        if (headsetPlugged && CtripCallStatusManager.isInited() && AppConfigUtil.isSpeakerOn()) {
            AppConfigUtil.toggleSpeaker();
            context.sendBroadcast(new Intent("CTRIP_SPEAKER_CHANGE"));
        }
    }
}
