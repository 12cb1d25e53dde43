package ctrip.android.view.home;

import android.hardware.Sensor;

import java.util.List;

import ctrip.business.controller.AppConfig;

class CtripHomeActivity$14
    implements Runnable
{

    CtripHomeActivity$14(CtripHomeActivity homeActivity)
    {
        super();
        activity = homeActivity;
    }

    @Override
    public void run()
    {
        if (activity.shakeEnabled)
        {
            List<Sensor> list = activity.sensorManager.getSensorList(1);
            if (list.size() > 0 && !activity.isSensorRegistered)
            {
                Sensor sensor = list.get(0);
                activity.isSensorRegistered = activity.sensorManager.registerListener(activity, sensor, 3);
                AppConfig.setShakeBlocked(false);
            }
        }
    }

    final CtripHomeActivity activity;
}
