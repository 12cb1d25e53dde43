/*
 * Shows the segments of one itinerary as a column of cards inside a white content column. setData
 * clears that column and then adds, for each segment of the detail model, a FlightSegmentCard
 * titled with its ordinal. When isComfort is set, it also adds the comfort view that
 * FlightPassengerHelper builds for that segment. Taps that land outside the content column go to
 * the outer layout's own click listener.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.android.view.flight.common.widget.FlightSegmentCard;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;

/**
 * Dialog content with the full information of every segment of an itinerary, each followed by
 * its comfort information on a comfort flight. A tap outside the content goes to the
 * outside-tap listener.
 */
public class FlightItinerarySegmentInfoLayout extends LinearLayout {

    private final LinearLayout contentLayout;

    public FlightItinerarySegmentInfoLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        contentLayout.setBackgroundColor(0xFFFFFFFF);
        // Being clickable, the content column takes the taps on itself, so only taps on the
        // surrounding area reach the listener passed to setOnClickeOutSpaceListener.
        contentLayout.setClickable(true);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(FlightDetailViewModel detailViewModel, boolean isComfort) {
        // Clearing first makes a repeated call replace the cards rather than append to them; a
        // null model leaves the column empty.
        contentLayout.removeAllViews();
        if (detailViewModel == null) {
            return;
        }
        int index = 1;
        for (FlightSegmentDetailViewModel segment : detailViewModel.flightSegmentList) {
            FlightSegmentCard card = new FlightSegmentCard(getContext());
            // The ordinal starts at 1, so the second segment is titled 第2程.
            card.setSegment(segment, "第" + index + "程", true, false);
            contentLayout.addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (isComfort) {
                ViewGroup comfortLayout = FlightPassengerHelper.buildComfortLayout(segment.comfortInfoList);
                // A segment whose comfort layout comes back null gets no extra view.
                if (comfortLayout != null) {
                    contentLayout.addView(comfortLayout);
                }
            }
            index++;
        }
    }

    public void setOnClickeOutSpaceListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
