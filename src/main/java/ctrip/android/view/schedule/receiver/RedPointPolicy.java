/*
 * Lets ScheduleNotificationManager ask whether to set red points and show notifications, and hears
 * each flag change.
 */
package ctrip.android.view.schedule.receiver;

/**
 * @功能: 控制是否允许展示红点
 */
public interface RedPointPolicy {
    boolean isRedPointAllowed();
    boolean isNotifyAllowed();
    void onFlagChanged(int flag, boolean open);
}
