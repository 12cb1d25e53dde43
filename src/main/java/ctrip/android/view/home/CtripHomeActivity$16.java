package ctrip.android.view.home;

import android.app.ActivityManager;
import android.content.ComponentName;

import ctrip.android.view.schedule.receiver.DefaultRedPointPolicy;

import java.util.List;

class CtripHomeActivity$16 extends DefaultRedPointPolicy
{

    CtripHomeActivity$16(CtripHomeActivity homeActivity)
    {
        super();
        activity = homeActivity;
    }

    @Override
    public void onFlagChanged(int i, boolean flag)
    {
        activity.scheduleDeferredInit();
    }

    @Override
    public boolean isNotifyAllowed()
    {
        List<ActivityManager.RunningTaskInfo> list = ((ActivityManager)activity.getSystemService("activity")).getRunningTasks(1);
        boolean flag;
        if (list != null)
        {
            ComponentName topActivity = list.get(0).topActivity;
            flag = activity.getPackageName().equals(topActivity.getPackageName()) ^ true;
        } else
        {
            flag = super.isNotifyAllowed();
        }
        return flag;
    }

    @Override
    public boolean isRedPointAllowed()
    {
        return super.isRedPointAllowed();
    }

    final CtripHomeActivity activity;
}
