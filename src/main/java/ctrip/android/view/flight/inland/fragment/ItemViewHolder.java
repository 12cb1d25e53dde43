/*
 * Holds the views of one flight-list row so that FlightInlandListAdapter can rebind a recycled row
 * without looking its views up again. The adapter's bindItemViews fills the fields once per
 * inflated row, and bindFlightItem reads them on each bind.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder {
    TextView arriveAirportView;
    TextView arriveTimeView;
    ImageView activityIconView;
    TextView activityTagView;
    TextView airlineNameView;
    ImageView airlineLogoView;
    /**
     * Adapter that created this holder.
     */
    final FlightInlandListAdapter adapter;
    TextView classView;
    TextView comfortLabelView;
    TextView comfortLevelView;
    TextView craftTypeView;
    TextView departAirportView;
    TextView departTimeView;
    TextView discountView;
    View extraInfoContainer;
    TextView hiddenTipView;
    ImageView leftIconView;
    TextView planDepartTimeView;
    View planDepartContainer;
    TextView priceView;
    TextView recommendClassView;
    View recommendContainer;
    TextView recommendPriceView;
    TextView recommendTagView;
    TextView rightTextView;
    ImageView rightIconView;
    RelativeLayout contentLayout;
    TextView rebateView;
    TextView seatCountView;
    ImageView stopIconView;
    TextView stopCityView;
    View tipContainer;
    TextView trainTipView;
    TextView transferTagView;

    ItemViewHolder(FlightInlandListAdapter adapter) {
        this.adapter = adapter;
    }
}
