/*
 * Receives selection, select-all and expand-change events for the order fragment and ignores them,
 * because all three callback bodies are empty.
 */
package ctrip.android.view.flight.inland.fragment;

class FlightOrderFragment$1
  implements SelectionChangeListener
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$1(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onExpandChanged(boolean expand) {}
  
  @Override
  public void onSelectAllChanged(boolean selected) {}
  
  @Override
  public void onSelectionChanged(int position, int descPosition) {}
}
