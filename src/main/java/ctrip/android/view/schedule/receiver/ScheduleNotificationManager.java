/*
 * Turns incoming schedule pushes into red-point flags and system notifications. handlePush reads a
 * schedule URL from the push's JSON extension and takes a business type, an oid and a key from its
 * c3, c1 and c2 query parameters. It sets the matching bit in a flag mask that is kept in
 * SharedPreferences, then builds a notification that reopens the boot activity carrying those
 * values. A RedPointPolicy gates both steps separately and is told of every flag set. The single
 * instance is created lazily and holds the mask in memory between pushes.
 */
package ctrip.android.view.schedule.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Vibrator;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripBootActivity;
import ctrip.android.view.push.PushReceiver;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.database.DatabaseAccess;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.myctrip.MyTravelListCacheBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能: 处理系统推送，决定是否显示在我的行程
 */
public class ScheduleNotificationManager {

    private static ScheduleNotificationManager instance = null;
    private RedPointPolicy redPointPolicy = new DefaultRedPointPolicy();
    private SharedPreferences sharedPreferences;
    /**
     * Bit mask with one bit per business type from toRedPointFlag, loaded in the constructor and
     * written back after every change.
     */
    private int redPointFlags;


    private ScheduleNotificationManager() {

        sharedPreferences = CtripBaseApplication.getInstance().getSharedPreferences("sp_travel_schedule", Context.MODE_PRIVATE);
        redPointFlags = sharedPreferences.getInt("key_schedule_red_point_flags", 0);
    }

    /**
     * Maps business types 1 to 5 onto the single bits 1, 2, 4, 8 and 16, so several types can be
     * open at once; type 3 gives 4, and any unknown type gives 0, which handlePush ignores.
     */
    public static int toRedPointFlag(int biz) {
        int redPointFlag = 0;
        switch (biz) {
            case 1:
                redPointFlag = 1;
                break;
            case 2:
                redPointFlag = 2;
                break;
            case 3:
                redPointFlag = 4;
                break;
            case 4:
                redPointFlag = 8;
                break;
            case 5:
                redPointFlag = 16;
                break;
            default:
                redPointFlag = 0;
                break;
        }
        return redPointFlag;
    }

    /**
     * A missing or non-numeric c3 makes Integer.valueOf throw NumberFormatException, so the result
     * falls back to 0, which handlePush treats as reject.
     */
    public static int parseBizType(Uri scheduleUri) {
        int bizType = 0;
        try {
            String c3 = scheduleUri.getQueryParameter("c3");
            bizType = Integer.valueOf(c3);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return bizType;
    }


    public static ScheduleNotificationManager getInstance() {
        if (instance == null)
            instance = new ScheduleNotificationManager();
        return instance;
    }


    /**
     * Reads the push, sound and vibration switches from user settings, then builds the launch
     * intent with oid, key and biz packed as JSON. It returns early if the JSON cannot be built,
     * and posts nothing unless push is on and content is non-empty.
     */
    private void showNotification(Context context, String oid, String key, int biz, String content, String title, String act) {
        boolean pushOpen = "T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.optionPushOpen));
        boolean soundOpen = "T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.msgEnableSoundNotify));
        boolean vibrator = "T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.msgEnableVibrateNotify));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent startIntent = new Intent(context, CtripBootActivity.class);
        startIntent.setAction("TRAVEL_SCHEDULE_CARD_LOCATING");
        startIntent.putExtra(PushReceiver.FROMPUSHINTENT, true);
        try {
            JSONObject addition = new JSONObject();
            addition.put("oid", oid);
            addition.put("key", key);
            addition.put("biz", biz);
            startIntent.putExtra(PushReceiver.ADDITION, addition.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (pushOpen && !StringUtil.isEmpty(content)) {
            // The request code is the current time modulo Integer.MAX_VALUE, so each notification
            // normally gets its own PendingIntent, and FLAG_CANCEL_CURRENT replaces any older one
            // with the same code.
            PendingIntent mPendingIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() % 2147483647), startIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            Notification.Builder mBuilder = new Notification.Builder(context);// 构造Notification.Builder对象
            mBuilder.setSmallIcon(R.drawable.ic_notification)
                    .setTicker(content)// 设置状态栏内的提示信息
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(title)// 标题
                    .setContentText(content)// 内容
                    .setStyle(new Notification.BigTextStyle().bigText(content))
                    .setContentIntent(mPendingIntent)
                    .setAutoCancel(true);
            int defaults = 0;// 通知默认设置
            defaults |= soundOpen ? Notification.DEFAULT_SOUND : 0;// 设置声音
            mBuilder.setDefaults(defaults);
            // The notification id is drawn from the clock in the same way, so a new push normally
            // adds a notification instead of replacing the previous one.
            nm.notify((int) (System.currentTimeMillis() % 2147483647), mBuilder.build());

            // sourceCode is cleared first and then set only for act "1" with biz 1 ("111") or biz
            // 5 ("151"), and for act "2" with biz 5 ("151"); every other case leaves it empty.
            MyTravelListCacheBean.getInstance().travelCardLocation.sourceCode = "";
            if ("1".equals(act)) {
                switch (biz) {
                    case 1:
                        MyTravelListCacheBean.getInstance().travelCardLocation.sourceCode = "111";
                        break;
                    case 5:
                        MyTravelListCacheBean.getInstance().travelCardLocation.sourceCode = "151";
                        break;
                }
            } else if ("2".equals(act)) {
                switch (biz) {
                    case 5:
                        MyTravelListCacheBean.getInstance().travelCardLocation.sourceCode = "151";
                        break;
                }
            }
            if (vibrator) {
                // 停顿与振动交替的时长(毫秒)
                long[] pattern = {100, 500, 100, 500, 100, 500};
                Vibrator colorVibrator = (Vibrator) CtripBaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
                colorVibrator.vibrate(pattern, -1);
            }
        }
    }

    public static String parseOid(Uri scheduleUri) {
        return scheduleUri.getQueryParameter("c1");
    }

    public static String parseKey(Uri scheduleUri) {
        return scheduleUri.getQueryParameter("c2");
    }

    /**
     * Sets or clears the given bits and leaves the others alone; with flags 5 (1|4), closing 4
     * leaves 1. The policy is told before the mask is committed to disk.
     */
    public void setRedPointFlag(int redPointFlag, boolean open) {
        if (open) {
            redPointFlags |= redPointFlag;
        } else {
            redPointFlags &= ~redPointFlag;
        }
        redPointPolicy.onFlagChanged(redPointFlag, open);
        sharedPreferences.edit().putInt("key_schedule_red_point_flags", redPointFlags).commit();
    }

    /**
     * Stops quietly if the extension is not valid JSON, has no scheduleurl, or the URL gives biz
     * type 0 or has no c1 or c2. Otherwise the red point and the notification are each checked
     * against the policy on their own. A blank title falls back to a fixed product title.
     */
    public void handlePush(Context context, String pushMessageID, String pushMessageExpired, String pushMessageTitle, String pushMessageContent, String pushMessageAddition) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(pushMessageAddition);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String scheduleUriStr = jsonObject.optString("scheduleurl");
        String act = jsonObject.optString("act");
        if (!StringUtil.isEmpty(scheduleUriStr)) {
            Uri scheduleUri = Uri.parse(scheduleUriStr);
            int bizType = parseBizType(scheduleUri);
            if (bizType == 0)
                return;
            String oid = parseOid(scheduleUri);
            if (oid == null)
                return;
            String key = parseKey(scheduleUri);
            if (key == null)
                return;
            if (redPointPolicy.isRedPointAllowed()) {
                int flag = toRedPointFlag(bizType);
                if (flag != 0) {
                    setRedPointFlag(flag, true);
                }
            }
            if (redPointPolicy.isNotifyAllowed()) {
                if (!StringUtil.isEmpty(pushMessageContent) && !StringUtil.isEmpty(pushMessageAddition)) {
                    showNotification(context, oid, key, bizType, pushMessageContent, StringUtil.isEmpty(pushMessageTitle) ? "途安旅行日程" : pushMessageTitle, act);
                }
            }
        }
    }

    /**
     * Passing null restores the default policy, so redPointPolicy is never null.
     */
    public void setRedPointPolicy(RedPointPolicy policy) {
        redPointPolicy = policy == null ? new DefaultRedPointPolicy() : policy;
    }

    /**
     * Only the low 16 bits count; every bit toRedPointFlag produces (at most 16) falls inside
     * them.
     */
    public boolean hasRedPoint() {
        return (redPointFlags & 0xffff) != 0;
    }

    /**
     * Writes to preferences only when something was set. Unlike setRedPointFlag, this does not
     * tell the policy.
     */
    public void clearRedPoint() {
        if (redPointFlags != 0) {
            redPointFlags = 0;
            sharedPreferences.edit().putInt("key_schedule_red_point_flags", redPointFlags).commit();
        }
    }

}
