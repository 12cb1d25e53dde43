/*
 * Receives the push broadcast, copies its message id, expiry, title, body and extension string
 * extras, and passes them unchanged to the ScheduleNotificationManager singleton.
 */
package ctrip.android.view.schedule.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * @功能: 接收系统广播
 */
public class ScheduleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored; a missing extra arrives as null.
        if (intent != null) {
            String pushMessageID = intent.getStringExtra("PARAM_PUSH_MSG_MID");
            String pushMessageExpired = intent.getStringExtra("PARAM_PUSH_MSG_EXPIRED");
            String pushMessageTitle = intent.getStringExtra("PARAM_PUSH_MSG_TITLE");
            String pushMessageContent = intent.getStringExtra("PARAM_PUSH_MSG_BODY");
            String pushMessageAddition = intent.getStringExtra("PARAM_PUSH_MSG_EXT");
            ScheduleNotificationManager.getInstance().handlePush(context, pushMessageID, pushMessageExpired, pushMessageTitle, pushMessageContent, pushMessageAddition);
        }
    }
}
