/*
 * Callback interface carrying three integer totals, recomputed by the passenger adapter and its
 * listeners.
 */
package ctrip.android.view.flight.passenger;

/**
 * Told by {@link PassengerAdapter} after the passenger rows are rebuilt.
 */
public interface PriceSummaryListener
{
	void onPriceChanged(int ticketPrice, int serviceFee, int flightAdditionalCouponPrice);
}
