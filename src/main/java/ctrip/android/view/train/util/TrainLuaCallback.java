/*
 * Receives the events of one executeAsync run on its worker thread: onStart once, onProgress once
 * per round and onResponse last.
 */
package ctrip.android.view.train.util;

import ctrip.business.train6.model.TrainResponse;

public abstract interface TrainLuaCallback
{
    public abstract void onResponse(TrainResponse response);

    public abstract void onStart(Object request);

    public abstract void onProgress(Object message);
}
