package ctrip.android.view.train.util;

import ctrip.business.train6.model.TrainResponse;

public abstract interface TrainLuaCallback
{
    public abstract void onResponse(TrainResponse paramResponse);

    public abstract void onStart(Object paramObject);

    public abstract void onProgress(Object paramObject);
}
