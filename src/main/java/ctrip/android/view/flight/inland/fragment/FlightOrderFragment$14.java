/*
 * Listens for empty-state changes and keeps the order fragment's toggled view in step with them,
 * so the view and the empty state are not shown at the same time.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.android.view.flight.passenger.EmptyStateListener;

class FlightOrderFragment$14
  implements EmptyStateListener
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$14(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onEmptyStateChanged(boolean show)
  {
    // Hides the toggled view while the empty state shows.
    this.fragment.toggledView.setVisibility(show ? View.GONE : View.VISIBLE);
  }
}
