/*
 * A lazily made singleton built on the application context. It keeps a call-time tick on a
 * main-looper Handler: show starts the chain of broadcasts, and hide stops it and removes the
 * floating dial view through the WindowManager. It also sets and cancels RTC alarms with
 * AlarmManager. Each wake-up kind gets its own broadcast PendingIntent, whose request code is the
 * kind's code, to WakeUpReceiver. The zero-flow alarm has a separate request code and goes to
 * ZeroFlowReceiver.
 */
package ctrip.base.logical.component;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import ctrip.android.view.myctrip.more.LocalNotifyManager;
import ctrip.android.view.receiver.WakeUpReceiver;
import ctrip.android.view.receiver.ZeroFlowReceiver;
import ctrip.android.view.voip.CtripDailView;
import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.NoticeTypeEnum;
import ctrip.business.util.CtripActionCodeLogUtil;
import ctrip.business.util.LogUtil;

import java.util.Calendar;

/**
 * What runs beside the screens while the app lives:
 * <ul>
 * <li>a VoIP call's overlay: while the call is connected the call time ticks each second
 * ("CTRIP_VOIP_TIME_CHANGE", heard by the call screen and the headset receiver), and the floating
 * dial button (CtripDailView) stands over the app while a call is set up or running;</li>
 * <li>the wake-up alarms that WakeUpReceiver handles by their "WAKE_UP_TIME" code: 4 home notices,
 * 5 instant report and system messages, 10 urgent notice, 11 hotel orders to comment, 12 the
 * wake-up reminder, 13 the holiday reminder; and the night alarm of the zero-flow update
 * (ZeroFlowReceiver).</li>
 * </ul>
 */
public class CallOverlayManager {
  public static final String ACTION_CALL_TIME = "CTRIP_VOIP_TIME_CHANGE";
  public static final String EXTRA_WAKE_UP = "WAKE_UP_TIME";
  public static final int WAKE_UP_HOME_NOTICES = 4;
  public static final int WAKE_UP_REPORT_AND_MESSAGES = 5;
  public static final int WAKE_UP_URGENT_NOTICE = 10;
  public static final int WAKE_UP_HOTEL_COMMENT = 11;
  public static final int WAKE_UP_REMIND = 12;
  public static final int WAKE_UP_HOLIDAY = 13;
  /** How often the home notices and the instant report run. */
  public static final long REFRESH_INTERVAL = 30 * 60 * 1000L;
  /**
   * The request code of the zero-flow PendingIntent. It differs from the wake-up codes 4 to 13, so
   * that alarm never replaces a wake-up alarm.
   */
  private static final int ZERO_FLOW_REQUEST = 0x5a46;

  private static CallOverlayManager instance;

  /**
   * Bound to the main looper, so every tick runs on the main thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean ticking = false;

  /**
   * Reschedules itself every 1000 ms. The flag check stops a tick that was already queued when
   * hide ran.
   */
  private final Runnable tick = new Runnable() {
    public void run() {
      if (!ticking) {
        return;
      }
      getContext().sendBroadcast(new Intent(ACTION_CALL_TIME));
      handler.postDelayed(this, 1000L);
    }
  };

  /**
   * Synchronized, so callers on several threads get one instance.
   */
  public static synchronized CallOverlayManager getInstance() {
    if (instance == null) {
      instance = new CallOverlayManager();
    }
    return instance;
  }

  private Context getContext() {
    // The application context lives as long as the app. The broadcasts, alarms and window manager
    // all use it.
    return CtripBaseApplication.getInstance().getApplicationContext();
  }

  // ---- the call overlay ----

  /** The call is connected: its time starts to tick. */
  public void show() {
    // Without this guard a second call would queue a second chain, and the time would tick twice a
    // second.
    if (ticking) {
      return;
    }
    ticking = true;
    handler.postDelayed(tick, 1000L);
  }

  /** The call is over: the time stops and the floating dial button goes. */
  public void hide() {
    ticking = false;
    // Drops the tick already queued, along with clearing the flag.
    handler.removeCallbacks(tick);
    dismissOverlay();
  }

  /** Takes the floating dial button away; the call time goes on. */
  public void dismiss() {
    dismissOverlay();
  }

  /** The call engine is gone: nothing of the call stays on screen. */
  public void release() {
    hide();
  }

  /** The user logged out: the call overlay of the account's call goes. */
  public void reset() {
    hide();
  }

  /** Puts the floating dial button over the app while a call is set up or running. */
  public void showOverlay() {
    if (!isCallRunning()) {
      return;
    }
    CtripDailView dailView = CtripBaseApplication.getInstance().getDailView();
    // A view that already has a parent is on screen, and adding it again would throw.
    if (dailView == null || dailView.getParent() != null) {
      return;
    }
    try {
      // addView can fail, for example without the window permission. The failure is only logged.
      getWindowManager().addView(dailView, dailView.getWindowManagerParams());
    } catch (Exception e) {
      LogUtil.e("CallOverlayManager: dial button not shown: " + e);
    }
  }

  /** Takes the floating dial button away once the call has ended. */
  public void refreshOverlay() {
    if (!isCallRunning()) {
      dismissOverlay();
    }
  }

  public void dismissOverlay() {
    CtripDailView dailView = CtripBaseApplication.getInstance().getDailView();
    if (dailView != null && dailView.getParent() != null) {
      try {
        getWindowManager().removeView(dailView);
      } catch (Exception e) {
        LogUtil.e("CallOverlayManager: dial button not removed: " + e);
      }
    }
  }

  private boolean isCallRunning() {
    return CtripCallStatusManager.isReging() || CtripCallStatusManager.isTryingOrCalling();
  }

  private WindowManager getWindowManager() {
    return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
  }

  // ---- the wake-up alarms ----

  /** Starts the repeating alarms: home notices, instant report and the night update. */
  public void start() {
    // The first alarms fire 30 minutes from now and then every 30 minutes. RTC alarms do not wake
    // a sleeping device; they are delivered when it wakes.
    long now = System.currentTimeMillis();
    getAlarmManager().setRepeating(AlarmManager.RTC, now + REFRESH_INTERVAL, REFRESH_INTERVAL,
        wakeUpIntent(WAKE_UP_HOME_NOTICES));
    getAlarmManager().setRepeating(AlarmManager.RTC, now + REFRESH_INTERVAL, REFRESH_INTERVAL,
        wakeUpIntent(WAKE_UP_REPORT_AND_MESSAGES));
    scheduleZeroFlowAlarm();
  }

  public void cancelAllAlarms() {
    // The PendingIntents are rebuilt with the same codes and intents, so they match the ones set.
    // operation.cancel also voids the PendingIntent itself, so a later FLAG_NO_CREATE lookup finds
    // none.
    int[] codes = {WAKE_UP_HOME_NOTICES, WAKE_UP_REPORT_AND_MESSAGES, WAKE_UP_URGENT_NOTICE, WAKE_UP_HOTEL_COMMENT,
        WAKE_UP_REMIND, WAKE_UP_HOLIDAY};
    for (int code : codes) {
      PendingIntent operation = wakeUpIntent(code);
      getAlarmManager().cancel(operation);
      operation.cancel();
    }
    cancelZeroFlowAlarm();
  }

  /** The urgent notice stored in the database is shown now. */
  public void scheduleUrgentNotice() {
    // A trigger time of now makes the alarm fire at once.
    getAlarmManager().set(AlarmManager.RTC, System.currentTimeMillis(), wakeUpIntent(WAKE_UP_URGENT_NOTICE));
  }

  /** The hotel orders waiting for a comment are fetched and told now. */
  public void scheduleHotelCommentNotice() {
    getAlarmManager().set(AlarmManager.RTC, System.currentTimeMillis(), wakeUpIntent(WAKE_UP_HOTEL_COMMENT));
  }

  /** Tells the urgent notice when one is stored. */
  public void checkHomeNotices() {
    if (DatabaseAccess.getPublicNotices(NoticeTypeEnum.UrgentMessage).size() > 0) {
      scheduleUrgentNotice();
    }
  }

  /** Uploads the action codes collected so far. */
  public void sendInstantReport() {
    CtripActionCodeLogUtil.getInstance().sendActionCode(true);
  }

  /** Fetches the offline (system) messages, which reschedule the wake-up and holiday reminders. */
  public void checkSystemMessages() {
    LocalNotifyManager.getInstance().refresh(false);
  }

  /** From midnight the update is tried each hour; ZeroFlowReceiver cancels it from 6 o'clock. */
  public void scheduleZeroFlowAlarm() {
    Calendar midnight = Calendar.getInstance();
    // Called at 15:20, the first alarm is at 00:00:00.000 the next day, then at 01:00, 02:00 and
    // on.
    midnight.add(Calendar.DAY_OF_YEAR, 1);
    midnight.set(Calendar.HOUR_OF_DAY, 0);
    midnight.set(Calendar.MINUTE, 0);
    midnight.set(Calendar.SECOND, 0);
    midnight.set(Calendar.MILLISECOND, 0);
    getAlarmManager().setRepeating(AlarmManager.RTC, midnight.getTimeInMillis(), AlarmManager.INTERVAL_HOUR,
        zeroFlowIntent());
  }

  public void cancelZeroFlowAlarm() {
    getAlarmManager().cancel(zeroFlowIntent());
  }

  /** When the next wake-up reminder falls: one interval from now. */
  public long getNextRemindTime(long interval) {
    // With an interval of 3600000 ms the reminder falls one hour from now.
    return System.currentTimeMillis() + interval;
  }

  /** The wake-up reminder (LocalNotifyManager.notifyWakeUp) at the given time. */
  public void setWakeUpRemind(long time) {
    getAlarmManager().set(AlarmManager.RTC, time, wakeUpIntent(WAKE_UP_REMIND));
  }

  /** Sets the wake-up reminder one interval from now; without reset, only when none is set yet. */
  public void scheduleWakeUpRemind(boolean reset, long interval) {
    // FLAG_NO_CREATE returns null when no matching PendingIntent exists. That happens when no
    // reminder was set, or when the one-shot reminder has fired or been cancelled.
    if (reset || PendingIntent.getBroadcast(getContext(), WAKE_UP_REMIND, wakeUpIntentData(WAKE_UP_REMIND),
        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE) == null) {
      setWakeUpRemind(getNextRemindTime(interval));
    }
  }

  /** The holiday message (LocalNotifyManager.notifyLastInvalidHoliday) at its trigger time. */
  public void setHolidayRemind(long time) {
    getAlarmManager().set(AlarmManager.RTC, time, wakeUpIntent(WAKE_UP_HOLIDAY));
  }

  private Intent wakeUpIntentData(int code) {
    Intent intent = new Intent(getContext(), WakeUpReceiver.class);
    intent.putExtra(EXTRA_WAKE_UP, code);
    return intent;
  }

  private PendingIntent wakeUpIntent(int code) {
    // FLAG_UPDATE_CURRENT keeps the existing PendingIntent and updates its extras. Setting an
    // alarm of the same kind again replaces the earlier one, because the PendingIntents are equal.
    // Only the reminder is one-shot.
    return PendingIntent.getBroadcast(getContext(), code, wakeUpIntentData(code),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            | (code == WAKE_UP_REMIND ? PendingIntent.FLAG_ONE_SHOT : 0));
  }

  private PendingIntent zeroFlowIntent() {
    // Also FLAG_UPDATE_CURRENT. Scheduling again replaces the earlier repeating alarm rather than
    // adding a second one.
    return PendingIntent.getBroadcast(getContext(), ZERO_FLOW_REQUEST, new Intent(getContext(), ZeroFlowReceiver.class),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  private AlarmManager getAlarmManager() {
    return (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
  }
}
