/*
 * Broadcast receiver, registered by AppBootManager.startServices for CTRIP_VOIP_STATE_CHANGE, that
 * calls hangUpVoip only when the call center already reports the VOIP_HUNGUP state.
 */
package ctrip.base.logical.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ctrip.android.view.voip.CtripSipCallCenter;
import ctrip.android.view.voip.CtripVoipState;

class VoipHangupReceiver extends BroadcastReceiver
{
    final AppBootManager appBootManager;

    VoipHangupReceiver(AppBootManager appBootManager)
    {
        super();
        this.appBootManager = appBootManager;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(CtripSipCallCenter.getInstance().getCtripVoipState() == CtripVoipState.VOIP_HUNGUP)
            appBootManager.hangUpVoip();
    }
}
