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

/**
 * Binds each stop to a row, reading the first, last and selected names from the parent view.
 */
class TrainStopAdapter extends BaseAdapter
{

    final TrainStopView parentView;
    private ArrayList<TrainStopInfoModel> stops;

    public int getCount()
    {
        return stops.size();
    }

    public Object getItem(int i)
    {
        return stops.get(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * Rows are recycled through a holder stored in the view tag, so every style has to be set on
     * each bind or old styling stays.
     */
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1;
        StopViewHolder stopviewholder;
        if (view == null)
        {
            view1 = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(0x7f030167, null);
            stopviewholder = new StopViewHolder(this);
            stopviewholder.nameText = (TextView)view1.findViewById(0x7f0a0009);
            stopviewholder.arriveTimeText = (TextView)view1.findViewById(0x7f0a08ed);
            stopviewholder.stopTimesText = (TextView)view1.findViewById(0x7f0a08ef);
            stopviewholder.departTimeText = (TextView)view1.findViewById(0x7f0a08ee);
            view1.setTag(stopviewholder);
            view = view1;
        } else
        {
            stopviewholder = (StopViewHolder)view.getTag();
        }
        TrainStopInfoModel model = stops.get(i);
        // A null entry leaves a recycled row showing its previous stop's text.
        if (model != null)
        {
            stopviewholder.nameText.setText((new StringBuilder()).append(model.stationSequence).append(" ").append(model.stationName).toString());
            String s1 = PubFun.ConvertTimeFormat2(model.arriveTime);
            String s2 = PubFun.ConvertTimeFormat2(model.departTime);
            String s;
            String s3;
            // The first station has no arrival time, the last one no departure time
            if (parentView.firstStationName.equals(model.stationName))
            {
                s = "--:--";
            } else
            {
                s = s1;
            }
            if (parentView.lastStationName.equals(model.stationName))
            {
                s1 = "--:--";
            } else
            {
                s1 = s2;
            }
            stopviewholder.arriveTimeText.setText(s);
            stopviewholder.departTimeText.setText(s1);
            // The stop duration is shown as "--" at both ends of the route.
            s3 = model.stopTimes;
            s2 = s3;
            if (parentView.firstStationName.equals(model.stationName))
            {
                s2 = "--";
            }
            s1 = s2;
            if (parentView.lastStationName.equals(model.stationName))
            {
                s1 = "--";
            }
            stopviewholder.stopTimesText.setText(s1);
            // The name is highlighted for both chosen stations, departure time only at the
            // boarding one and arrival time only at the alighting one.
            if (model.stationName.equals(parentView.selectedFromStation) || model.stationName.equals(parentView.selectedToStation))
            {
                // This branch never resets the other time field, so a recycled row can keep an old
                // style on it.
                stopviewholder.nameText.setTextAppearance(parentView.context, 0x7f0e0503);
                if (model.stationName.equals(parentView.selectedFromStation))
                {
                    stopviewholder.departTimeText.setTextAppearance(parentView.context, 0x7f0e0503);
                }
                if (model.stationName.equals(parentView.selectedToStation))
                {
                    stopviewholder.arriveTimeText.setTextAppearance(parentView.context, 0x7f0e0503);
                }
            } else
            {
                stopviewholder.nameText.setTextAppearance(parentView.context, 0x7f0e0189);
                stopviewholder.departTimeText.setTextAppearance(parentView.context, 0x7f0e0189);
                stopviewholder.arriveTimeText.setTextAppearance(parentView.context, 0x7f0e0189);
            }
        }
        return view;
    }

    public TrainStopAdapter(TrainStopView trainstopview, ArrayList arraylist)
    {
        super();
        parentView = trainstopview;
        stops = arraylist;
    }
}
