/*
 * Caches the four text views of one stop row so the adapter skips repeated view lookups.
 */
package ctrip.android.view.train.fragment;

import android.widget.TextView;

class StopViewHolder
{

    TextView arriveTimeText;
    TextView departTimeText;
    final TrainStopAdapter outerAdapter;
    TextView nameText;
    TextView stopTimesText;

    StopViewHolder(TrainStopAdapter adapter)
    {
        super();
        outerAdapter = adapter;
    }
}
