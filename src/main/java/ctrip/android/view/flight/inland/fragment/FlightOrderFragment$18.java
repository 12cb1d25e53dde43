/*
 * When clicked, removes the fragment tagged tag_customer_view_3 from the host activity's fragment
 * manager, closing that customer view.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.android.fragment.helper.FragmentTransactionHelper;

class FlightOrderFragment$18
  implements View.OnClickListener
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$18(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v)
  {
    FragmentTransactionHelper.removeFragment(this.fragment.getActivity().getSupportFragmentManager(), "tag_customer_view_3");
  }
}
