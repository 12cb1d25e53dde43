/*
 * Turns offline messages fetched through CtripUserMessageManager into local push broadcasts and
 * overlay reminders. refresh requests the messages, and when its callback reports type 0 it
 * schedules the recurring wake-up reminder and the holiday reminder. notifyWakeUp and
 * notifyLastInvalidHoliday each build a JSON extra payload and pass it to sendPushBroadcast, which
 * fires the push receiver action. The single lazily created instance keeps the fields of the
 * message it read last. The wake-up interval comes from the message's day count, or 30 days by
 * default, and the next remind time is stored in the "localNotify" preferences.
 */
package ctrip.android.view.myctrip.more;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import ctrip.base.logical.component.CallOverlayManager;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.commonality.httpsender.system.CtripUserMessageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotifyManager {

    /**
     * Fallback interval in days, used when the wake-up message has no positive day count.
     */
    private int defaultDays = 30; //默认30天
    
    public String prefsName = "localNotify";
    public String remindTimeKey = "LOCAL_NOTIFY_REMIND_TIME";
    //假日配置
    private CtripUserMessageManager.CtripOfflineMessageModel holidayMessage;
    /**
     * Shared by the notify methods; each call overwrites these fields with the message it just
     * read.
     */
    private String title, url, batchNum, content, effectiveEndTime;
    //离线消息管理配置
    private CtripUserMessageManager.CtripOfflineMessageModel wakeUpMessage;

    private static LocalNotifyManager instance = null;

    private LocalNotifyManager() {

    }

    /**
     * Created on the first call and reused for every later call.
     */
    public static LocalNotifyManager getInstance() {
        if (null == instance) {
            instance = new LocalNotifyManager();
        }
        return instance;
    }

    private void sendPushBroadcast(Context context, String startTime, String title, String content, String param) {
        Intent pushIntent = new Intent("ctrip.android.view.push.receiver");
        pushIntent.putExtra("PARAM_PUSH_MSG_TITLE", title);
        pushIntent.putExtra("PARAM_PUSH_MSG_BODY", content);
        pushIntent.putExtra("PARAM_PUSH_MSG_EXT", param);
        // With a start time, the broadcast goes out only if that time parses and lies in the
        // future. A parse failure leaves time at 0, so nothing is sent. With an empty or null
        // start time, the broadcast is always sent.
        if (!StringUtil.isEmpty(startTime)) { 
        	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        	long time = 0;
        	try {
        		time = sdf.parse(startTime).getTime();
        	} catch (ParseException e) {
        		e.printStackTrace();
        	}
        	if(time > System.currentTimeMillis()){
                context.sendBroadcast(pushIntent);
        	}
        }else{
            context.sendBroadcast(pushIntent);
        }
    }

    public void notifyWakeUp(Context context) {
        wakeUpMessage = CtripUserMessageManager.getWakeUpMessage();
        if (null != wakeUpMessage) {
            title = "示例应用";
            content = wakeUpMessage.msgContent;
            url = wakeUpMessage.url;
            batchNum = wakeUpMessage.batchNum;
            JSONObject infoJson = new JSONObject();
            try {
                infoJson.put("typ", 512);
                infoJson.put("url", url);
                infoJson.put("pid", batchNum);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendPushBroadcast(context,null,title, content, infoJson.toString());
            
            SharedPreferences preferences = CtripBaseApplication.getInstance().getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // If no remind time is stored yet, the default is the overlay manager's next remind
            // time minus one interval, so adding the interval below yields that next time. For
            // example, with 30 days and a next time T, T-30d is read and T is stored.
            long remindTime = preferences.getLong(remindTimeKey, CallOverlayManager.getInstance().getNextRemindTime(getWakeUpIntervalMillis())-getWakeUpIntervalMillis());
            // commit writes synchronously, so the stored value is current before the overlay
            // reminder is set from the same sum.
            preferences.edit().putLong(remindTimeKey, remindTime+getWakeUpIntervalMillis()).commit();
            //更新默认提醒
            CallOverlayManager.getInstance().setWakeUpRemind(remindTime+getWakeUpIntervalMillis());
        }
    }

    public void refresh(boolean isWakeUp) {
        CtripUserMessageManager manager = CtripUserMessageManager.getInstance();
        manager.sendGetOfflineMessage();
        manager.setAppUpdateCallBack(new CtripUserMessageManager.MessageUpdateCallBack() {
            @Override
            public void msgDelegate(int requestType, String message) {
                // Only request type 0 is handled; every other type is ignored.
                switch (requestType) {
                case 0:
                    long wakeUpTime = getWakeUpIntervalMillis();
                    if(0 != wakeUpTime){
                        CallOverlayManager.getInstance().scheduleWakeUpRemind(true, wakeUpTime);
		            }
                    //调用假日接口获取成功之后，更新本地提醒通知
                    scheduleHolidayNotify();
                    break;
                }
            }
        });
    }

    public void scheduleHolidayNotify() {
        holidayMessage = CtripUserMessageManager.getHolidayMessage();
        // A missing message or trigger time leaves any previously set holiday reminder untouched.
        if (null != holidayMessage && null != holidayMessage.triggerTime) {
            String holidayTime = holidayMessage.triggerTime;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // The trigger time must match yyyy-MM-dd HH:mm:ss; on a parse failure the
                // exception is only logged and no reminder is set.
                long time = sdf.parse(holidayTime).getTime();
                CallOverlayManager.getInstance().setHolidayRemind(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyLastInvalidHoliday(Context context) {
        holidayMessage = CtripUserMessageManager.getLastInvalidHolidayMsg();
        if (null != holidayMessage) {
            effectiveEndTime = holidayMessage.endEffectiveTime;
            title = holidayMessage.msgTitle;
            content = holidayMessage.msgContent;
            url = holidayMessage.url;
            batchNum = holidayMessage.batchNum;
            JSONObject infoJson = new JSONObject();
            try {
                infoJson.put("typ", 512);
                infoJson.put("url", url);
                infoJson.put("pid", batchNum);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Title, content and url must all be non-empty. The end-of-effect time is passed as
            // the start time, so the notice is broadcast only while that end time is still in the
            // future.
            if (!StringUtil.isEmpty(title) && !StringUtil.isEmpty(content) && !StringUtil.isEmpty(url)) { //配置项必须完整
                sendPushBroadcast(context,effectiveEndTime,title, content, infoJson.toString());
            }
            
        }
    }

    public long getWakeUpIntervalMillis() {
    	wakeUpMessage = CtripUserMessageManager.getWakeUpMessage();
    	int days = 0;
    	if(null != wakeUpMessage){
            try {
                // msgTypeAttrs holds the interval in days. Non-numeric or null text is caught and
                // leaves days at 0, which selects the default.
                days = Integer.parseInt(wakeUpMessage.msgTypeAttrs);
            } catch (Exception e) {
                e.printStackTrace();
            }
    	}
        
    	if(days < 1){
    		// 30 days give 30*24*60*60*1000 = 2,592,000,000 ms. The L suffix makes the final
    		// multiply long, because that value exceeds the int range.
    		return defaultDays * 24 * 60 * 60 * 1000L;
    	} else {
    		// The day count is multiplied in int up to seconds, then widened by 1000L; for
    		// example, 2 days give 172,800 s, then 172,800,000 ms.
    		return days * 24 * 60 * 60 * 1000L;
    	}
    }

}
