/*
 * Callback with one method for a result object and one for completion.
 */
package ctrip.android.view.train.listener;

public interface TrainResultListener {
    public void onResult(Object object);

    public void onComplete();
}
