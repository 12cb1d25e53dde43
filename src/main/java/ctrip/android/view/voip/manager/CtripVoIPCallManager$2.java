package ctrip.android.view.voip.manager;

import android.text.TextUtils;

import ctrip.android.view.voip.listener.CtripSipCallListener;
import ctrip.base.logical.component.CallOverlayManager;

/**
 * Call-progress callbacks. Each one maps a SIP event onto a VoIPStatus and a UI update.
 */
class CtripVoIPCallManager$2 extends CtripSipCallListener
{
  final CtripVoIPCallManager callManager;

  CtripVoIPCallManager$2(CtripVoIPCallManager callManager)
  {
    this.callManager = callManager;
  }

  @Override
  public void onCallEnded()
  {
    this.callManager.handleCallFinish();
  }

  @Override
  public void onCallError()
  {
    this.callManager.handleCallFail();
  }

  @Override
  public void onCallTrying()
  {
    CtripCallStatusManager.setVoIPStatus(CtripCallStatusManager.VoIPStatus.TRYING);
    this.callManager.notifyStatusChanged();
  }

  @Override
  public void onCalling()
  {
    CtripCallStatusManager.setVoIPStatus(CtripCallStatusManager.VoIPStatus.CALLING);
    // The statement ends at the semicolon, so the test has no effect.
    if (!TextUtils.isEmpty(this.callManager.dtmf));
    this.callManager.notifyStatusChanged();
    CallOverlayManager.getInstance().show();
  }

  @Override
  public void onCallingTimeOut()
  {
    this.callManager.handleCallInterupt();
  }

  @Override
  public void onInviteTimeOut()
  {
    // An INVITE timeout counts as a failure and hangs up. No PSTN fallback happens here.
    this.callManager.handleCallFail();
  }
}
