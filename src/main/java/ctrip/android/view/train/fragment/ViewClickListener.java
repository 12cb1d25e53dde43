/*
 * Notified by TrainStopView when its panel or any row is tapped.
 */
package ctrip.android.view.train.fragment;

public interface ViewClickListener
{

    public abstract void onViewClick();
}
