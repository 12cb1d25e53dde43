package ctrip.android.view.home;

import android.view.View;

class CtripHomeActivity$6
    implements android.view.View.OnClickListener
{

    CtripHomeActivity$6(CtripHomeActivity homeActivity)
    {
        super();
        activity = homeActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.quit();
    }

    final CtripHomeActivity activity;
}
