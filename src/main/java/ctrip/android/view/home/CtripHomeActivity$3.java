package ctrip.android.view.home;

import android.content.Context;
import android.content.SharedPreferences;

class CtripHomeActivity$3
    implements Runnable
{

    CtripHomeActivity$3(CtripHomeActivity homeActivity)
    {
        super();
        activity = homeActivity;
    }

    @Override
    public void run()
    {
        SharedPreferences.Editor editor = activity.getSharedPreferences("sp_travel_schedule", Context.MODE_PRIVATE).edit();
        editor.putBoolean("sp_key_update_red_point", false);
        editor.commit();
    }

    final CtripHomeActivity activity;
}
