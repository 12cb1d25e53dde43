/*
 * Renders a flight summary as a single padded line of dark-grey text. setSegmentData describes
 * only the first segment and includes its airline name and flight number. setItineraryData spans
 * the whole list: departure date, time and airport come from the first segment, arrival time and
 * airport from the last, and every flight number is joined with slashes. Both setters ignore a
 * null model or an empty segment list, so the text shown before stays in place.
 */
package ctrip.android.view.flight.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import ctrip.foundation.util.DensityUtil;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;

/**
 * One-line summary of the chosen flight shown above the order form: date, times, airports and
 * flight number; for an itinerary, the whole trip from the first departure to the last arrival.
 * The page taps it to open the full segment information.
 */
public class FlightSingleInfoBar extends TextView {

    public FlightSingleInfoBar(Context context) {
        this(context, null);
    }

    public FlightSingleInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp converted to pixels for the current screen, applied to all four sides.
        int padding = DensityUtil.dipToPixel(10);
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.parseColor("#333333"));
        setSingleLine(true);
    }

    public void setSegmentData(FlightDetailViewModel detailViewModel) {
        if (detailViewModel == null || detailViewModel.flightSegmentList.isEmpty()) {
            return;
        }
        FlightSegmentDetailViewModel segment = detailViewModel.flightSegmentList.get(0);
        // Later segments are ignored, and the airline name and flight number are joined with no
        // space between them.
        setText(segment.departureDate4Display + " " + segment.departureTime4Display + "-" + segment.arrivalTime4Display
                + " " + segment.departureAirport4Display + "-" + segment.arrivalAirport4Display
                + " " + segment.airlineName4Display + segment.flightNo);
    }

    public void setItineraryData(FlightDetailViewModel detailViewModel) {
        if (detailViewModel == null || detailViewModel.flightSegmentList.isEmpty()) {
            return;
        }
        FlightSegmentDetailViewModel first = detailViewModel.flightSegmentList.get(0);
        // With a single segment, first and last are the same object, so the line reads as that one
        // flight.
        FlightSegmentDetailViewModel last = detailViewModel.flightSegmentList.get(detailViewModel.flightSegmentList.size() - 1);
        StringBuilder flightNos = new StringBuilder();
        for (FlightSegmentDetailViewModel segment : detailViewModel.flightSegmentList) {
            // A slash goes before every number except the first, so segments XX1, XX2, XX3 give
            // "XX1/XX2/XX3" and a single segment gives just its number.
            flightNos.append(flightNos.length() > 0 ? "/" : "").append(segment.flightNo);
        }
        setText(first.departureDate4Display + " " + first.departureTime4Display + "-" + last.arrivalTime4Display
                + " " + first.departureAirport4Display + "-" + last.arrivalAirport4Display + " " + flightNos);
    }
}
