/*
 * Callback interface with one method that receives the new empty-state flag.
 */
package ctrip.android.view.flight.passenger;

/**
 * Told by {@link PassengerAdapter} whether its passenger list shows the empty state.
 */
public interface EmptyStateListener
{
	void onEmptyStateChanged(boolean show);
}
