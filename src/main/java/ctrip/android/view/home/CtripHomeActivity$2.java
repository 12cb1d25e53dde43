package ctrip.android.view.home;

import ctrip.android.view.schedule.receiver.ScheduleNotificationManager;

class CtripHomeActivity$2
    implements Runnable
{

    CtripHomeActivity$2(CtripHomeActivity homeActivity, boolean isEnabled)
    {
        super();
        activity = homeActivity;
        enabled = isEnabled;
    }

    @Override
    public void run()
    {
        if (!enabled)
        {
            ScheduleNotificationManager.getInstance().clearRedPoint();
        } else
        {
            ScheduleNotificationManager.getInstance().setRedPointFlag(0x8000, enabled);
        }
    }

    final CtripHomeActivity activity;
    final boolean enabled;
}
