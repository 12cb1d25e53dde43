/*
 * Shows a dialog listing a flight's segments and reports which one is tapped. The list and the
 * flight number in the header both come from the FlightSegmentProvider. setSegmentListener must
 * therefore be called, with a provider holding at least one segment, before the view is created. A
 * tap passes its position to onSegmentSelected, the back view dismisses the dialog, and onStart
 * sets the window width to the screen width less 8dp.
 */
package ctrip.android.view.schedule.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.business.basic.model.TravelFlightSegmentModel;

public class ScheduleFlightSegmentChoice extends DialogFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Held only in this field; nothing here saves it in a Bundle, so it is null after the system
     * recreates the dialog.
     */
    private FlightSegmentProvider segmentListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true); // Sets whether this dialog is
                                                // canceled when touched outside
                                                // the window's bounds. If
                                                // setting to true, the dialog
                                                // is set to be cancelable if
                                                // not already set.
        return dialog;
    }

    public void setSegmentListener (FlightSegmentProvider listener) {
        segmentListener = listener;
    }

    @Override
    public int getTheme() {
        return R.style.travel_poi_detail_theme;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.travel_schedule_flight_segment_back) {
        	dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.travel_schedule_flight_segment_layout, container, false);
        rootView.findViewById(R.id.travel_schedule_flight_segment_back).setOnClickListener(this);
        ListView segmentList = (ListView)rootView.findViewById(android.R.id.list);
        ((TextView)rootView.findViewById(R.id.travel_schedule_flight_segment_flight_no)).setText(getString(R.string.travel_schedule_flight_no_holdplace, segmentListener.getSegments().get(0).flightNo));
        // List positions match indexes in getSegments, which is what onItemClick reports.
        segmentList.setAdapter(new FlightSegmentAdapter(segmentListener.getSegments()));
        segmentList.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ClickUtil drops rapid repeat taps. This method passes only the position and does not
        // dismiss the dialog.
        if (segmentListener != null && !ClickUtil.isFastDoubleClick()) {
        	segmentListener.onSegmentSelected(position);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager manager = getActivity().getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // On a 1080-pixel display at density 3, 8dp converts to 24px, so the dialog is 1056 pixels
        // wide.
        params.width = (int)(display.getWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getActivity().getResources().getDisplayMetrics()));
        getDialog().getWindow().setAttributes(params);
    }
}
