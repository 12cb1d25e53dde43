package ctrip.android.view.voip.manager;

import android.util.Log;

import ctrip.android.view.voip.listener.CtripSipRegListener;
import ctrip.android.view.voip.log.CtripCallLogManager;

/**
 * Registration callbacks. Each acts only while the state is still REGING, so late or repeated
 * callbacks are ignored.
 */
class CtripVoIPCallManager$1 extends CtripSipRegListener
{
  final CtripVoIPCallManager callManager;

  CtripVoIPCallManager$1(CtripVoIPCallManager callManager)
  {
    this.callManager = callManager;
  }

  @Override
  public void onRegFail()
  {
    if (CtripCallStatusManager.isReging())
    {
      // handleCallFail sets CALL_FAIL first, and canMakeCall accepts that state. The PSTN call
      // then follows.
      this.callManager.handleCallFail();
      this.callManager.makePSTNCall();
      CtripCallLogManager.writeVoIPLog("o_voip_regfail", "");
    }
  }

  @Override
  public void onRegSuccess()
  {
    if (CtripCallStatusManager.isReging())
    {
      // Swaps the registration listener for the call listener before dialing, so call events reach
      // sipCallListener.
      this.callManager.sipManager.removeAllListener();
      this.callManager.sipManager.addSipListener(this.callManager.sipCallListener);
      try
      {
        this.callManager.sipManager.makeCall((String)this.callManager.account.get("VOIP_PHONE_NUMBER"));
      }
      catch (Exception e)
      {
        Log.e("CtripVoIPCallManager", e.toString());
        CtripCallLogManager.writeVoIPLog("o_voip_regerror", "");
        this.callManager.handleCallFail();
        this.callManager.makePSTNCall();
        return;
      }
      // TRYING is set only once makeCall has returned; a failed makeCall falls back to PSTN.
      CtripCallStatusManager.setVoIPStatus(CtripCallStatusManager.VoIPStatus.TRYING);
      CtripCallLogManager.writeVoIPLog("o_voip_regsuccess", "");
    }
  }

  @Override
  public void onRegTimeout()
  {
    if (CtripCallStatusManager.isReging())
    {
      this.callManager.handleCallFail();
      this.callManager.makePSTNCall();
      CtripCallLogManager.writeVoIPLog("o_voip_regtimeout", "");
    }
  }
}
