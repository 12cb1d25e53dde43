/*
 * Feeds a list view with one row per train stop, reading the first, last and selected station
 * names from the owning TrainStopView. Rows are recycled through a StopViewHolder kept in each
 * row's tag. Each bound row shows the sequence number and name, the arrival and departure times
 * and the stop duration, with placeholders at the two ends of the route. The boarding and
 * alighting stations get a highlight style.
 */
package ctrip.android.view.train.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.train.model.TrainStopInfoModel;
import ctrip.sender.train.help.PubFun;

import java.util.ArrayList;

class TrainStopAdapter extends BaseAdapter
{

    final TrainStopView parentView;
    private ArrayList<TrainStopInfoModel> stops;

    public int getCount()
    {
        // The list must be non-null here; TrainStopView only builds this adapter for a non-empty
        // list.
        return stops.size();
    }

    public Object getItem(int position)
    {
        return stops.get(position);
    }

    public long getItemId(int position)
    {
        return (long)position;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        View row;
        StopViewHolder holder;
        // A new row is inflated only when no recycled view is passed in, and its holder is stored
        // as the tag for later reuse.
        if (view == null)
        {
            row = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(0x7f030167, null);
            holder = new StopViewHolder(this);
            holder.nameText = (TextView)row.findViewById(0x7f0a0009);
            holder.arriveTimeText = (TextView)row.findViewById(0x7f0a08ed);
            holder.stopTimesText = (TextView)row.findViewById(0x7f0a08ef);
            holder.departTimeText = (TextView)row.findViewById(0x7f0a08ee);
            row.setTag(holder);
            view = row;
        } else
        {
            // A recycled row already carries its holder, so no findViewById calls are needed.
            holder = (StopViewHolder)view.getTag();
        }
        TrainStopInfoModel model = stops.get(position);
        if (model != null)
        {
            holder.nameText.setText((new StringBuilder()).append(model.stationSequence).append(" ").append(model.stationName).toString());
            String s1 = PubFun.ConvertTimeFormat2(model.arriveTime);
            String s2 = PubFun.ConvertTimeFormat2(model.departTime);
            String arriveText;
            String stopTimes;
            // The first station has no arrival time, the last one no departure time
            if (parentView.firstStationName.equals(model.stationName))
            {
                arriveText = "--:--";
            } else
            {
                arriveText = s1;
            }
            // s1 is reused to hold the departure text; the last station has no departure, so it
            // shows a placeholder.
            if (parentView.lastStationName.equals(model.stationName))
            {
                s1 = "--:--";
            } else
            {
                s1 = s2;
            }
            holder.arriveTimeText.setText(arriveText);
            holder.departTimeText.setText(s1);
            stopTimes = model.stopTimes;
            s2 = stopTimes;
            // The stop duration has no meaning at either end of the route; for the first station
            // the row reads "--:--" arrival and "--" stop time.
            if (parentView.firstStationName.equals(model.stationName))
            {
                s2 = "--";
            }
            s1 = s2;
            if (parentView.lastStationName.equals(model.stationName))
            {
                s1 = "--";
            }
            holder.stopTimesText.setText(s1);
            // On the boarding station the name and departure time are highlighted; on the
            // alighting station the name and arrival time are highlighted.
            if (model.stationName.equals(parentView.selectedFromStation) || model.stationName.equals(parentView.selectedToStation))
            {
                holder.nameText.setTextAppearance(parentView.context, 0x7f0e0503);
                if (model.stationName.equals(parentView.selectedFromStation))
                {
                    holder.departTimeText.setTextAppearance(parentView.context, 0x7f0e0503);
                }
                if (model.stationName.equals(parentView.selectedToStation))
                {
                    holder.arriveTimeText.setTextAppearance(parentView.context, 0x7f0e0503);
                }
            } else
            {
                // Recycled rows may still carry the highlight from an earlier binding, so the
                // plain style is set again for every other station.
                holder.nameText.setTextAppearance(parentView.context, 0x7f0e0189);
                holder.departTimeText.setTextAppearance(parentView.context, 0x7f0e0189);
                holder.arriveTimeText.setTextAppearance(parentView.context, 0x7f0e0189);
            }
        }
        return view;
    }

    /**
     * The list is stored as passed and read on every call, so later changes to it show after the
     * list view refreshes.
     */
    public TrainStopAdapter(TrainStopView stopView, ArrayList stopList)
    {
        super();
        parentView = stopView;
        stops = stopList;
    }
}
