/*
 * A one-method callback that price detail views call to report a tap.
 */
package ctrip.android.view.flight.common.view;

/**
 * Told when the price detail of a {@link FlightPriceDetailSubmitView} is tapped.
 */
public interface PriceDetailListener {
    void onPriceDetailClick();
}
