/*
 * Vertical layout that always holds two FlightSegmentCard children and fills them from a detail
 * view model's segment list. The second card is hidden when there is no second segment.
 * Aircraft-type taps are routed to a separate Handler.Callback for each card.
 */
package ctrip.android.view.flight.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ctrip.sender.flight.inland.model.FlightDetailViewModel;

/**
 * Card of a two-segment itinerary (a connection sold as one trip): one segment card for each
 * segment, each with its own aircraft-type listener.
 */
public class FlightItenerarySegmentCard extends LinearLayout {

    private final FlightSegmentCard firstCard;
    private final FlightSegmentCard secondCard;

    public FlightItenerarySegmentCard(Context context) {
        this(context, null);
    }

    public FlightItenerarySegmentCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        firstCard = new FlightSegmentCard(context);
        secondCard = new FlightSegmentCard(context);
        // Both cards are created and added once, so setData only refills or hides them.
        addView(firstCard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(secondCard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the first two segments; the second card is hidden when there is only one. */
    public void setData(FlightDetailViewModel detailViewModel, boolean isFull, boolean isComfort) {
        // Null or empty input returns early and leaves both cards showing what they had before.
        if (detailViewModel == null || detailViewModel.flightSegmentList.isEmpty()) {
            return;
        }
        firstCard.setSegment(detailViewModel.flightSegmentList.get(0), "第一程", isFull, isComfort);
        // Segments beyond the second are not shown.
        if (detailViewModel.flightSegmentList.size() > 1) {
            secondCard.setVisibility(VISIBLE);
            secondCard.setSegment(detailViewModel.flightSegmentList.get(1), "第二程", isFull, isComfort);
        } else {
            secondCard.setVisibility(GONE);
        }
    }

    public void setOnShowFirstPlaneTypeListener(Handler.Callback callback) {
        // Uses the Handler.Callback overload, which FlightSegmentCard calls with an empty Message
        // on an aircraft tap.
        firstCard.setOnShowPlaneTypeListener(callback);
    }

    public void setOnShowSecondPlaneTypeListener(Handler.Callback callback) {
        secondCard.setOnShowPlaneTypeListener(callback);
    }
}
