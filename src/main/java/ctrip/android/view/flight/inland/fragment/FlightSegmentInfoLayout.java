/*
 * Dialog view that shows the first segment of a flight detail in a card and adds its comfort rows
 * when asked. The outer layout takes the outside-tap listener, while the clickable white inner
 * layout holds the content, so a tap on the content stays inside.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.android.view.flight.common.widget.FlightSegmentCard;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;

/**
 * Dialog content with the full information of a one-segment flight, and its comfort information
 * on a comfort flight. A tap outside the content goes to the outside-tap listener.
 */
public class FlightSegmentInfoLayout extends LinearLayout {

    private final LinearLayout contentLayout;

    public FlightSegmentInfoLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        contentLayout.setBackgroundColor(0xFFFFFFFF);
        // Because the content is clickable, it consumes its own taps and they never reach the
        // outer listener.
        contentLayout.setClickable(true);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(boolean isComfort, FlightDetailViewModel detailViewModel) {
        // Cleared first, so a repeated call replaces the content; null data or an empty segment
        // list leaves it blank.
        contentLayout.removeAllViews();
        if (detailViewModel == null || detailViewModel.flightSegmentList.isEmpty()) {
            return;
        }
        FlightSegmentCard card = new FlightSegmentCard(getContext());
        card.setSegment(detailViewModel.flightSegmentList.get(0), "", true, false);
        contentLayout.addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (isComfort) {
            // Only the first segment's comfort info is used, and a null result adds nothing.
            ViewGroup comfortLayout = FlightPassengerHelper.buildComfortLayout(detailViewModel.flightSegmentList.get(0).comfortInfoList);
            if (comfortLayout != null) {
                contentLayout.addView(comfortLayout);
            }
        }
    }

    public void setOnClickeOutSpaceListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
