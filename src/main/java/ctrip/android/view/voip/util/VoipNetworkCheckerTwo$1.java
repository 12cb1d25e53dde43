package ctrip.android.view.voip.util;

import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager.ServiceStatus;
import ctrip.sender.voice.VoiceSender.DetermineServiceListener;

/**
 * Listener for the service check; every outcome reports once to the static checkCallBack and then
 * clears it, so a later result finds it null and reports nothing.
 */
class VoipNetworkCheckerTwo$1
  implements DetermineServiceListener
{
  final VoipNetworkCheckerTwo checker;
  
  VoipNetworkCheckerTwo$1(VoipNetworkCheckerTwo checker)
  {
    this.checker = checker;
  }
  
  public void onError(String error)
  {
    // An error marks the determine status as exception while the overall check result is recorded
    // as fail.
    CtripCallStatusManager.changeDetermineServiceStatus(CtripCallStatusManager.ServiceStatus.exception);
    CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
    if (VoipNetworkCheckerTwo.checkCallBack != null) {
      VoipNetworkCheckerTwo.checkCallBack.networkCheckResult(false);
    }
    VoipNetworkCheckerTwo.checkCallBack = null;
  }
  
  public void onFail()
  {
    CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
    CtripCallStatusManager.changeDetermineServiceStatus(CtripCallStatusManager.ServiceStatus.fail);
    if (VoipNetworkCheckerTwo.checkCallBack != null) {
      VoipNetworkCheckerTwo.checkCallBack.networkCheckResult(false);
    }
    VoipNetworkCheckerTwo.checkCallBack = null;
  }
  
  public void onSuccess(boolean available)
  {
    CtripCallStatusManager.isNetWorkCheckResultStatus = available ? CtripCallStatusManager.ServiceStatus.success : CtripCallStatusManager.ServiceStatus.fail;
    CtripCallStatusManager.changeDetermineServiceStatus(CtripCallStatusManager.isNetWorkCheckResultStatus);
    // Stops the UDP receive loop in the listener runnable, which checks this flag before each
    // receive.
    this.checker.waitForUDP = false;
    // Only a success status reports true; an unavailable service falls through and reports false.
    if (CtripCallStatusManager.isNetWorkCheckResultStatus == CtripCallStatusManager.ServiceStatus.success)
    {
      if (VoipNetworkCheckerTwo.checkCallBack != null) {
        VoipNetworkCheckerTwo.checkCallBack.networkCheckResult(true);
      }
      VoipNetworkCheckerTwo.checkCallBack = null;
      return;
    }
    if (VoipNetworkCheckerTwo.checkCallBack != null) {
      VoipNetworkCheckerTwo.checkCallBack.networkCheckResult(false);
    }
    VoipNetworkCheckerTwo.checkCallBack = null;
  }
}
