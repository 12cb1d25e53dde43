/*
 * Builds a stop list panel for a train route. The constructor records the route's end stations and
 * the selected boarding and alighting stations, then inflates the layout and attaches a
 * TrainStopAdapter that reads those fields during each bind. Taps on the panel or on any row are
 * forwarded to an optional ViewClickListener.
 */
package ctrip.android.view.train.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import ctrip.business.train.model.TrainStopInfoModel;

import java.util.ArrayList;

public class TrainStopView extends LinearLayout
{
    /**
     * Stays null when the constructor gets an empty list.
     */
    private ListView listView;
    private ArrayList<TrainStopInfoModel> stopList;
    String firstStationName;
    String lastStationName;
    Context context;
    String selectedFromStation;
    String selectedToStation;
    ViewClickListener viewClickListener;

    public TrainStopView(Context context, String fromStation, String toStation, ArrayList<TrainStopInfoModel> stops)
    {
        super(context);
        firstStationName = "";
        lastStationName = "";
        selectedFromStation = "";
        selectedToStation = "";
        this.context = context;
        stopList = stops;
        // With a null or empty list, no layout is inflated and no adapter is set, so the view
        // stays empty and every name field keeps its "" default.
        if (stopList == null || stopList.size() == 0)
        {
            return;
        } else
        {
            firstStationName = stopList.get(0).stationName;
            lastStationName = stopList.get(stopList.size() - 1).stationName;
            // The selected stations are kept only when there are stops to show.
            selectedFromStation = fromStation;
            selectedToStation = toStation;
            View view = LayoutInflater.from(context).inflate(0x7f03015a, null);
            listView = (ListView)view.findViewById(0x7f0a08b5);
            // Must run after listView is found and after the station names are set, because the
            // adapter reads those fields while binding rows.
            setupAdapter();
            // Fills the parent in both directions.
            addView(view, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
            // The listener is read at click time, so it may be set after construction, and clicks
            // before then are ignored.
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    if (viewClickListener != null)
                    {
                        viewClickListener.onViewClick();
                    }
                }
            });
            // A tap on a row gives the same callback as a tap on the panel; the position is not
            // passed on.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id)
                {
                    if (viewClickListener != null)
                    {
                        viewClickListener.onViewClick();
                    }
                }
            });
            return;
        }
    }

    private void setupAdapter()
    {
        listView.setAdapter(new TrainStopAdapter(this, stopList));
    }

    /**
     * Replaces any earlier listener; passing null stops the click forwarding.
     */
    public void setOnViewClickListener(ViewClickListener listener)
    {
        viewClickListener = listener;
    }

}
