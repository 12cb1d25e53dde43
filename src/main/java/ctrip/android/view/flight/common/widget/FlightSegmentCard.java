/*
 * Vertical card built in code with six text rows: title, departure, arrival, aircraft, extra info
 * and comfort. setData picks the first segment and a trip label, and setSegment fills every row.
 * The aircraft, extra and comfort rows are hidden when they have nothing to show. Aircraft taps go
 * to both a PlaneTypeListener and a Handler.Callback if set, while comfort taps pass the current
 * segment's comfort list to the PlaneTypeListener.
 */
package ctrip.android.view.flight.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;

/**
 * Card of one flight segment on the detail pages: airline and flight number, departure and
 * arrival (time, airport, terminal), and in full mode the stop, punctuality and meal rows. The
 * aircraft type is tappable; on a comfort flight the comfort row hands the comfort information to
 * the listener.
 */
public class FlightSegmentCard extends LinearLayout {

    /** Trip labels by the trip flag that setData takes: 0 one way, 1 outbound, 2 return. */
    private static final String[] TRIP_LABELS = {"", "去程", "返程"};

    private final TextView titleText;
    private final TextView departText;
    private final TextView arriveText;
    private final TextView planeText;
    private final TextView moreText;
    private final TextView comfortText;
    /**
     * Kept by setSegment, so a comfort tap uses the segment last shown.
     */
    private FlightSegmentDetailViewModel segment;
    private PlaneTypeListener planeTypeListener;
    /**
     * Separate from planeTypeListener; the two setOnShowPlaneTypeListener overloads set one each,
     * so both can be active at once.
     */
    private Handler.Callback planeTypeCallback;

    public FlightSegmentCard(Context context) {
        this(context, null);
    }

    public FlightSegmentCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = DensityUtil.dipToPixel(10);
        setPadding(padding, padding, padding, padding);
        // Rows are added in this order, which is their top-to-bottom order on the card.
        titleText = addText(Color.parseColor("#333333"));
        departText = addText(Color.parseColor("#333333"));
        arriveText = addText(Color.parseColor("#333333"));
        planeText = addText(Color.parseColor("#0066CC"));
        moreText = addText(Color.parseColor("#999999"));
        comfortText = addText(Color.parseColor("#0066CC"));
        planeText.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (planeTypeListener != null) {
                    planeTypeListener.onPlaneTypeClick(view);
                }
                if (planeTypeCallback != null) {
                    // The callback gets a fresh empty Message; nothing about the segment is
                    // passed.
                    planeTypeCallback.handleMessage(Message.obtain());
                }
            }
        });
        comfortText.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Only the PlaneTypeListener hears comfort taps; the Handler.Callback is not told.
                if (planeTypeListener != null && segment != null) {
                    planeTypeListener.onComfortLoaded(segment.comfortInfoList);
                }
            }
        });
    }

    private TextView addText(int color) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(color);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Shows the first segment of the detail. tripFlag picks the trip label (0 one way, 1
     * outbound, 2 return); isFull adds the stop, punctuality and meal rows; isComfort shows the
     * comfort row when the segment has comfort information.
     */
    public void setData(FlightDetailViewModel detailViewModel, int tripFlag, boolean isFull, boolean isComfort) {
        // A null detail or an empty segment list leaves the card as it was.
        if (detailViewModel == null || detailViewModel.flightSegmentList.isEmpty()) {
            return;
        }
        // Example: tripFlag 2 gives 返程, while -1 or 3 falls outside the table and gives no label.
        String label = tripFlag >= 0 && tripFlag < TRIP_LABELS.length ? TRIP_LABELS[tripFlag] : "";
        setSegment(detailViewModel.flightSegmentList.get(0), label, isFull, isComfort);
    }

    /** Shows one segment under the given label. */
    public void setSegment(FlightSegmentDetailViewModel segment, String label, boolean isFull, boolean isComfort) {
        // segment must not be null; its fields are read directly below.
        this.segment = segment;
        StringBuilder title = new StringBuilder();
        if (!StringUtil.emptyOrNull(label)) {
            title.append(label).append("  ");
        }
        title.append(segment.departureDate4Display).append(' ').append(segment.departureWeek4Display)
                .append("  ").append(segment.airlineName4Display).append(segment.flightNo);
        // trim drops leading or trailing spaces left by empty display fields.
        titleText.setText(title.toString().trim());
        departText.setText(segment.departureTime4Display + "  " + segment.departureAirport4Display + segment.departureTerminal4Display);
        arriveText.setText(segment.arrivalTime4Display + "  " + segment.arrivalAirport4Display + segment.arrivalTerminal4Display);
        String craftName = segment.flightCraftInfoModel == null ? "" : segment.flightCraftInfoModel.craftName;
        planeText.setText(craftName);
        // The aircraft row is hidden when the craft model is missing or its name is empty, so
        // there is nothing to tap.
        planeText.setVisibility(StringUtil.emptyOrNull(craftName) ? GONE : VISIBLE);
        StringBuilder more = new StringBuilder();
        for (String part : new String[] {segment.stopInfo4Display, segment.punctualityRate4Display, segment.dining4Display}) {
            if (!StringUtil.emptyOrNull(part)) {
                // Non-empty parts are joined by two spaces. Example: stop "A", punctuality "B" and
                // an empty meal give "A  B".
                more.append(more.length() > 0 ? "  " : "").append(part);
            }
        }
        moreText.setText(more.toString());
        // The text is set even when isFull is false; only the visibility depends on it.
        moreText.setVisibility(isFull && more.length() > 0 ? VISIBLE : GONE);
        comfortText.setText("舒适度");
        // Shown only with isComfort and a non-empty comfort list, so a comfort tap never passes a
        // null or empty list.
        comfortText.setVisibility(isComfort && segment.comfortInfoList != null && !segment.comfortInfoList.isEmpty() ? VISIBLE : GONE);
    }

    public void setOnShowPlaneTypeListener(PlaneTypeListener planeTypeListener) {
        this.planeTypeListener = planeTypeListener;
    }

    public void setOnShowPlaneTypeListener(Handler.Callback planeTypeCallback) {
        this.planeTypeCallback = planeTypeCallback;
    }
}
