/*
 * Default policy that allows both red points and notifications and does nothing when a flag
 * changes.
 */
package ctrip.android.view.schedule.receiver;

/**
 * @功能: 默认红点策略, 允许展示红点
 */
public class DefaultRedPointPolicy implements RedPointPolicy {
    @Override
    public boolean isRedPointAllowed() {
        return true;
    }

    @Override
    public boolean isNotifyAllowed() {
        return true;
    }

    @Override
    public void onFlagChanged(int flag, boolean open) {

    }
}
