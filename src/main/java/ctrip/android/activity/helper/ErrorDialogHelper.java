/*
 * Starts the phone's dialer on a number from the given activity; every other name here is an alias
 * of callPhone.
 */
package ctrip.android.activity.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ctrip.foundation.util.StringUtil;

/**
 * Opens the phone's dialer on a service number; the user places the call there.
 */
public class ErrorDialogHelper {

  public static void callPhone(String phoneNumber, boolean confirm, Activity activity) {
    // A missing activity or an empty number does nothing.
    if (activity == null || StringUtil.emptyOrNull(phoneNumber)) {
      return;
    }
    // Dashes are stripped before the tel: URI is built, so 12-34 dials 1234. ACTION_DIAL only
    // fills in the dialer and needs no call permission.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replace("-", "")));
    activity.startActivity(intent);
  }

  public static void showCallDialog(String phoneNumber, boolean confirm, Activity activity) {
    callPhone(phoneNumber, confirm, activity);
  }

  public static void callServicePhone(String phoneNumber, boolean confirm, Activity activity) {
    callPhone(phoneNumber, confirm, activity);
  }

  public static void makeCall(String phoneNumber, boolean confirm, Activity activity) {
    callPhone(phoneNumber, confirm, activity);
  }

  public static void showDialog(String phoneNumber, boolean confirm, Activity activity) {
    callPhone(phoneNumber, confirm, activity);
  }
}
