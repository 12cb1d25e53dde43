/*
 * Toggles an order-detail section. Each click flips the selected state of the given view and shows
 * or hides a child of the root group to match, so that selected state is the only record of
 * whether the section is open.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;
import android.view.ViewGroup;

class OrderDetailClickListener
  implements View.OnClickListener
{
  final View selectedView;
  final ViewGroup rootGroup;
  final FlightOrderDetailAdapter orderAdapter;
  
  OrderDetailClickListener(FlightOrderDetailAdapter adapter, View toggleView, ViewGroup group)
  {
    orderAdapter = adapter;
    selectedView = toggleView;
    rootGroup = group;
  }
  
  @Override
  public void onClick(View view)
  {
    if (selectedView.isSelected())
    {
      rootGroup.findViewById(2131362830).setVisibility(View.GONE);
      selectedView.setSelected(false);
    }
    else
    {
      rootGroup.findViewById(2131362830).setVisibility(View.VISIBLE);
      selectedView.setSelected(true);
    }
  }
}
