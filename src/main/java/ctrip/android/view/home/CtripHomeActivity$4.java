package ctrip.android.view.home;

class CtripHomeActivity$4
    implements Runnable
{

    CtripHomeActivity$4(CtripHomeActivity homeActivity)
    {
        super();
        activity = homeActivity;
    }

    @Override
    public void run()
    {
        if (activity.hasTravelRedPoint())
        {
            activity.handler.sendEmptyMessage(0x10005);
        }
    }

    final CtripHomeActivity activity;
}
