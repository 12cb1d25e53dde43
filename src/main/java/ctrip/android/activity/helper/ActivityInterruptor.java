/*
 * Every call path leads into callPhone or callService. callPhone routes the service line to
 * callService when asked through a base activity and dials everything else. callService hands base
 * activities to CtripCallProcessManager after setting voipCalling. The static fields are shared by
 * all screens until another caller resets them. onVoipInterrupted ends the call state and shows a
 * notice.
 */
package ctrip.android.activity.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.voip.manager.CtripCallProcessManager;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Places the screens' phone calls and keeps the call state. A call to the service line goes
 * through CtripCallProcessManager (a VoIP call where it can be had, else the phone); any other
 * number is dialled with ACTION_CALL. pageList names the pages whose call button first offers the
 * service categories (CustomServiceActivity).
 */
public class ActivityInterruptor {
  /** True while a VoIP call runs; CtripVoipActivity clears it when the call screen closes. */
  public static boolean voipCalling = false;
  /** When the last call ended (ms), or -1 when none has. */
  public static long lastCallTime = -1;
  public static ArrayList<Object> pageList = new ArrayList<Object>();

  public static void setPageList(ArrayList<?> list) {
    // A fresh list is built, so later changes to the caller's list do not show here; null leaves
    // it empty.
    pageList = new ArrayList<Object>();
    if (list != null) {
      pageList.addAll(list);
    }
  }

  /** The home pages (home index and my account), which have no business of their own. */
  public static ArrayList<Object> getDefaultPageList() {
    ArrayList<Object> list = new ArrayList<Object>();
    list.add("home");
    list.add("myctrip_home");
    return list;
  }

  /**
   * Calls the service line for a page: the business code goes along as the keys pressed after
   * the line answers, the page id names the caller for the call log.
   */
  public static void callService(FragmentActivity activity, String pageCode, String businessCode, String pageId) {
    // processCall takes a base activity, so any other screen dials the service number directly.
    if (!(activity instanceof CtripBaseActivityV2)) {
      callPhone(ServicePhoneUtil.getServicePhone(), false, activity);
      return;
    }
    voipCalling = true;
    CtripCallProcessManager.getInstance().processCall((CtripBaseActivityV2) activity, "", "", businessCode);
  }

  /**
   * Calls a number; isServicePhone says it is the service line, which may go by VoIP.
   */
  public static void callPhone(String phone, boolean isServicePhone, Activity activity) {
    // All three tests must hold for the VoIP route. callPhone("", true, baseScreen) goes to
    // callService, while a different number, a false flag or a plain activity is dialled.
    if (isServicePhone && activity instanceof CtripBaseActivityV2
        && (StringUtil.emptyOrNull(phone) || phone.equals(ServicePhoneUtil.getServicePhone()))) {
      callService((CtripBaseActivityV2) activity, "", "", activity.getClass().getSimpleName());
      return;
    }
    // An empty number falls back to the service line. Dashes and spaces are stripped, so "12-34
    // 56" dials tel:123456.
    String number = StringUtil.emptyOrNull(phone) ? ServicePhoneUtil.getServicePhone() : phone;
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number.replace("-", "").replace(" ", "")));
    // NEW_TASK lets the Intent start from the application context, which is used when no activity
    // is given.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (activity != null) {
      activity.startActivity(intent);
    } else {
      CtripBaseApplication.getInstance().startActivity(intent);
    }
  }

  /**
   * This method and the four after it pass their arguments unchanged to callPhone.
   */
  public static void callService(String phone, boolean isServicePhone, Activity activity) {
    callPhone(phone, isServicePhone, activity);
  }

  public static void callServicePhone(String phone, boolean isServicePhone, Activity activity) {
    callPhone(phone, isServicePhone, activity);
  }

  public static void dial(String phone, boolean isServicePhone, Activity activity) {
    callPhone(phone, isServicePhone, activity);
  }

  public static void dialPhone(String phone, boolean isServicePhone, Activity activity) {
    callPhone(phone, isServicePhone, activity);
  }

  public static void makeCall(String phone, boolean isServicePhone, Activity activity) {
    callPhone(phone, isServicePhone, activity);
  }

  /** The H5 pages' call button: the service line for the page's business. */
  public static void makeCall(FragmentActivity activity, String title, String businessCode, String pageId) {
    // pageId fills both the page code and page id positions.
    callService(activity, pageId, businessCode, pageId);
  }

  /** Calls the number from the current screen of the application. */
  public static void interrupt(String phone) {
    // Sends isServicePhone true, so an empty or service number goes by VoIP when the current
    // screen is a base activity. A null current screen dials from the application.
    callPhone(phone, true, CtripBaseApplication.getInstance().getCurrentActivity());
  }

  /** Opens a link of a card in the H5 container. */
  public static void jump(String url, boolean isNeedLogin, CtripBaseActivityV2 activity) {
    Intent intent = new Intent(activity, H5Container.class);
    intent.putExtra(H5Container.URL_LOAD, url);
    activity.startActivity(intent);
  }

  /**
   * A VoIP call was cut (a private call came in, or the network went): the call state ends and
   * the screen tells the user.
   */
  public static void onVoipInterrupted(boolean isNetworkOk, CtripBaseActivityV2 activity) {
    voipCalling = false;
    // getTimeInMillis counts from the epoch, so the zone given here does not change the stored
    // value.
    lastCallTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).getTimeInMillis();
    // The dialog is tagged voip_interrupted; isNetworkOk false selects the network message.
    CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
        "voip_interrupted").setDialogContext(isNetworkOk ? "通话已中断" : "网络不给力，通话已中断").setBackable(true).setSpaceable(true).creat();
    DialogHelper2.showDialogFragment(activity.getSupportFragmentManager(), model, null, activity);
  }
}
