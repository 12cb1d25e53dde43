package ctrip.android.view.voip.manager;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ctrip.android.view.voip.log.CtripCallLogManager;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.foundation.util.DensityUtil;

public class CtripPSTNCallManager
  implements CtripCallManagerInterface
{
  private String phoneNumber;

  protected String formatPhoneNumber(String number)
  {
    // Strips dashes and spaces, so "12-34 56" becomes "123456"; a null or empty input gives null.
    return TextUtils.isEmpty(number) ? null : number.replace("-", "").replace(" ", "");
  }

  @Override
  public void makeCall()
  {
    // A number given through setPhoneNumber is used unformatted; only the default service number
    // goes through formatPhoneNumber. Once filled, the default is kept for later calls.
    if (TextUtils.isEmpty(this.phoneNumber))
      this.phoneNumber = formatPhoneNumber(ServicePhoneUtil.getServicePhone());
    Uri uri = Uri.parse("tel:" + this.phoneNumber);
    // The call action dials at once instead of opening the dialer. The new-task flag is set
    // because the intent is started from an application-level context lookup.
    Intent intent = new Intent("android.intent.action.CALL", uri);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // If no activity can handle the intent, nothing is started, but the log entry below is still
    // written.
    if (DensityUtil.isIntentAvailable(CtripBaseApplication.getInstance(), intent))
      CtripBaseApplication.getInstance().getCurrentActivity().startActivity(intent);
    CtripCallLogManager.writeVoIPLog("o_voip_pstncall", "");
  }

  @Override
  public void setPhoneNumber(String phoneNumber)
  {
    this.phoneNumber = phoneNumber;
  }
}
