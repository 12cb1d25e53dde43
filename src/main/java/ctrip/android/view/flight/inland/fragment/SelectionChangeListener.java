package ctrip.android.view.flight.inland.fragment;

/**
 * The order page's name for {@link FlightDetailCallback}: the same three callbacks.
 */
interface SelectionChangeListener extends FlightDetailCallback
{
}
