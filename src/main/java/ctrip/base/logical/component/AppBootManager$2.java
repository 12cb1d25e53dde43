/*
 * Tracks the phone's call state for the application. When a system call is picked up during an
 * active VoIP attempt, it logs a record to the user-operation file and interrupts the VoIP call.
 * The application's inCall flag carries state between callbacks: ringing sets it, and the next
 * off-hook reads and clears it.
 */
package ctrip.base.logical.component;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.CtripActionCodeLogUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.NetworkUtil2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class AppBootManager$2 extends PhoneStateListener
{
  final AppBootManager manager;

  AppBootManager$2(AppBootManager manager)
  {
    this.manager = manager;
  }

  /**
   * The state argument is not read; the current state comes from TelephonyManager instead, whose
   * codes are 0 idle, 1 ringing and 2 off-hook.
   */
  public void onCallStateChanged(int state, String incomingNumber)
  {
    TelephonyManager telephonyManager = (TelephonyManager)this.manager.app.getSystemService("phone");
    if (telephonyManager != null)
    {
      switch (telephonyManager.getCallState())
      {
      case 0:
        this.manager.app.inCall = false;
        break;
      case 1:
        this.manager.app.inCall = true;
        break;
      case 2:
        // an incoming system call was answered while a VoIP call is in progress
        if (this.manager.app.inCall)
        {
          // The flag is cleared before the status check, so one ring matches at most one off-hook,
          // and a second off-hook with no new ring logs nothing.
          this.manager.app.inCall = false;
          // Only a VoIP status of REGING, TRYING or CALLING goes on to log and interrupt; any
          // other status stops here.
          if ((CtripCallStatusManager.getVoIPStatus() != CtripCallStatusManager.VoIPStatus.REGING) && (CtripCallStatusManager.getVoIPStatus() != CtripCallStatusManager.VoIPStatus.TRYING) && (CtripCallStatusManager.getVoIPStatus() != CtripCallStatusManager.VoIPStatus.CALLING))
            break;
          SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
          Date date = new Date(DateUtil.getCurrentCalendar().getTimeInMillis());
          // Pipe-separated record: a fixed first field, the time as yyyyMMddHHmmss, the device IP,
          // then two fixed fields.
          String record = "5|" + dateFormat.format(date) + "|" + NetworkUtil2.getIpAddress() + "|P1302|系统来电";
          String filePath;
          // On SDK 16 and above the file is in the app's data directory, the parent of
          // getFilesDir; older versions use the path in the action-code log utility's
          // userOperationFilePath.
          if (DensityUtil.getSdkVersion() >= 16)
          {
            String dataDir = BusinessController.getApplication().getFilesDir().getParentFile().getAbsolutePath();
            filePath = dataDir + File.separator + "CtripUserOperation";
          }
          else
          {
            filePath = CtripActionCodeLogUtil.userOperationFilePath;
          }
          FileStore.appendFile(record, filePath);
          this.manager.interruptVoip(false);
        }
        break;
      default:
        break;
      }
    }
  }
}
