package ctrip.android.view.flight.inland.fragment;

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
    // Hides the toggled view while the empty state shows (8 is gone, 0 is visible).
    int i = show ? 8 : 0;
    this.fragment.toggledView.setVisibility(i);
  }
}
