package ctrip.android.view.home;

import ctrip.android.view.schedule.receiver.ScheduleNotificationManager;

class CtripHomeActivity$2
    implements Runnable
{

    CtripHomeActivity$2(CtripHomeActivity ctriphomeactivity, boolean flag)
    {
        super();
        activity = ctriphomeactivity;
        enabled = flag;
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
