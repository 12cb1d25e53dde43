package ctrip.android.view.home;

import android.view.View;

class CtripHomeActivity$6
    implements android.view.View.OnClickListener
{

    CtripHomeActivity$6(CtripHomeActivity ctriphomeactivity)
    {
        super();
        activity = ctriphomeactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.quit();
    }

    final CtripHomeActivity activity;
}
